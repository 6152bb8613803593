package app.dto;

import kotlin.jvm.internal.Intrinsics;

/**
 * Both fields start null and have no constructor to set them.
 */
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
        return Intrinsics.areEqual(this.message, information.message) && Intrinsics.areEqual(this.messageDateTime, information.messageDateTime);
    }

    @Override
    public final int hashCode() {
        // hashCode throws NullPointerException while either field is still null, although equals
        // accepts nulls.
        int hash = this.message.hashCode() * 31;
        return this.messageDateTime.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return "Information(message=" + this.message + ", messageDateTime=" + this.messageDateTime + ")";
    }
}
