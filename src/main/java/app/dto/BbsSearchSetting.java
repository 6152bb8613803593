/*
 * Search option holding a fixed type code plus two integers and a string that stay writable after
 * construction. Equality and hashing read all four, so changing a value alters the hash of an
 * instance already placed in a hash-based collection.
 */
package app.dto;

import kotlin.jvm.internal.Intrinsics;

public final class BbsSearchSetting {
    public String stringValue;
    public int intValue1;
    public int intValue2;
    public final int type;

    /**
     * Bits 2, 4 and 8 of defaultsMask replace intValue1, intValue2 and stringValue with 0, 0 and
     * the empty string; type has no default and bit 1 is ignored. Example: mask 12 with a null
     * string yields intValue2 of 0 and a non-null string, so the null check below passes.
     */
    public BbsSearchSetting(int type, int intValue1, int intValue2, int defaultsMask, String stringValue) {
        if ((defaultsMask & 2) != 0) {
            intValue1 = 0;
        }

        if ((defaultsMask & 4) != 0) {
            intValue2 = 0;
        }

        if ((defaultsMask & 8) != 0) {
            stringValue = "";
        }

        Intrinsics.checkNotNullParameter(stringValue, "stringValue");
        this.type = type;
        this.intValue1 = intValue1;
        this.intValue2 = intValue2;
        this.stringValue = stringValue;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BbsSearchSetting)) {
            return false;
        }
        final BbsSearchSetting other = (BbsSearchSetting)o;
        if (this.type != other.type) {
            return false;
        }
        if (this.intValue1 != other.intValue1) {
            return false;
        }
        if (this.intValue2 != other.intValue2) {
            return false;
        }
        if (!Intrinsics.areEqual(this.stringValue, other.stringValue)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return ((Integer.hashCode(this.type) * 31 + Integer.hashCode(this.intValue1)) * 31 + Integer.hashCode(this.intValue2)) * 31 + this.stringValue.hashCode();
    }

    @Override
    public final String toString() {
        return "BbsSearchSetting(type=" + type + ", intValue1=" + intValue1 + ", intValue2=" + intValue2 +
                ", stringValue=" + stringValue + ')';
    }
}
