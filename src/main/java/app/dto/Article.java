/*
 * Immutable value type wrapping one non-null text body, with equality, hashing and text form all
 * derived from that single string.
 */
package app.dto;

import kotlin.jvm.internal.Intrinsics;

public final class Article {
    public final String content;

    public Article(String content) {
        // Kotlin's null check throws at construction when content is null, so every later method
        // can use the field without guarding.
        Intrinsics.checkNotNullParameter(content, "content");
        this.content = content;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Article)) {
            return false;
        }
        final Article other = (Article)o;
        if (!Intrinsics.areEqual(this.content, other.content)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.content.hashCode();
    }

    @Override
    public final String toString() {
        return "Article(content=" + this.content + ')';
    }
}
