/*
 * Holder of a list of messages, compared and hashed by the list's content through the list's own
 * equals and hashCode.
 */
package app.dto;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class Messages {
    public final List messages;

    /**
     * The list is stored by reference, not copied, so later changes made through the caller's list
     * also change this object's equality and hash.
     */
    public Messages(ArrayList messages) {
        this.messages = messages;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Messages)) {
            return false;
        }
        final Messages other = (Messages)o;
        if (!Intrinsics.areEqual(this.messages, other.messages)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.messages.hashCode();
    }

    @Override
    public final String toString() {
        return "Messages(messages=" + this.messages + ')';
    }
}
