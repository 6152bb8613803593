/*
 * Immutable reference to a list of UserProfile entries. Its equality and hash follow the list's
 * ordered element-by-element comparison, and toString uses the label Users.
 */
package app.dto;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class UserList {

    public final List<UserProfile> users;

    public UserList(ArrayList arrayList) {
        // The list is stored as given, so changes made through the caller's reference are visible
        // here.
        this.users = arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserList)) {
            return false;
        }
        return Intrinsics.areEqual(this.users, ((UserList) obj).users);
    }

    @Override
    public final int hashCode() {
        return this.users.hashCode();
    }

    @Override
    public final String toString() {
        return "Users(users=" + this.users + ")";
    }
}
