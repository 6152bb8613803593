/*
 * Immutable success flag for a message deletion; the only constructor sets it to true, and equals,
 * hashCode and toString all read just that one field.
 */
package app.dto;

public final class DeleteMessageResult {
    public final boolean isSuccess;

    public DeleteMessageResult() {
        this.isSuccess = true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeleteMessageResult)) {
            return false;
        }
        return this.isSuccess == ((DeleteMessageResult) obj).isSuccess;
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
        return "DeleteMessageResult(isSuccess=" + this.isSuccess + ")";
    }
}
