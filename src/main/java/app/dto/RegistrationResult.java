/*
 * Immutable success marker; its sole constructor always stores true, so all instances are equal
 * and hash to 1.
 */
package app.dto;

public final class RegistrationResult {
    public final boolean isSuccess;

    /**
     * Takes no input, so this type only ever carries true.
     */
    public RegistrationResult() {
        this.isSuccess = true;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RegistrationResult)) {
            return false;
        }
        final RegistrationResult other = (RegistrationResult)o;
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
        return "RegistrationResult(isSuccess=" + this.isSuccess + ')';
    }
}
