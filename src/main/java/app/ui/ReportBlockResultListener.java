/*
 * Turns fragment results into actions on UserFragment's DetailViewModel, or into follow-up
 * confirmation dialogs. The favourite, report and block branches ignore the result payload. They
 * act on the userId of the fragment's user, which must be set before any such result arrives. The
 * menu branch reads the chosen index and shows a ConfirmDialog on the parent fragment manager,
 * with request key KEY_REPORT or KEY_BLOCK.
 */
package app.ui;

import android.os.Bundle;

import dialog.ConfirmDialog;
import app.sync.DetailViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.dto.UserProfile;
import net.melvodex.R;

/**
 * Bridges fragment results into UserFragment; classId picks the branch: 0 favourite, 1 report/block
 * menu, 2 report, any other value block.
 */
public final class ReportBlockResultListener extends Lambda implements Function2 {
    public final int classId;
    public final UserFragment fragment;

    public ReportBlockResultListener(UserFragment userFragment, int i) {
        super(2);
        this.classId = i;
        this.fragment = userFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object key, Object bundle) {
        // Every branch returns this same Unit, the no-value result that a Function2 must still
        // hand back.
        Unit unit = Unit.INSTANCE;
        UserFragment userFragment = this.fragment;
        switch (this.classId) {
            case 0:
                String requestKey = (String) key;
                Bundle bundle1 = (Bundle) bundle;
                Intrinsics.checkNotNullParameter(requestKey, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(bundle1, "<anonymous parameter 1>");
                // The view model is fetched before the user check, so this call runs even when the
                // user turns out to be unset.
                DetailViewModel viewModel = userFragment.getUserViewModel();
                UserProfile user = userFragment.user;
                if (user == null) {
                    // Throws when the fragment's user has not been assigned, and then no favourite
                    // is sent.
                    Intrinsics.throwUninitializedPropertyAccessException("user");
                    throw null;
                }
                // Result contents are ignored; only the arrival of a result sends the favourite.
                viewModel.addFavorite(user.userId);
                return unit;
            case 1:
                String requestKey2 = (String) key;
                Bundle bundle2 = (Bundle) bundle;
                Intrinsics.checkNotNullParameter(requestKey2, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(bundle2, "bundle");
                // Bundle.getInt without a default yields 0 when the key is absent, so a result
                // lacking the key opens the report confirmation.
                int i = bundle2.getInt("RESULT_SELECTED_KEY");
                // Index 0 leads to the report confirmation below and 1 to the block confirmation.
                // Any other index returns without showing anything.
                if (i != 0) {
                    if (i != 1) {
                        return unit;
                    }
                    String string = userFragment.getString(R.string.dialog_confirm_block);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.dialog_confirm_block)");
                    // Shown on the parent fragment manager with an empty tag.
                    ConfirmDialog.newInstance("KEY_BLOCK", string).show(userFragment.getParentFragmentManager(), "");
                    return unit;
                }
                String string2 = userFragment.getString(R.string.dialog_confirm_report);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.dialog_confirm_report)");
                // Same display path as the block dialog, but keyed KEY_REPORT and using the report
                // wording.
                ConfirmDialog.newInstance("KEY_REPORT", string2).show(userFragment.getParentFragmentManager(), "");
                return unit;
            case 2:
                String requestKey3 = (String) key;
                Bundle bundle3 = (Bundle) bundle;
                Intrinsics.checkNotNullParameter(requestKey3, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(bundle3, "<anonymous parameter 1>");
                DetailViewModel viewModel2 = userFragment.getUserViewModel();
                UserProfile user2 = userFragment.user;
                if (user2 == null) {
                    // Throws when no user has been assigned, so no report is sent.
                    Intrinsics.throwUninitializedPropertyAccessException("user");
                    throw null;
                }
                // Result contents are ignored; the result only sends the report on this
                // user.
                viewModel2.report(user2.userId);
                return unit;
            default:
                String requestKey4 = (String) key;
                Bundle bundle4 = (Bundle) bundle;
                Intrinsics.checkNotNullParameter(requestKey4, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(bundle4, "<anonymous parameter 1>");
                // Same steps as the report branch: fetch the view model, require the user, then
                // call block with its userId.
                DetailViewModel viewModel3 = userFragment.getUserViewModel();
                UserProfile user3 = userFragment.user;
                if (user3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("user");
                    throw null;
                }
                // Result contents are ignored; the result only sends the block of this
                // user.
                viewModel3.block(user3.userId);
                return unit;
        }
    }
}
