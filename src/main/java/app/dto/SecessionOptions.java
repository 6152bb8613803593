/*
 * Wrapper around a list of options; it is equal to another wrapper when their lists hold equal
 * elements in the same order.
 */
package app.dto;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class SecessionOptions {
    public final List secessionOptions;

    /**
     * The caller's list is kept by reference, not copied, so later edits to that list alter this
     * object's equality and hash.
     */
    public SecessionOptions(ArrayList secessionOptions) {
        this.secessionOptions = secessionOptions;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SecessionOptions)) {
            return false;
        }
        final SecessionOptions other = (SecessionOptions)o;
        if (!Intrinsics.areEqual(this.secessionOptions, other.secessionOptions)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.secessionOptions.hashCode();
    }

    @Override
    public final String toString() {
        return "SecessionOptions(secessionOptions=" + this.secessionOptions + ')';
    }
}
