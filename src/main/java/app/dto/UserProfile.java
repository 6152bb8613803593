/*
 * Profile record combining identity, appearance, location, visit and board-post fields. Most
 * fields come in through the long constructor, which resolves each argument against bit masks to
 * its default before null-checking the strings. Location, messaging and several board fields
 * always start empty and are filled only through their public fields. equals and hashCode cover
 * all thirty-five fields in declaration order, comparing doubles by bit pattern. Since many fields
 * are mutable, an instance must not change while stored as a hash key.
 */
package app.dto;

import hashing.HashCodes;
import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Java serialization needs no extra code here because every field is a primitive or a String.
 */
public final class UserProfile implements Serializable {
    public int userId;

    public int sexCd;

    public String nickName;

    /**
     * Final while nickName is mutable, so the name given at construction stays fixed beside a
     * nickname that can be changed later.
     */
    public final String originalNickName;

    public int age;

    public String address;

    public String imageUrl;

    public String thumbnailUrl;

    public final String avatarUrl;

    public final String videoUrl;

    public String selfIntroduction;

    /**
     * Final, and -1 when defaulted, so -1 rather than 0 marks an unset height; the four
     * profileParam fields follow the same rule.
     */
    public final int height;

    public final int profileParam1;

    public final int profileParam2;

    public final int profileParam3;

    public final int profileParam4;

    public boolean isFavorite;

    public final boolean isUnlimited;

    public boolean isReport;

    public double latitude;

    public double longitude;

    /**
     * Becomes 0.0 when its mask bit is set; distanceText is a separate string and is not derived
     * from this value here.
     */
    public double distance;

    public String distanceText;

    public boolean isOpenLocation;

    public boolean isExchangeMessage;

    public final String visitDateTime;

    public final String pointModeText;

    public int boardId;

    public String boardCategoryName;

    public String boardTitle;

    public final String boardContent;

    public final String boardImageUrl;

    public final String boardVideoUrl;

    public String boardDatetime;

    public int boardViews;

    // Each set bit in defaultMask or defaultMask2 replaces the matching argument with its default value.
    /** Every field at its default (all mask bits set), as Kotlin's no-argument constructor gives it. */
    public UserProfile() {
        // Passing null for every string works because each string's mask bit is set, so it is
        // replaced by empty text before the null checks run. Height and the profile params come
        // out as -1, not 0.
        this(0, 0, null, null, 0, null, null, null, null, null, null, 0, 0, 0, 0, 0, false, false, false, 0.0, null, null, null, null, null, null, null, -1, 1);
    }

    /**
     * Each resolvable parameter has its own power-of-two bit in defaultMask, for example 1 for
     * userId, 16 for age and 2048 for height. boardImageUrl takes the sign bit, so boardVideoUrl
     * moves to bit 1 of defaultMask2.
     */
    public UserProfile(int userId, int sexCd, String nickName, String originalNickName, int age, String address, String imageUrl, String thumbnailUrl, String avatarUrl, String videoUrl, String selfIntroduction, int height, int profileParam1, int profileParam2, int profileParam3, int profileParam4, boolean isFavorite, boolean isUnlimited, boolean isReport, double distance, String distanceText, String visitDateTime, String pointModeText, String boardTitle, String boardContent, String boardImageUrl, String boardVideoUrl, int defaultMask, int defaultMask2) {
        // Defaults are applied by overwriting the parameters themselves, so later lines only ever
        // see resolved values.
        nickName = (defaultMask & 4) != 0 ? "" : nickName;
        originalNickName = (defaultMask & 8) != 0 ? "" : originalNickName;
        // age and distance are resolved into locals instead of reassigning the parameters; the
        // effect is the same.
        int resolvedAge = (defaultMask & 16) != 0 ? 0 : age;
        address = (defaultMask & 32) != 0 ? "" : address;
        imageUrl = (defaultMask & 64) != 0 ? "" : imageUrl;
        thumbnailUrl = (defaultMask & 128) != 0 ? "" : thumbnailUrl;
        avatarUrl = (defaultMask & 256) != 0 ? "" : avatarUrl;
        videoUrl = (defaultMask & 512) != 0 ? "" : videoUrl;
        selfIntroduction = (defaultMask & 1024) != 0 ? "" : selfIntroduction;
        // Numeric profile values default to -1 rather than 0. For example, defaultMask 2048 with
        // height 170 gives a height of -1, while mask 0 keeps 170.
        height = (defaultMask & 2048) != 0 ? -1 : height;
        profileParam1 = (defaultMask & 4096) != 0 ? -1 : profileParam1;
        profileParam2 = (defaultMask & 8192) != 0 ? -1 : profileParam2;
        profileParam3 = (defaultMask & 16384) != 0 ? -1 : profileParam3;
        profileParam4 = (defaultMask & 32768) != 0 ? -1 : profileParam4;
        isFavorite = (defaultMask & 65536) != 0 ? false : isFavorite;
        isUnlimited = (defaultMask & 131072) != 0 ? false : isUnlimited;
        isReport = (defaultMask & 262144) != 0 ? false : isReport;
        // The bit tested is 2097152, bit 21 of the mask; when it is set, distance becomes 0.0
        // whatever was passed.
        double resolvedDistance = (defaultMask & 2097152) != 0 ? 0.0 : distance;
        distanceText = (defaultMask & 4194304) != 0 ? "" : distanceText;
        visitDateTime = (defaultMask & 33554432) != 0 ? "" : visitDateTime;
        pointModeText = (defaultMask & 67108864) != 0 ? "" : pointModeText;
        boardTitle = (defaultMask & 536870912) != 0 ? "" : boardTitle;
        boardContent = (defaultMask & 1073741824) != 0 ? "" : boardContent;
        // Integer.MIN_VALUE is the single sign bit, 0x80000000, the last of the 32 bits in
        // defaultMask.
        boardImageUrl = (defaultMask & Integer.MIN_VALUE) != 0 ? "" : boardImageUrl;
        // Only bit 1 of defaultMask2 is read here.
        boardVideoUrl = (defaultMask2 & 1) != 0 ? "" : boardVideoUrl;
        // Null checks run only after defaulting, so a null string is accepted only when its mask
        // bit is set. With defaultMask 4 a null nickName becomes empty text, while a null address
        // with bit 32 clear throws here before any field is assigned.
        Intrinsics.checkNotNullParameter(nickName, "nickName");
        Intrinsics.checkNotNullParameter(originalNickName, "originalNickName");
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        Intrinsics.checkNotNullParameter(thumbnailUrl, "thumbnailUrl");
        Intrinsics.checkNotNullParameter(avatarUrl, "avatarUrl");
        Intrinsics.checkNotNullParameter(videoUrl, "videoUrl");
        Intrinsics.checkNotNullParameter(selfIntroduction, "selfIntroduction");
        Intrinsics.checkNotNullParameter(distanceText, "distanceText");
        Intrinsics.checkNotNullParameter(visitDateTime, "visitDateTime");
        Intrinsics.checkNotNullParameter(pointModeText, "pointModeText");
        Intrinsics.checkNotNullParameter(boardTitle, "boardTitle");
        Intrinsics.checkNotNullParameter(boardContent, "boardContent");
        Intrinsics.checkNotNullParameter(boardImageUrl, "boardImageUrl");
        Intrinsics.checkNotNullParameter(boardVideoUrl, "boardVideoUrl");
        // userId and sexCd are resolved inline at assignment because, as ints, they need no null
        // check.
        this.userId = (defaultMask & 1) != 0 ? 0 : userId;
        this.sexCd = (defaultMask & 2) != 0 ? 0 : sexCd;
        this.nickName = nickName;
        this.originalNickName = originalNickName;
        this.age = resolvedAge;
        this.address = address;
        this.imageUrl = imageUrl;
        this.thumbnailUrl = thumbnailUrl;
        this.avatarUrl = avatarUrl;
        this.videoUrl = videoUrl;
        this.selfIntroduction = selfIntroduction;
        this.height = height;
        this.profileParam1 = profileParam1;
        this.profileParam2 = profileParam2;
        this.profileParam3 = profileParam3;
        this.profileParam4 = profileParam4;
        this.isFavorite = isFavorite;
        this.isUnlimited = isUnlimited;
        this.isReport = isReport;
        // These fields have no constructor parameters and always start at 0.0, false, 0 or empty
        // text (also boardId, boardCategoryName, boardDatetime and boardViews below). Callers fill
        // them through the public fields afterwards.
        this.latitude = 0.0;
        this.longitude = 0.0;
        this.distance = resolvedDistance;
        this.distanceText = distanceText;
        this.isOpenLocation = false;
        this.isExchangeMessage = false;
        this.visitDateTime = visitDateTime;
        this.pointModeText = pointModeText;
        this.boardId = 0;
        this.boardCategoryName = "";
        this.boardTitle = boardTitle;
        this.boardContent = boardContent;
        this.boardImageUrl = boardImageUrl;
        this.boardVideoUrl = boardVideoUrl;
        this.boardDatetime = "";
        this.boardViews = 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserProfile)) {
            return false;
        }
        UserProfile userProfile = (UserProfile) obj;
        // Doubles are compared with Double.compare, so NaN equals NaN and 0.0 differs from -0.0.
        // This keeps equals consistent with the bit-pattern hashing below.
        return this.userId == userProfile.userId && this.sexCd == userProfile.sexCd && Intrinsics.areEqual(this.nickName, userProfile.nickName) && Intrinsics.areEqual(this.originalNickName, userProfile.originalNickName) && this.age == userProfile.age && Intrinsics.areEqual(this.address, userProfile.address) && Intrinsics.areEqual(this.imageUrl, userProfile.imageUrl) && Intrinsics.areEqual(this.thumbnailUrl, userProfile.thumbnailUrl) && Intrinsics.areEqual(this.avatarUrl, userProfile.avatarUrl) && Intrinsics.areEqual(this.videoUrl, userProfile.videoUrl) && Intrinsics.areEqual(this.selfIntroduction, userProfile.selfIntroduction) && this.height == userProfile.height && this.profileParam1 == userProfile.profileParam1 && this.profileParam2 == userProfile.profileParam2 && this.profileParam3 == userProfile.profileParam3 && this.profileParam4 == userProfile.profileParam4 && this.isFavorite == userProfile.isFavorite && this.isUnlimited == userProfile.isUnlimited && this.isReport == userProfile.isReport && Double.compare(this.latitude, userProfile.latitude) == 0 && Double.compare(this.longitude, userProfile.longitude) == 0 && Double.compare(this.distance, userProfile.distance) == 0 && Intrinsics.areEqual(this.distanceText, userProfile.distanceText) && this.isOpenLocation == userProfile.isOpenLocation && this.isExchangeMessage == userProfile.isExchangeMessage && Intrinsics.areEqual(this.visitDateTime, userProfile.visitDateTime) && Intrinsics.areEqual(this.pointModeText, userProfile.pointModeText) && this.boardId == userProfile.boardId && Intrinsics.areEqual(this.boardCategoryName, userProfile.boardCategoryName) && Intrinsics.areEqual(this.boardTitle, userProfile.boardTitle) && Intrinsics.areEqual(this.boardContent, userProfile.boardContent) && Intrinsics.areEqual(this.boardImageUrl, userProfile.boardImageUrl) && Intrinsics.areEqual(this.boardVideoUrl, userProfile.boardVideoUrl) && Intrinsics.areEqual(this.boardDatetime, userProfile.boardDatetime) && this.boardViews == userProfile.boardViews;
    }

    @Override
    public final int hashCode() {
        // Uses the same running multiply-by-31 scheme over all fields in declaration order, with
        // ints added directly and flags as 1 or 0.
        int hash = (this.userId * 31 + this.sexCd) * 31;
        hash = HashCodes.combine(this.nickName, hash, 31);
        hash = (HashCodes.combine(this.originalNickName, hash, 31) + this.age) * 31;
        hash = HashCodes.combine(this.address, hash, 31);
        hash = HashCodes.combine(this.imageUrl, hash, 31);
        hash = HashCodes.combine(this.thumbnailUrl, hash, 31);
        hash = HashCodes.combine(this.avatarUrl, hash, 31);
        hash = HashCodes.combine(this.videoUrl, hash, 31);
        hash = (((((HashCodes.combine(this.selfIntroduction, hash, 31) + this.height) * 31 + this.profileParam1) * 31 + this.profileParam2) * 31 + this.profileParam3) * 31 + this.profileParam4) * 31;
        hash = (hash + (this.isFavorite ? 1 : 0)) * 31;
        hash = (hash + (this.isUnlimited ? 1 : 0)) * 31;
        hash = (hash + (this.isReport ? 1 : 0)) * 31;
        // Each double is hashed through its raw 64-bit pattern, matching the bitwise comparison in
        // equals.
        long latitudeBits = Double.doubleToLongBits(this.latitude);
        long longitudeBits = Double.doubleToLongBits(this.longitude);
        long distanceBits = Double.doubleToLongBits(this.distance);
        // Each 64-bit pattern is folded to 32 bits by XOR-ing its high and low halves. For
        // example, 0.0 folds to 0, while -0.0, whose pattern has only the sign bit set, folds to
        // Integer.MIN_VALUE.
        hash = HashCodes.combine(this.distanceText, (((hash + (int) (latitudeBits ^ (latitudeBits >>> 32))) * 31 + (int) (longitudeBits ^ (longitudeBits >>> 32))) * 31 + (int) (distanceBits ^ (distanceBits >>> 32))) * 31, 31);
        hash = (hash + (this.isOpenLocation ? 1 : 0)) * 31;
        hash = (hash + (this.isExchangeMessage ? 1 : 0)) * 31;
        hash = HashCodes.combine(this.visitDateTime, hash, 31);
        hash = (HashCodes.combine(this.pointModeText, hash, 31) + this.boardId) * 31;
        hash = HashCodes.combine(this.boardCategoryName, hash, 31);
        hash = HashCodes.combine(this.boardTitle, hash, 31);
        hash = HashCodes.combine(this.boardContent, hash, 31);
        hash = HashCodes.combine(this.boardImageUrl, hash, 31);
        hash = HashCodes.combine(this.boardVideoUrl, hash, 31);
        // boardViews is added last with no further multiply, so a change of one in boardViews
        // shifts the hash by exactly one.
        return HashCodes.combine(this.boardDatetime, hash, 31) + this.boardViews;
    }

    @Override
    public final String toString() {
        // The printed label is User rather than the class name; fields follow declaration order,
        // and a closing parenthesis ends the text.
        StringBuilder sb = new StringBuilder("User(userId=");
        sb.append(this.userId);
        sb.append(", sexCd=");
        sb.append(this.sexCd);
        sb.append(", nickName=");
        sb.append(this.nickName);
        sb.append(", originalNickName=");
        sb.append(this.originalNickName);
        sb.append(", age=");
        sb.append(this.age);
        sb.append(", address=");
        sb.append(this.address);
        sb.append(", imageUrl=");
        sb.append(this.imageUrl);
        sb.append(", thumbnailUrl=");
        sb.append(this.thumbnailUrl);
        sb.append(", avatarUrl=");
        sb.append(this.avatarUrl);
        sb.append(", videoUrl=");
        sb.append(this.videoUrl);
        sb.append(", selfIntroduction=");
        sb.append(this.selfIntroduction);
        sb.append(", height=");
        sb.append(this.height);
        sb.append(", profileParam1=");
        sb.append(this.profileParam1);
        sb.append(", profileParam2=");
        sb.append(this.profileParam2);
        sb.append(", profileParam3=");
        sb.append(this.profileParam3);
        sb.append(", profileParam4=");
        sb.append(this.profileParam4);
        sb.append(", isFavorite=");
        sb.append(this.isFavorite);
        sb.append(", isUnlimited=");
        sb.append(this.isUnlimited);
        sb.append(", isReport=");
        sb.append(this.isReport);
        sb.append(", latitude=");
        sb.append(this.latitude);
        sb.append(", longitude=");
        sb.append(this.longitude);
        sb.append(", distance=");
        sb.append(this.distance);
        sb.append(", distanceText=");
        sb.append(this.distanceText);
        sb.append(", isOpenLocation=");
        sb.append(this.isOpenLocation);
        sb.append(", isExchangeMessage=");
        sb.append(this.isExchangeMessage);
        sb.append(", visitDateTime=");
        sb.append(this.visitDateTime);
        sb.append(", pointModeText=");
        sb.append(this.pointModeText);
        sb.append(", boardId=");
        sb.append(this.boardId);
        sb.append(", boardCategoryName=");
        sb.append(this.boardCategoryName);
        sb.append(", boardTitle=");
        sb.append(this.boardTitle);
        sb.append(", boardContent=");
        sb.append(this.boardContent);
        sb.append(", boardImageUrl=");
        sb.append(this.boardImageUrl);
        sb.append(", boardVideoUrl=");
        sb.append(this.boardVideoUrl);
        sb.append(", boardDatetime=");
        sb.append(this.boardDatetime);
        sb.append(", boardViews=");
        sb.append(this.boardViews);
        sb.append(")");
        return sb.toString();
    }
}
