/*
 * Mutable user account record holding profile text, profile numbers, settings flags, balances and
 * coupon data. It is built with every field empty or zero, and its public fields are filled in
 * afterwards. equals compares all twenty-three fields, hashCode mixes the same fields in the same
 * order, and toString prints each one as name=value. Because equals and hashCode read mutable
 * fields, an instance used as a hash key must not be changed while it is stored.
 */
package app.dto;

import hashing.HashCodes;
import kotlin.jvm.internal.Intrinsics;

public final class LoginUser {

    public String nickname;

    public int sexCd;

    public String address;

    public String birthday;

    public String mailAddress;

    public String password;

    public String selfIntroduction;

    public int height;

    public int profileParam1;

    public int profileParam2;

    public int profileParam3;

    public int profileParam4;

    public String imageUrl;

    public String videoUrl;

    public int pointAndCoin;

    public final int point;

    public final int coin;

    public final String couponName;

    public final String couponExpireDatetime;

    public final boolean isRejectMailNotification;

    public final boolean isAvailableDailyMatching;

    public final String defaultImageUrl;

    public int registCd;

    /**
     * Gives every field a non-null starting value: empty text for strings and zero or false
     * otherwise. The final ones (point, coin, the two coupon fields, the two flags and
     * defaultImageUrl) keep these values for the object's lifetime, while the others can be
     * reassigned through their public fields.
     */
    public LoginUser() {
        this.nickname = "";
        this.sexCd = 0;
        this.address = "";
        this.birthday = "";
        this.mailAddress = "";
        this.password = "";
        this.selfIntroduction = "";
        this.height = 0;
        this.profileParam1 = 0;
        this.profileParam2 = 0;
        this.profileParam3 = 0;
        this.profileParam4 = 0;
        this.imageUrl = "";
        this.videoUrl = "";
        this.pointAndCoin = 0;
        this.point = 0;
        this.coin = 0;
        this.couponName = "";
        this.couponExpireDatetime = "";
        this.isRejectMailNotification = false;
        this.isAvailableDailyMatching = false;
        this.defaultImageUrl = "";
        this.registCd = 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoginUser)) {
            return false;
        }
        LoginUser loginUser = (LoginUser) obj;
        // Strings are compared with Intrinsics.areEqual, which tolerates nulls, and numbers and
        // flags with ==. The chain stops at the first mismatch.
        return Intrinsics.areEqual(this.nickname, loginUser.nickname) && this.sexCd == loginUser.sexCd && Intrinsics.areEqual(this.address, loginUser.address) && Intrinsics.areEqual(this.birthday, loginUser.birthday) && Intrinsics.areEqual(this.mailAddress, loginUser.mailAddress) && Intrinsics.areEqual(this.password, loginUser.password) && Intrinsics.areEqual(this.selfIntroduction, loginUser.selfIntroduction) && this.height == loginUser.height && this.profileParam1 == loginUser.profileParam1 && this.profileParam2 == loginUser.profileParam2 && this.profileParam3 == loginUser.profileParam3 && this.profileParam4 == loginUser.profileParam4 && Intrinsics.areEqual(this.imageUrl, loginUser.imageUrl) && Intrinsics.areEqual(this.videoUrl, loginUser.videoUrl) && this.pointAndCoin == loginUser.pointAndCoin && this.point == loginUser.point && this.coin == loginUser.coin && Intrinsics.areEqual(this.couponName, loginUser.couponName) && Intrinsics.areEqual(this.couponExpireDatetime, loginUser.couponExpireDatetime) && this.isRejectMailNotification == loginUser.isRejectMailNotification && this.isAvailableDailyMatching == loginUser.isAvailableDailyMatching && Intrinsics.areEqual(this.defaultImageUrl, loginUser.defaultImageUrl) && this.registCd == loginUser.registCd;
    }

    @Override
    public final int hashCode() {
        // Uses a running multiply-by-31 scheme: each int is added to the running value, which is
        // then multiplied by 31 before the next field. nickname.hashCode is called directly, so a
        // nickname reassigned to null makes this throw.
        int hash = (this.nickname.hashCode() * 31 + this.sexCd) * 31;
        hash = HashCodes.combine(this.address, hash, 31);
        hash = HashCodes.combine(this.birthday, hash, 31);
        hash = HashCodes.combine(this.mailAddress, hash, 31);
        hash = HashCodes.combine(this.password, hash, 31);
        // The five profile ints are added one after another, each followed by a multiply by 31, in
        // declaration order.
        hash = (((((HashCodes.combine(this.selfIntroduction, hash, 31) + this.height) * 31 + this.profileParam1) * 31 + this.profileParam2) * 31 + this.profileParam3) * 31 + this.profileParam4) * 31;
        hash = HashCodes.combine(this.imageUrl, hash, 31);
        hash = (((HashCodes.combine(this.videoUrl, hash, 31) + this.pointAndCoin) * 31 + this.point) * 31 + this.coin) * 31;
        hash = HashCodes.combine(this.couponName, hash, 31);
        hash = HashCodes.combine(this.couponExpireDatetime, hash, 31);
        // Each flag adds 1 for true or 0 for false before the next multiply. For example, a
        // running value of 10 becomes (10 + 1) * 31 = 341 when isRejectMailNotification is true,
        // or 310 when it is false.
        hash = (hash + (this.isRejectMailNotification ? 1 : 0)) * 31;
        hash = (hash + (this.isAvailableDailyMatching ? 1 : 0)) * 31;
        // registCd is added last without a further multiply, so changing it by one changes the
        // hash by exactly one.
        return HashCodes.combine(this.defaultImageUrl, hash, 31) + this.registCd;
    }

    @Override
    public final String toString() {
        // Fields appear in declaration order, separated by commas, with a closing parenthesis
        // appended at the end.
        StringBuilder sb = new StringBuilder("LoginUser(nickname=");
        sb.append(this.nickname);
        sb.append(", sexCd=");
        sb.append(this.sexCd);
        sb.append(", address=");
        sb.append(this.address);
        sb.append(", birthday=");
        sb.append(this.birthday);
        sb.append(", mailAddress=");
        sb.append(this.mailAddress);
        sb.append(", password=");
        sb.append(this.password);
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
        sb.append(", imageUrl=");
        sb.append(this.imageUrl);
        sb.append(", videoUrl=");
        sb.append(this.videoUrl);
        sb.append(", pointAndCoin=");
        sb.append(this.pointAndCoin);
        sb.append(", point=");
        sb.append(this.point);
        sb.append(", coin=");
        sb.append(this.coin);
        sb.append(", couponName=");
        sb.append(this.couponName);
        sb.append(", couponExpireDatetime=");
        sb.append(this.couponExpireDatetime);
        sb.append(", isRejectMailNotification=");
        sb.append(this.isRejectMailNotification);
        sb.append(", isAvailableDailyMatching=");
        sb.append(this.isAvailableDailyMatching);
        sb.append(", defaultImageUrl=");
        sb.append(this.defaultImageUrl);
        sb.append(", registCd=");
        sb.append(this.registCd);
        sb.append(")");
        return sb.toString();
    }
}
