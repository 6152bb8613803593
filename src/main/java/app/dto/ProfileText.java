/*
 * Immutable title and content pair in which only content must be non-null; title may be null.
 */
package app.dto;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileText {
    public final String title;
    public final String content;

    public ProfileText(String title, String content) {
        // Only content is null-checked; a null title is stored as is and handled by the
        // null-tolerant equals and hashCode.
        Intrinsics.checkNotNullParameter(content, "content");
        this.title = title;
        this.content = content;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof ProfileText)) {
            return false;
        } else {
            ProfileText other = (ProfileText)o;
            if (!Intrinsics.areEqual(this.title, other.title)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.content, other.content);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Objects.hashCode yields 0 for a null title, so the result then equals content's hash
        // alone.
        return java.util.Objects.hashCode(this.title) * 31 + this.content.hashCode();
    }

    @Override
    public final String toString() {
        return "ProfileText(title=" + this.title + ", content=" + this.content + ")";
    }
}
