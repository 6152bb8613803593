/*
 * Adapter callback shared by three list pickers, where type selects which fragment target is and
 * which parameter object goes back. On onPageChanged(position), a picker given a non-blank
 * "ARG_REQUEST_KEY" argument posts a fragment result under that key, holding its parameter object
 * and the chosen position. The picker then removes itself from its parent fragment manager.
 * Without a key, the picker is only removed. The other two callbacks do nothing.
 */
package app.ui;

import app.billing2.MixedUserAdapter;
import kotlin.Pair;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import kotlin.text.StringsKt;
import app.dto.BbsParam;
import app.dto.CrossingParam;
import app.dto.SearchParam;

public final class ResultDispatchAction extends MixedUserAdapter {
    /**
     * 0 means BbsSelectFragment, 1 means CrossingParamListFragment, and any other value means
     * SearchParamListFragment; target must be of the matching class, or the cast below throws
     * ClassCastException.
     */
    public final int type;
    public final Fragment target;

    public ResultDispatchAction(int type, Fragment target) {
        super(3);
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onPageChanged(int position) {
        switch (this.type) {
            case 0:
                BbsSelectFragment bbsSelectFragment = (BbsSelectFragment) this.target;
                // The default covers a missing argument, so a picker opened without a request key
                // reports no result.
                String key = bbsSelectFragment.requireArguments().getString("ARG_REQUEST_KEY", "");
                Intrinsics.checkNotNullExpressionValue(key, "requireArguments().getString(ARG_REQUEST_KEY, \"\")");
                // Only a blank key skips the result, and a key made only of spaces counts as blank
                // too.
                if (!StringsKt.isBlank(key)) {
                    String key1 = bbsSelectFragment.requireArguments().getString("ARG_REQUEST_KEY", "");
                    Intrinsics.checkNotNullExpressionValue(key1, "requireArguments().getString(ARG_REQUEST_KEY, \"\")");
                    BbsParam bbsParam = bbsSelectFragment.bbsParam;
                    // An unset bbsParam throws here, before the fragment is removed, so the picker
                    // stays on screen.
                    if (bbsParam == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bbsParam");
                        throw null;
                    }
                    Pair paramPair = new Pair("RESULT_BBS_PARAM", bbsParam);
                    // position is boxed into an Integer because bundleOf takes Pair values of any
                    // type.
                    Integer selectedPosition = position;
                    Pair positionPair = new Pair("RESULT_SELECT_POSITION", selectedPosition);
                    // The result bundle holds two entries: RESULT_BBS_PARAM set to the picker's
                    // bbsParam, and RESULT_SELECT_POSITION set to the position argument, so 3
                    // stays 3.
                    FragmentKt.setFragmentResult(bbsSelectFragment, key1, BundleKt.bundleOf(paramPair, positionPair));
                }
                // Removal runs whether or not a result was posted, and commit() applies it
                // asynchronously on the main thread.
                FragmentManager fragmentManager = bbsSelectFragment.getParentFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.remove(bbsSelectFragment);
                transaction.commit();
                return;
            // Same flow as type 0, but the result carries crossingParam under
            // RESULT_CROSSING_PARAM.
            case 1:
                CrossingParamListFragment crossingParamListFragment = (CrossingParamListFragment) this.target;
                key = crossingParamListFragment.requireArguments().getString("ARG_REQUEST_KEY", "");
                Intrinsics.checkNotNullExpressionValue(key, "requireArguments().getString(ARG_REQUEST_KEY, \"\")");
                if (!StringsKt.isBlank(key)) {
                    String key2 = crossingParamListFragment.requireArguments().getString("ARG_REQUEST_KEY", "");
                    Intrinsics.checkNotNullExpressionValue(key2, "requireArguments().getString(ARG_REQUEST_KEY, \"\")");
                    CrossingParam crossingParam = crossingParamListFragment.crossingParam;
                    // As above, an unset crossingParam throws before removal.
                    if (crossingParam == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("crossingParam");
                        throw null;
                    }
                    Pair paramPair = new Pair("RESULT_CROSSING_PARAM", crossingParam);
                    Integer selectedPosition = position;
                    Pair positionPair = new Pair("RESULT_SELECT_POSITION", selectedPosition);
                    FragmentKt.setFragmentResult(crossingParamListFragment, key2, BundleKt.bundleOf(paramPair, positionPair));
                }
                fragmentManager = crossingParamListFragment.getParentFragmentManager();
                transaction = fragmentManager.beginTransaction();
                transaction.remove(crossingParamListFragment);
                transaction.commit();
                return;
            // Any type other than 0 and 1 lands here and returns searchParam under
            // RESULT_SEARCH_PARAM.
            default:
                SearchParamListFragment searchParamListFragment = (SearchParamListFragment) this.target;
                key = searchParamListFragment.requireArguments().getString("ARG_REQUEST_KEY", "");
                Intrinsics.checkNotNullExpressionValue(key, "requireArguments().getString(ARG_REQUEST_KEY, \"\")");
                if (!StringsKt.isBlank(key)) {
                    String key3 = searchParamListFragment.requireArguments().getString("ARG_REQUEST_KEY", "");
                    Intrinsics.checkNotNullExpressionValue(key3, "requireArguments().getString(ARG_REQUEST_KEY, \"\")");
                    SearchParam searchParam = searchParamListFragment.searchParam;
                    if (searchParam == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("searchParam");
                        throw null;
                    }
                    Pair paramPair = new Pair("RESULT_SEARCH_PARAM", searchParam);
                    Integer selectedPosition = position;
                    Pair positionPair = new Pair("RESULT_SELECT_POSITION", selectedPosition);
                    FragmentKt.setFragmentResult(searchParamListFragment, key3, BundleKt.bundleOf(paramPair, positionPair));
                }
                fragmentManager = searchParamListFragment.getParentFragmentManager();
                transaction = fragmentManager.beginTransaction();
                transaction.remove(searchParamListFragment);
                transaction.commit();
                return;
        }
    }

    /** Only the row position is used by this adapter. */
    @Override
    public final void onSettingSelected(app.dto.ActionEvent actionEvent) {
    }

    /**
     * Does nothing when a user is selected here.
     */
    @Override
    public final void onUserSelected(app.dto.UserProfile userProfile) {
    }
}
