/*
 * Mutable pair of a message and its date-time text; both fields are public, no constructor sets
 * them, and they start as null until assigned.
 */
package app.dto;

import kotlin.jvm.internal.Intrinsics;

public final class Information {

    public String message;

    public String messageDateTime;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Information)) {
            return false;
        }
        Information information = (Information) obj;
        // Intrinsics.areEqual tolerates nulls, so two fresh instances with both fields still null
        // are equal.
        return Intrinsics.areEqual(this.message, information.message) && Intrinsics.areEqual(this.messageDateTime, information.messageDateTime);
    }

    @Override
    public final int hashCode() {
        // Objects.hashCode maps a null field to 0, so hashing never throws, even before the fields
        // are set.
        int hash = java.util.Objects.hashCode(this.message) * 31;
        return java.util.Objects.hashCode(this.messageDateTime) + hash;
    }

    @Override
    public final String toString() {
        return "Information(message=" + this.message + ", messageDateTime=" + this.messageDateTime + ")";
    }
}
