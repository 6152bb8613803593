/*
 * Immutable, serializable chat message record whose text fields are all guaranteed non-null at
 * construction. displayDate is set by the constructor itself rather than taken from the caller, so
 * every instance built here carries the same value there. Equality compares every field in
 * declaration order, and the hash folds the same fields with factor 31, which keeps the two
 * consistent.
 */
package app.dto;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public final class Message implements Serializable {
    public final long messageId;
    public final boolean isReceive;
    public final String message;
    public final String messageDateTime;
    public final String imageUrl;
    public final String videoUrl;
    public final String videoThumbnailUrl;
    public final boolean isPointError;
    public final String displayDate;

    /**
     * Five string arguments go through Kotlin's null check and throw on null; messageId, isReceive
     * and isPointError are primitives and are accepted unchecked.
     */
    public Message(long messageId, boolean isReceive, String message, String messageDateTime, String imageUrl, String videoUrl, String videoThumbnailUrl, boolean isPointError) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(messageDateTime, "messageDateTime");
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        Intrinsics.checkNotNullParameter(videoUrl, "videoUrl");
        Intrinsics.checkNotNullParameter(videoThumbnailUrl, "videoThumbnailUrl");
        this.messageId = messageId;
        this.isReceive = isReceive;
        this.message = message;
        this.messageDateTime = messageDateTime;
        this.imageUrl = imageUrl;
        this.videoUrl = videoUrl;
        this.videoThumbnailUrl = videoThumbnailUrl;
        this.isPointError = isPointError;
        // Fixed here for every instance, so displayDate never distinguishes two messages built by
        // this constructor even though equals and hashCode read it.
        this.displayDate = "";
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Message)) {
            return false;
        }
        final Message other = (Message)o;
        if (this.messageId != other.messageId) {
            return false;
        }
        if (this.isReceive != other.isReceive) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, other.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.messageDateTime, other.messageDateTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageUrl, other.imageUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.videoUrl, other.videoUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.videoThumbnailUrl, other.videoThumbnailUrl)) {
            return false;
        }
        if (this.isPointError != other.isPointError) {
            return false;
        }
        if (!Intrinsics.areEqual(this.displayDate, other.displayDate)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode folds the 64-bit id into an int by XORing its two halves. The running
        // product may overflow, and Java int arithmetic simply wraps.
        int result = ((((Long.hashCode(this.messageId) * 31 + (this.isReceive ? 1 : 0)) * 31 + this.message.hashCode()) * 31 + this.messageDateTime.hashCode()) * 31 + this.imageUrl.hashCode()) * 31 + this.videoUrl.hashCode();
        // The trailing multiply by 31 prepares the slot for displayDate, which is added on the
        // next line.
        result = ((result * 31 + this.videoThumbnailUrl.hashCode()) * 31 + (this.isPointError ? 1 : 0)) * 31;
        result = result + this.displayDate.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "Message(messageId=" + messageId + ", isReceive=" + isReceive + ", message=" + message + ", messageDateTime=" + messageDateTime + ", imageUrl=" + imageUrl + ", videoUrl=" + videoUrl + ", videoThumbnailUrl=" + videoThumbnailUrl + ", isPointError=" + isPointError + ", displayDate=" + displayDate + ')';
    }
}
