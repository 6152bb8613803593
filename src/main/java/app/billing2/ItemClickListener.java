package app.billing2;

import android.view.View;

import app.databinding.ListScreenBindingBase;
import app.databinding.MainRefreshBinding;
import app.dialogs.RecordAdapter;
import app.dto.ActionEvent;
import app.dto.UserProfile;

import net.melvodex.view.ui.MainActivity;

/**
 * Row click shared by several lists; kind says which owner and item it was bound with:
 * 1 a board post (RecordAdapter type 1) opens the poster's page for that post, 4 a user-search row
 * (RecordAdapter type 5) opens the user's page, 6 a menu row goes to MixedUserAdapter.onSettingSelected, and 2 and 5
 * (user rows) go to MixedUserAdapter.onUserSelected.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;
    public final Object item;

    public ItemClickListener(Object owner, int kind, Object item) {
        this.owner = owner;
        this.kind = kind;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1: {
                UserProfile user = (UserProfile) item;
                // Case 1 needs a RecordAdapter whose source is a ListScreenBindingBase and a
                // UserProfile item; any other pairing fails the cast at click time.
                MainActivity activity = ((ListScreenBindingBase) ((RecordAdapter) owner).source).activity;
                activity.openUserPage(user, user.boardId);
                return;
            }
            case 4: {
                // Case 4 passes 0 instead of a board id and needs a MainRefreshBinding source.
                MainActivity activity = ((MainRefreshBinding) ((RecordAdapter) owner).source).activity;
                activity.openUserPage((UserProfile) item, 0);
                return;
            }
            case 6:
                ((MixedUserAdapter) owner).onSettingSelected((ActionEvent) item);
                return;
            // Every other kind, 2 and 5 included, is cast as a MixedUserAdapter user row.
            default:
                ((MixedUserAdapter) owner).onUserSelected((UserProfile) item);
        }
    }
}
