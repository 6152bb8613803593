/*
 * Immutable holder of one non-null message string, with value equality, hash and text form all
 * taken from that string.
 */
package app.dto;

import kotlin.jvm.internal.Intrinsics;
import text.StringBuilders;

public final class Inspection {

    public final String message;

    public Inspection(String message) {
        // Throws on null so that hashCode can call message.hashCode without a guard.
        Intrinsics.checkNotNullParameter(message, "message");
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Inspection)) {
            return false;
        }
        return Intrinsics.areEqual(this.message, ((Inspection) obj).message);
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return StringBuilders.appendAndClose(new StringBuilder("Inspection(message="), this.message, ")");
    }
}
