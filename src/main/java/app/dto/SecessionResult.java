/*
 * Immutable result flag that its only constructor sets to true, making all instances equal with
 * hash 1.
 */
package app.dto;

public final class SecessionResult {
    public final boolean isSuccess;

    /**
     * No argument is accepted, so the flag is never false and toString always prints
     * isSuccess=true.
     */
    public SecessionResult() {
        this.isSuccess = true;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SecessionResult)) {
            return false;
        }
        final SecessionResult other = (SecessionResult)o;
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
        return "SecessionResult(isSuccess=" + this.isSuccess + ')';
    }
}
