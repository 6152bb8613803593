package app.ui;

import app.billing2.MixedUserAdapter;
import F3.Pair;
import G4.BundleCreator;
import H0.FragmentKt;
import R3.Intrinsics;
import j0.BackStackRecord;
import j0.Fragment;
import j0.FragmentManager;
import model.BbsParam;
import app.dto.CrossingParam;
import app.dto.SearchParam;

/**
 * One class serves three list fragments, and type selects which one target must be. 0 is bbs
 * select, 1 is crossing list, and any other value is search param list.
 */
public final class ResultDispatchAction extends MixedUserAdapter {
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
                String key = bbsSelectFragment.R().getString("ARG_REQUEST_KEY", "");
                Intrinsics.e(key, "requireArguments().getString(ARG_REQUEST_KEY, \"\")");
                // An empty request key means no caller registered for a result, so nothing is
                // posted, but the fragment is still removed.
                if (!Z3.n_2.H(key)) {
                    String key1 = bbsSelectFragment.R().getString("ARG_REQUEST_KEY", "");
                    Intrinsics.e(key1, "requireArguments().getString(ARG_REQUEST_KEY, \"\")");
                    BbsParam bbsParam = bbsSelectFragment.bbsParam;
                    // The param must have been set before selection. If it is not, this throws
                    // instead of sending a partial result.
                    if (bbsParam == null) {
                        Intrinsics.l("bbsParam");
                        throw null;
                    }
                    Pair paramPair = new Pair("RESULT_BBS_PARAM", bbsParam);
                    Integer selectedPosition = position;
                    Pair positionPair = new Pair("RESULT_SELECT_POSITION", selectedPosition);
                    // The bundle holds the param and the picked index under
                    // RESULT_SELECT_POSITION, keyed by the caller's request key.
                    FragmentKt.setFragmentResult(bbsSelectFragment, key1, BundleCreator.createBundle(paramPair, positionPair));
                }
                // The result is posted before removal, so the listener gets it even though this
                // fragment is going away.
                FragmentManager fragmentManager = bbsSelectFragment.p();
                BackStackRecord transaction = new BackStackRecord(fragmentManager);
                transaction.h(bbsSelectFragment);
                // Committing this removal transaction is what closes the list, with or without a
                // result.
                transaction.e(false);
                return;
            case 1:
                CrossingListFragment crossingListFragment = (CrossingListFragment) this.target;
                key = crossingListFragment.R().getString("ARG_REQUEST_KEY", "");
                Intrinsics.e(key, "requireArguments().getString(ARG_REQUEST_KEY, \"\")");
                if (!Z3.n_2.H(key)) {
                    String key2 = crossingListFragment.R().getString("ARG_REQUEST_KEY", "");
                    Intrinsics.e(key2, "requireArguments().getString(ARG_REQUEST_KEY, \"\")");
                    CrossingParam crossingParam = crossingListFragment.crossingParam;
                    if (crossingParam == null) {
                        Intrinsics.l("crossingParam");
                        throw null;
                    }
                    Pair paramPair = new Pair("RESULT_CROSSING_PARAM", crossingParam);
                    Integer selectedPosition = position;
                    Pair positionPair = new Pair("RESULT_SELECT_POSITION", selectedPosition);
                    FragmentKt.setFragmentResult(crossingListFragment, key2, BundleCreator.createBundle(paramPair, positionPair));
                }
                fragmentManager = crossingListFragment.p();
                transaction = new BackStackRecord(fragmentManager);
                transaction.h(crossingListFragment);
                transaction.e(false);
                return;
            default:
                SearchParamListFragment searchParamListFragment = (SearchParamListFragment) this.target;
                key = searchParamListFragment.R().getString("ARG_REQUEST_KEY", "");
                Intrinsics.e(key, "requireArguments().getString(ARG_REQUEST_KEY, \"\")");
                if (!Z3.n_2.H(key)) {
                    String key3 = searchParamListFragment.R().getString("ARG_REQUEST_KEY", "");
                    Intrinsics.e(key3, "requireArguments().getString(ARG_REQUEST_KEY, \"\")");
                    SearchParam searchParam = searchParamListFragment.searchParam;
                    if (searchParam == null) {
                        Intrinsics.l("searchParam");
                        throw null;
                    }
                    Pair paramPair = new Pair("RESULT_SEARCH_PARAM", searchParam);
                    Integer selectedPosition = position;
                    Pair positionPair = new Pair("RESULT_SELECT_POSITION", selectedPosition);
                    FragmentKt.setFragmentResult(searchParamListFragment, key3, BundleCreator.createBundle(paramPair, positionPair));
                }
                fragmentManager = searchParamListFragment.p();
                transaction = new BackStackRecord(fragmentManager);
                transaction.h(searchParamListFragment);
                transaction.e(false);
                return;
        }
    }
}
