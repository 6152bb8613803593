/*
 * Immutable error value that pairs a non-null message with a point-error flag; two instances are
 * equal only when both the message text and the flag match.
 */
package app.dto;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorState {

    public final String message;

    public final boolean isPointError;

    public ErrorState(String message, boolean isPointError) {
        // Throws at construction on a null message, so equals and hashCode can later call message
        // methods without null checks.
        Intrinsics.checkNotNullParameter(message, "message");
        this.message = message;
        this.isPointError = isPointError;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorState)) {
            return false;
        }
        ErrorState errorState = (ErrorState) obj;
        return Intrinsics.areEqual(this.message, errorState.message) && this.isPointError == errorState.isPointError;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.message.hashCode() * 31;
        boolean pointError = this.isPointError;
        return hashCode + (pointError ? 1 : 0);
    }

    @Override
    public final String toString() {
        // The printed label is Error, not the class name, so log searches must use that prefix.
        return "Error(message=" + this.message + ", isPointError=" + this.isPointError + ")";
    }
}
