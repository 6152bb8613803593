/*
 * Click handler with two modes set by kind. Kind 0 only checks its captured values and does
 * nothing else. Any other kind casts the adapter's source to BlockedUserListFragment and stores
 * the user there. It then shows a ConfirmDialog with the dialog_confirm_remove_block message under
 * the result key KEY_REMOVE.
 */
package app.billing2;

import android.view.View;

import app.dialogs.RecordAdapter;
import dialog.ConfirmDialog;
import app.dto.UserProfile;
import kotlin.jvm.internal.Intrinsics;
import app.ui.BlockedUserListFragment;
import net.melvodex.R;

public final class RemoveUserClickListener implements View.OnClickListener {
    public final int kind;
    public final RecordAdapter owner;
    public final UserProfile user;

    /**
     * kind picks the branch in onClick; the constructor takes it as the last argument.
     */
    public RemoveUserClickListener(RecordAdapter recordAdapter, UserProfile userProfile, int kind) {
        this.kind = kind;
        this.owner = recordAdapter;
        this.user = userProfile;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RecordAdapter recordAdapter = this.owner;
        UserProfile userProfile = this.user;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(recordAdapter, "this$0");
                Intrinsics.checkNotNullParameter(userProfile, "$user");
                return;
            default:
                Intrinsics.checkNotNullParameter(recordAdapter, "this$0");
                Intrinsics.checkNotNullParameter(userProfile, "$user");
                // owner.source must be a BlockedUserListFragment, otherwise the cast throws.
                BlockedUserListFragment fragment = (BlockedUserListFragment) recordAdapter.source;
                // The user is stored on the fragment before the dialog opens, so the fragment
                // holds that user while the KEY_REMOVE confirmation is pending.
                fragment.setUserProfile(userProfile);
                String message = fragment.getString(R.string.dialog_confirm_remove_block);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.dialog_confirm_remove_block)");
                ConfirmDialog.newInstance("KEY_REMOVE", message).show(fragment.getParentFragmentManager(), "");
                return;
        }
    }
}
