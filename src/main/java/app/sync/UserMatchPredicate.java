/*
 * Matches a UserProfile against a fixed user by userId, as a Function1 that removeAll can take;
 * mode 0 and every other mode run the same comparison and return a Boolean.
 */
package app.sync;

import app.dto.UserProfile;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UserMatchPredicate extends Lambda implements Function1 {
    public final UserProfile user;
    public final int mode;

    public UserMatchPredicate(UserProfile currentUser, int mode) {
        super(1);
        this.mode = mode;
        this.user = currentUser;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0 -> {
                // A null element makes this check throw, and an element of another type fails at
                // the cast before it.
                Intrinsics.checkNotNullParameter((UserProfile) obj, "it");
                return ((UserProfile) obj).userId == user.userId;
            }
            default -> {
                Intrinsics.checkNotNullParameter((UserProfile) obj, "it");
                return ((UserProfile) obj).userId == user.userId;
            }
        }
    }
}
