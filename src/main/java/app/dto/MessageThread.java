/*
 * Immutable summary row for one conversation thread: the partner's identity and location strings,
 * the last message and its time, and several state flags. One constructor takes every value plus a
 * bit mask whose set bits swap chosen arguments for defaults, and the no-argument constructor
 * passes a mask with all bits set. Strings are null-checked only after defaults are applied, so a
 * null passed in a defaulted slot causes no error. age is not a constructor argument and is always
 * 0, yet equals, hashCode and toString include it.
 */
package app.dto;

import kotlin.jvm.internal.Intrinsics;

public final class MessageThread {
    public final long messageId;
    public final int messageType;
    public final int userId;
    public final int sexCd;
    public final String nickName;
    public final String distance;
    public final String address;
    public final String imageUrl;
    public final String message;
    public final String messageDateTime;
    public final boolean isFavorite;
    public final boolean isReceived;
    public final boolean isUnread;
    public final int attachmentType;
    public final String pointModeText;
    public final boolean isInquiry;
    public final int age;

    /** Every field at its default (Kotlin's all-defaults constructor). */
    public MessageThread() {
        // -1 has every bit set, so all sixteen masked arguments take defaults and the nulls passed
        // for strings become empty strings before the null checks run; the last argument is the
        // mask, not age.
        this(0L, 0, 0, 0, null, null, null, null, null, null, false, false, false, 0, null, false, -1);
    }

    // Each set bit of defaultsMask replaces the matching argument with its default value.
    public MessageThread(long messageId, int messageType, int userId, int sexCd, String nickName, String distance, String address, String imageUrl, String message, String messageDateTime, boolean isFavorite, boolean isReceived, boolean isUnread, int attachmentType, String pointModeText, boolean isInquiry, int defaultsMask) {
        // Bit positions follow parameter order, from 1 for messageId doubling up to 32768 for
        // isInquiry. Example: mask 48 (16 + 32) resets nickName and distance to empty strings and
        // leaves the rest as passed. Bits above 32768 have no effect.
        if ((defaultsMask & 1) != 0) {
            messageId = 0L;
        }

        if ((defaultsMask & 2) != 0) {
            messageType = 0;
        }

        if ((defaultsMask & 4) != 0) {
            userId = 0;
        }

        if ((defaultsMask & 8) != 0) {
            sexCd = 0;
        }

        if ((defaultsMask & 16) != 0) {
            nickName = "";
        }

        if ((defaultsMask & 32) != 0) {
            distance = "";
        }

        if ((defaultsMask & 64) != 0) {
            address = "";
        }

        if ((defaultsMask & 128) != 0) {
            imageUrl = "";
        }

        if ((defaultsMask & 256) != 0) {
            message = "";
        }

        if ((defaultsMask & 512) != 0) {
            messageDateTime = "";
        }

        if ((defaultsMask & 1024) != 0) {
            isFavorite = false;
        }

        if ((defaultsMask & 2048) != 0) {
            isReceived = false;
        }

        if ((defaultsMask & 4096) != 0) {
            isUnread = false;
        }

        if ((defaultsMask & 8192) != 0) {
            attachmentType = 0;
        }

        if ((defaultsMask & 16384) != 0) {
            pointModeText = "";
        }

        if ((defaultsMask & 32768) != 0) {
            isInquiry = false;
        }

        // These checks come after the defaulting, so a caller may pass null for any string whose
        // bit is set; a null in an unmasked string slot throws here.
        Intrinsics.checkNotNullParameter(nickName, "nickName");
        Intrinsics.checkNotNullParameter(distance, "distance");
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(messageDateTime, "messageDateTime");
        Intrinsics.checkNotNullParameter(pointModeText, "pointModeText");
        this.messageId = messageId;
        this.messageType = messageType;
        this.userId = userId;
        this.sexCd = sexCd;
        this.nickName = nickName;
        this.distance = distance;
        this.address = address;
        this.imageUrl = imageUrl;
        this.message = message;
        this.messageDateTime = messageDateTime;
        this.isFavorite = isFavorite;
        this.isReceived = isReceived;
        this.isUnread = isUnread;
        this.attachmentType = attachmentType;
        this.pointModeText = pointModeText;
        this.isInquiry = isInquiry;
        // age takes no argument and is fixed at 0 for every instance, so it never makes two
        // threads unequal.
        this.age = 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MessageThread)) {
            return false;
        }
        final MessageThread other = (MessageThread)o;
        // Fields are compared in declaration order and the first mismatch returns false. Strings
        // go through Kotlin's null-tolerant equality, though the constructor already ensures they
        // are non-null.
        if (this.messageId != other.messageId) {
            return false;
        }
        if (this.messageType != other.messageType) {
            return false;
        }
        if (this.userId != other.userId) {
            return false;
        }
        if (this.sexCd != other.sexCd) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nickName, other.nickName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.distance, other.distance)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.address, other.address)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageUrl, other.imageUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, other.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.messageDateTime, other.messageDateTime)) {
            return false;
        }
        if (this.isFavorite != other.isFavorite) {
            return false;
        }
        if (this.isReceived != other.isReceived) {
            return false;
        }
        if (this.isUnread != other.isUnread) {
            return false;
        }
        if (this.attachmentType != other.attachmentType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pointModeText, other.pointModeText)) {
            return false;
        }
        if (this.isInquiry != other.isInquiry) {
            return false;
        }
        if (this.age != other.age) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the standard 31-based fold over every field in declaration order, with booleans
        // counting as 1 or 0. The int may overflow and wrap, and equal objects still produce equal
        // values.
        int result = ((((((Long.hashCode(this.messageId) * 31 + Integer.hashCode(this.messageType)) * 31 + Integer.hashCode(this.userId)) * 31 + Integer.hashCode(this.sexCd)) * 31 + this.nickName.hashCode()) * 31 + this.distance.hashCode()) * 31 + this.address.hashCode()) * 31 + this.imageUrl.hashCode();
        result = ((((result * 31 + this.message.hashCode()) * 31 + this.messageDateTime.hashCode()) * 31 + (this.isFavorite ? 1 : 0)) * 31 + (this.isReceived ? 1 : 0)) * 31 + (this.isUnread ? 1 : 0);
        result = ((result * 31 + Integer.hashCode(this.attachmentType)) * 31 + this.pointModeText.hashCode()) * 31 + (this.isInquiry ? 1 : 0);
        // age is folded last; because it is always 0, it contributes only the final multiplication
        // by 31.
        return result * 31 + Integer.hashCode(this.age);
    }

    @Override
    public final String toString() {
        // Strings print as they are, so empty defaults show nothing after their equals sign.
        return "MessageThread(messageId=" + messageId + ", messageType=" + messageType + ", userId=" + userId + ", sexCd=" + sexCd + ", nickName=" + nickName + ", distance=" + distance + ", address=" + address + ", imageUrl=" + imageUrl + ", message=" + message + ", messageDateTime=" + messageDateTime + ", isFavorite=" + isFavorite + ", isReceived=" + isReceived + ", isUnread=" + isUnread + ", attachmentType=" + attachmentType + ", pointModeText=" + pointModeText + ", isInquiry=" + isInquiry + ", age=" + age + ')';
    }
}
