/*
 * Passes dialog results from the message screen to MessageFragment. Each instance is fixed to one
 * kind when it is built. invoke then does one of three things: it calls the chat view model for
 * the current user's userId, opens a second ConfirmDialog, or starts the content picker through
 * the fragment's activity result launcher. The request key is only checked for null. Only the
 * bundle's RESULT_SELECTED_KEY is ever read, for kind 1 and the default branch.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;

import dialog.ConfirmDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import net.melvodex.R;

// Handles fragment results of the message screen; kind selects which request is served
public final class ConfirmResultListener extends Lambda<Unit> implements Function2<String, Bundle, Unit> {
    /**
     * Picks the branch in invoke; every value outside 0 to 3 falls to the attachment-picker
     * branch.
     */
    public final int kind;
    /**
     * Host whose view model, current user, fragment manager and launcher the branches read at the
     * moment a result arrives.
     */
    public final MessageFragment fragment;

    public ConfirmResultListener(final MessageFragment fragment, final int kind) {
        // The 2 passed to Lambda is the arity, matching the two parameters of invoke.
        super(2);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(final String requestKey, final Bundle data) {
        Unit result;
        MessageFragment fragment;
        final String key = (String)requestKey;
        // Kinds: 0 reports the current user, 1 turns a menu choice into a report or block
        // confirmation, 2 blocks, 3 adds the user to the favourites, any other value launches the
        // attachment picker.
        switch (this.kind) {
            case 0:
                // These Intrinsics checks throw NullPointerException on a null key or bundle, even
                // though neither value is used afterwards.
                Intrinsics.checkNotNullParameter(key, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter((Bundle)data, "<anonymous parameter 1>");
                fragment = this.fragment;
                // userId is read when the result arrives, so the report targets whichever user the
                // fragment holds at that time.
                fragment.getChatViewModel().report(fragment.getCurrentUser().userId);
                result = Unit.INSTANCE;
                break;
            case 1:
                Intrinsics.checkNotNullParameter(key, "<anonymous parameter 0>");
                Bundle bundle = (Bundle)data;
                Intrinsics.checkNotNullParameter(bundle, "bundle");
                fragment = this.fragment;
                // getInt returns 0 for a missing key, so a bundle without a selection is treated
                // as the report choice.
                switch(bundle.getInt("RESULT_SELECTED_KEY")) {
                    case 0:
                        String message = fragment.getString(R.string.dialog_confirm_report);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.dialog_confirm_report)");
                        // Nothing is reported yet; this only asks again, under request key
                        // KEY_REPORT.
                        ConfirmDialog.newInstance("KEY_REPORT", message).show(fragment.getParentFragmentManager(), "");
                        result = Unit.INSTANCE;
                        break;
                    case 1:
                        message = fragment.getString(R.string.dialog_confirm_block);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.dialog_confirm_block)");
                        // As with reporting, the block happens only after the KEY_BLOCK
                        // confirmation comes back.
                        ConfirmDialog.newInstance("KEY_BLOCK", message).show(fragment.getParentFragmentManager(), "");
                        result = Unit.INSTANCE;
                        break;
                    // Selections of 2 or more close the menu with no follow-up.
                    default:
                        result = Unit.INSTANCE;
                }
                break;
            case 2:
                Intrinsics.checkNotNullParameter(key, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter((Bundle)data, "<anonymous parameter 1>");
                fragment = this.fragment;
                // Blocks the current user without any further check of the bundle.
                fragment.getChatViewModel().block(fragment.getCurrentUser().userId);
                result = Unit.INSTANCE;
                break;
            case 3:
                Intrinsics.checkNotNullParameter(key, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter((Bundle)data, "<anonymous parameter 1>");
                fragment = this.fragment;
                // Adds the current user to the favourites; the bundle's contents are ignored.
                fragment.getChatViewModel().addFavorite(fragment.getCurrentUser().userId);
                result = Unit.INSTANCE;
                break;
            default:
                Intrinsics.checkNotNullParameter(key, "<anonymous parameter 0>");
                Bundle resultBundle = (Bundle)data;
                Intrinsics.checkNotNullParameter(resultBundle, "bundle");
                fragment = this.fragment;
                // Choice 0 picks a photo, 2 a video (MenuOptions.attachmentOptions); any other value
                // does nothing.
                int selected = resultBundle.getInt("RESULT_SELECTED_KEY", 0);
                // Passing 0 as the default means a bundle with no selection opens the photo
                // picker.
                if (selected == 0) {
                    // ACTION_GET_CONTENT with a MIME type asks the system for content of that type
                    // only; the picked item returns through the fragment's launcher callback.
                    fragment.getActivityResultLauncher().launch(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"));
                } else if (selected == 2) {
                    fragment.getActivityResultLauncher().launch(new Intent(Intent.ACTION_GET_CONTENT).setType("video/*"));
                }
                result = Unit.INSTANCE;
        }

        return result;
    }
}
