/*
 * Immutable result flag fixed at true by its sole constructor; all instances are therefore equal,
 * hash to 1 and print as isSuccess=true.
 */
package app.dto;

public final class ModifyUserResult {
    public final boolean isSuccess;

    /**
     * No argument is taken, so this type cannot represent a false outcome.
     */
    public ModifyUserResult() {
        this.isSuccess = true;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ModifyUserResult)) {
            return false;
        }
        final ModifyUserResult other = (ModifyUserResult)o;
        if (this.isSuccess != other.isSuccess) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.isSuccess ? 1 : 0;
    }

    @Override
    public final String toString() {
        return "ModifyUserResult(isSuccess=" + this.isSuccess + ')';
    }
}
