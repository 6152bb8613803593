/*
 * Immutable success flag whose only constructor sets it to true, so every instance equals every
 * other and all share hash 1.
 */
package app.dto;

public final class ModifyProfileResult {
    public final boolean isSuccess;

    public ModifyProfileResult() {
        this.isSuccess = true;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ModifyProfileResult)) {
            return false;
        }
        final ModifyProfileResult other = (ModifyProfileResult)o;
        if (this.isSuccess != other.isSuccess) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Always 1 here, since the constructor shown never stores false.
        return this.isSuccess ? 1 : 0;
    }

    @Override
    public final String toString() {
        return "ModifyProfileResult(isSuccess=" + this.isSuccess + ')';
    }
}
