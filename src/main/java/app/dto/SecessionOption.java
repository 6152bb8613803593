/*
 * Serializable, mutable option entry with a numeric id and a title, compared and hashed by both.
 * With no declared constructor, a new instance starts with id 0 and title null.
 */
package app.dto;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public final class SecessionOption implements Serializable {
    /** 항목ID */
    public int id;
    /** 항목명 */
    public String title;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SecessionOption)) {
            return false;
        }
        final SecessionOption other = (SecessionOption)o;
        if (this.id != other.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, other.title)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Objects.hashCode gives 0 for a null title, so a fresh instance hashes to 0; reassigning
        // id or title afterwards changes the hash.
        return Integer.hashCode(this.id) * 31 + java.util.Objects.hashCode(this.title);
    }

    @Override
    public final String toString() {
        return "SecessionOption(id=" + id + ", title=" + title + ')';
    }
}
