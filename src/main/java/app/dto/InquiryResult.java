/*
 * Immutable success flag for an inquiry; its only constructor always sets it true, and equals,
 * hashCode and toString read just that field.
 */
package app.dto;

public final class InquiryResult {
    public final boolean isSuccess;

    public InquiryResult() {
        this.isSuccess = true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InquiryResult)) {
            return false;
        }
        return this.isSuccess == ((InquiryResult) obj).isSuccess;
    }

    @Override
    public final int hashCode() {
        // Yields 1 when the flag is true and 0 otherwise.
        boolean success = this.isSuccess;
        if (success) {
            return 1;
        }
        return success ? 1 : 0;
    }

    @Override
    public final String toString() {
        return "InquiryResult(isSuccess=" + this.isSuccess + ")";
    }
}
