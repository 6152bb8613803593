/*
 * Immutable wrapper around one boolean, with equality, hashing and text form derived from it
 * alone.
 */
package app.dto;

public final class CrossingEnableResult {
    public final boolean isCrossingEnable;

    public CrossingEnableResult(boolean isCrossingEnable) {
        this.isCrossingEnable = isCrossingEnable;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CrossingEnableResult)) {
            return false;
        }
        final CrossingEnableResult other = (CrossingEnableResult)o;
        if (this.isCrossingEnable != other.isCrossingEnable) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 1 for true and 0 for false; equal instances share a hash because equals reads only this
        // flag.
        return this.isCrossingEnable ? 1 : 0;
    }

    @Override
    public final String toString() {
        return "CrossingEnableResult(isCrossingEnable=" + this.isCrossingEnable + ')';
    }
}
