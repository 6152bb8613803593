package app.flow.support;

import F3.l_2;

import Q3.p_2;

import b4.T_2;
import b4.c0_2;
import b4.u_2;
import b4.w_2;

import g4.t_2;

import j0.y_2;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.lifecycle.N_2;

import app.dialogs.RecordAdapter;

import app.dto.BbsCategory;
import app.dto.BbsSearchSetting;
import app.dto.BbsSelectOption;
import app.dto.CrossingItem;
import app.dto.CrossingParam;
import dto.Loading;
import app.dto.SearchParam;
import app.dto.SearchSetting;

import app.sync.DetailViewModel;
import app.sync.OneTimeKeyLauncher;
import app.sync.RemoveFavoriteLauncher;

import app.ui.BbsSearchFragment;
import app.ui.BlockListFragment;
import app.ui.CrossingSettingFragment;
import app.ui.FavoriteListFragment;
import app.ui.ListFragment2;
import app.ui.PostDetailAdapter;
import app.ui.PostFormFragment;
import app.ui.SearchSettingFragment;
import app.ui.SucceedFragment;

import profile.ConfirmChoice;

import java.io.Serializable;
import java.util.List;

import net.melvodex.view.ui.StartupActivity;

import x0.z_2;

/**
 * The kind chooses the branch in h, and target must be of the type that branch casts to, or a
 * ClassCastException is thrown. Any kind outside 0 to 7 falls to the default branch.
 */
public final class FragmentResultHandler extends R3.i implements p_2 {

    public final int kind;
    public final Object target;

    public FragmentResultHandler(int kind, Object target) {
        super(2);
        this.kind = kind;
        this.target = target;
    }

    public final Object h(Object obj, Object obj2) {
        String result;
        Bundle bundle;
        switch(this.kind) {
            // Fold step over context elements. Each element the collecting context also holds adds
            // one to the count. A mismatch returns Integer.MIN_VALUE, and the count stays far
            // negative afterwards: three elements with a mismatch at the second end at MIN_VALUE +
            // 1, never a valid count.
            case 0: {
                int i = ((Number) obj).intValue();
                I3.g_2 element = (I3.g_2)obj2;
                I3.h_2 key = element.getKey();

                I3.g_2 collectElement = ((f4.h_2)this.target).o.p(key);
                // The job element is matched by ancestry, not identity, so emitting from a scope
                // coroutine nested under the collecting job is still accepted.
                if(key == u_2.b) {
                    T_2 job = (T_2)collectElement;
                    T_2 collectJob = (T_2)element;
                    // Walk up through scope coroutines until the collecting job or another job is reached
                    while(collectJob != null && collectJob != job &&(collectJob instanceof t_2)) {
                        // A missing parent handle ends the walk with null.
                        b4.i parentHandle = (b4.i)(c0_2.b.get((c0_2)collectJob));
                        collectJob = parentHandle != null ? parentHandle.getParent() : null;
                    }
                    T_2 coroutineParent = collectJob;
                    // The walk stops at a job that is not a scope coroutine. If that job is not
                    // the collecting job, the emission came from a different coroutine and is
                    // rejected.
                    if(coroutineParent != job) {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + coroutineParent + ", expected child of "+job +".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use \'channelFlow\' builder instead of \'flow\'").toString());
                    }
                    // When both jobs are null the check passes, but the count is not increased.
                    if(job != null) {
                        return i + 1;
                    }
                    return i;
                }
                // Every other element must be the very same instance held by the collecting
                // context.
                if(element != collectElement) {
                    return Integer.MIN_VALUE;
                }
                return i + 1;
            }
            case 1: {
                result = (String)obj;
                bundle = (Bundle)obj2;
                R3.h_2.f(result, "<anonymous parameter 0>");
                R3.h_2.f(bundle, "bundle");
                // A missing position reads as 0.
                int resultSelectPosition = bundle.getInt("RESULT_SELECT_POSITION",0);
                // API 33 and above take the typed lookup. Older releases fall back to the untyped
                // call and a cast.
                Serializable oSerializable = Build.VERSION.SDK_INT >= 33 ? bundle.getSerializable("RESULT_BBS_PARAM", BbsSelectOption.class) : (Serializable)bundle.getSerializable("RESULT_BBS_PARAM");
                BbsSelectOption bbsSelect = (BbsSelectOption)oSerializable;
                // A missing or unreadable parameter leaves the fragment unchanged.
                if(bbsSelect != null) {
                    BbsSearchFragment fragment = (BbsSearchFragment)this.target;
                    // Dispatch is by ordinal, so reordering the enum constants reroutes these
                    // results.
                    switch(bbsSelect.ordinal()) {
                        case 0:
                            fragment.updateSearchParam(1, resultSelectPosition, -1);
                            break;
                        case 1:
                            // Stores the first pick, then opens the maximum picker. Its result
                            // arrives in the following case.
                            fragment.selectedIndex = resultSelectPosition;
                            fragment.openSearchResult(BbsSelectOption.MAX_AGE, "");
                            break;
                        case 2:
                            // The lower pick becomes the minimum. Positions map to values by
                            // adding 17, and 0 means unset. With a stored 5: pick 3 gives (20,
                            // 22), pick 8 gives (22, 25), pick 0 gives (22, 0).
                            if(resultSelectPosition >= 1 && resultSelectPosition < fragment.selectedIndex) {
                                fragment.updateSearchParam(2, resultSelectPosition + 17, fragment.selectedIndex > 0 ? fragment.selectedIndex + 17 : 0);
                            } else {
                                fragment.updateSearchParam(2, fragment.selectedIndex > 0 ? fragment.selectedIndex + 17 : 0, resultSelectPosition > 0 ? resultSelectPosition + 17 : 0);
                            }
                            break;
                        case 3:
                            fragment.updateSearchParam(3, resultSelectPosition, -1);
                            break;
                        case 4:
                            fragment.selectedIndex = resultSelectPosition;
                            fragment.openSearchResult(BbsSelectOption.MAX_HEIGHT, "");
                            break;
                        case 5:
                            // Same range rule with an offset of 130. With a stored 4, pick 2 gives
                            // (132, 134).
                            if(resultSelectPosition >= 1 && resultSelectPosition < fragment.selectedIndex) {
                                fragment.updateSearchParam(5, resultSelectPosition + 130, fragment.selectedIndex > 0 ? fragment.selectedIndex + 130 : 0);
                            } else {
                                fragment.updateSearchParam(5, fragment.selectedIndex > 0 ? fragment.selectedIndex + 130 : 0, resultSelectPosition > 0 ? resultSelectPosition + 130 : 0);
                            }
                            break;
                        case 6:
                            fragment.updateSearchParam(6, resultSelectPosition, -1);
                            break;
                        case 7:
                            fragment.updateSearchParam(7, resultSelectPosition, -1);
                            break;
                        case 8:
                            fragment.updateSearchParam(8, resultSelectPosition, -1);
                            break;
                        case 9:
                            fragment.updateSearchParam(9, resultSelectPosition, -1);
                            break;
                        case 10:
                            fragment.updateSearchParam(10, resultSelectPosition, -1);
                            break;
                        case 11: {
                            for(BbsSearchSetting bbsSetting : (List<BbsSearchSetting>) fragment.settingList) {
                                if(bbsSetting.type == 11) {
                                    // Every setting of type 11 gets the text. A missing key writes
                                    // an empty string.
                                    bbsSetting.stringValue = bundle.getString("RESULT_SEARCH_TEXT", "");
                                }
                            }
                            PostDetailAdapter listAdapter = fragment.bbsSearchSettingListAdapter;
                            // An adapter that was never assigned aborts with an exception, and the
                            // list is not updated.
                            if(listAdapter == null) {
                                R3.h_2.l("bbsSearchSettingListAdapter");
                                throw null;
                            }
                            // The adapter must receive the edited list before c() is called on it.
                            listAdapter.items = fragment.settingList;
                            z_2 settingAdapter = fragment.bbsSearchSettingListAdapter;
                            if(settingAdapter == null) {
                                R3.h_2.l("bbsSearchSettingListAdapter");
                                throw null;
                            }
                            settingAdapter.c();
                            break;
                        }
                        case 12: {
                            for(BbsSearchSetting bbsSetting : (List<BbsSearchSetting>) fragment.settingList) {
                                if(bbsSetting.type == 4) {
                                    // Positions are 1-based against categories. Position 2 takes
                                    // categories[1]. A position of 0, or one beyond the list size,
                                    // stores 0.
                                    bbsSetting.value = resultSelectPosition > 0 && fragment.categories.size() >= resultSelectPosition ? ((BbsCategory) fragment.categories.get(resultSelectPosition - 1)).categoryId : 0;
                                }
                            }
                            PostDetailAdapter listAdapter = fragment.bbsSearchSettingListAdapter;
                            if(listAdapter == null) {
                                R3.h_2.l("bbsSearchSettingListAdapter");
                                throw null;
                            }
                            listAdapter.items = fragment.settingList;
                            z_2 settingAdapter = fragment.bbsSearchSettingListAdapter;
                            if(settingAdapter == null) {
                                R3.h_2.l("bbsSearchSettingListAdapter");
                                throw null;
                            }
                            settingAdapter.c();
                            break;
                        }
                        default:
                            break;
                    }
                }
                return l_2.a;
            }
            case 2: {
                result = (String)obj;
                bundle = (Bundle)obj2;
                R3.h_2.f(result, "<anonymous parameter 0>");
                R3.h_2.f(bundle, "<anonymous parameter 1>");
                ListFragment2 listFragment = (ListFragment2)this.target;
                DetailViewModel viewModel = (DetailViewModel)listFragment.viewModel.getValue();
                int bookId = listFragment.state.bookId;
                androidx.lifecycle.z_2 loadState = viewModel.loadState;
                Object current = loadState.d();
                Loading loading = Loading.INSTANCE;
                // Only start loading when a load is not already in progress
                if(!R3.h_2.a(current, loading)) {
                    // Loading is marked before the launch, so a second result that arrives
                    // meanwhile starts no duplicate load.
                    loadState.i(loading);
                    w_2.k(N_2.g(viewModel), null, new OneTimeKeyLauncher(viewModel, bookId, null), 3);
                }
                return l_2.a;
            }
            case 3: {
                result = (String)obj;
                bundle = (Bundle)obj2;
                R3.h_2.f(result, "<anonymous parameter 0>");
                R3.h_2.f(bundle, "bundle");
                int resultSelectPosition = bundle.getInt("RESULT_SELECT_POSITION",0);
                Serializable oSerializable = Build.VERSION.SDK_INT >= 33 ? bundle.getSerializable("RESULT_CROSSING_PARAM", CrossingParam.class) : (Serializable)bundle.getSerializable("RESULT_CROSSING_PARAM");
                CrossingParam crossingParam = (CrossingParam)oSerializable;
                if(crossingParam != null) {
                    CrossingSettingFragment fragment = (CrossingSettingFragment)this.target;
                    // Ordinals do not map in order to parameter indexes. For example, 1 goes to 3
                    // and 4 goes to 2.
                    switch(crossingParam.ordinal()) {
                        case 0:
                            fragment.updateParam(1, resultSelectPosition, -1);
                            break;
                        case 1:
                            fragment.updateParam(3, resultSelectPosition, -1);
                            break;
                        case 2:
                            // Stores the first pick, then opens the maximum picker.
                            fragment.selectedIndex = resultSelectPosition;
                            fragment.openSearch(CrossingParam.MAX_AGE, "");
                            break;
                        case 3:
                            // Same range rule with an offset of 17. Stored 6 with pick 2 gives
                            // (19, 23).
                            if(resultSelectPosition >= 1 && resultSelectPosition < fragment.selectedIndex) {
                                fragment.updateParam(4, resultSelectPosition + 17, fragment.selectedIndex > 0 ? fragment.selectedIndex + 17 : 0);
                            } else {
                                fragment.updateParam(4, fragment.selectedIndex > 0 ? fragment.selectedIndex + 17 : 0, resultSelectPosition > 0 ? resultSelectPosition + 17 : 0);
                            }
                            break;
                        case 4:
                            fragment.updateParam(2, resultSelectPosition, -1);
                            break;
                        case 5:
                            fragment.selectedIndex = resultSelectPosition;
                            fragment.openSearch(CrossingParam.MAX_HEIGHT, "");
                            break;
                        case 6:
                            // This range uses an offset of 129, not 130. Stored 3 with pick 5
                            // gives (132, 134).
                            if(resultSelectPosition >= 1 && resultSelectPosition < fragment.selectedIndex) {
                                fragment.updateParam(5, resultSelectPosition + 129, fragment.selectedIndex > 0 ? fragment.selectedIndex + 129 : 0);
                            } else {
                                fragment.updateParam(5, fragment.selectedIndex > 0 ? fragment.selectedIndex + 129 : 0, resultSelectPosition > 0 ? resultSelectPosition + 129 : 0);
                            }
                            break;
                        case 7:
                            fragment.updateParam(6, resultSelectPosition, -1);
                            break;
                        case 8:
                            fragment.updateParam(7, resultSelectPosition, -1);
                            break;
                        case 9:
                            fragment.updateParam(8, resultSelectPosition, -1);
                            break;
                        case 10:
                            fragment.updateParam(9, resultSelectPosition, -1);
                            break;
                        case 11:
                            fragment.updateParam(10, resultSelectPosition, -1);
                            break;
                        case 12: {
                            for(CrossingItem crossingItem : (List<CrossingItem>) fragment.items) {
                                // Ordinal 12 fills items of type 11, and ordinal 14 fills items of
                                // type 13.
                                if(crossingItem.type == 11) {
                                    crossingItem.stringValue = bundle.getString("RESULT_SEARCH_TEXT", "");
                                }
                            }
                            RecordAdapter crossingAdapter = fragment.crossingSettingListAdapter;
                            if(crossingAdapter == null) {
                                R3.h_2.l("crossingSettingListAdapter");
                                throw null;
                            }
                            crossingAdapter.items = fragment.items;
                            z_2 recyclerAdapter = fragment.crossingSettingListAdapter;
                            if(recyclerAdapter == null) {
                                R3.h_2.l("crossingSettingListAdapter");
                                throw null;
                            }
                            recyclerAdapter.c();
                            break;
                        }
                        case 13:
                            fragment.updateParam(12, resultSelectPosition, -1);
                            break;
                        case 14: {
                            for(CrossingItem crossingItem : (List<CrossingItem>) fragment.items) {
                                if(crossingItem.type == 13) {
                                    crossingItem.stringValue = bundle.getString("RESULT_SEARCH_TEXT", "");
                                }
                            }
                            RecordAdapter crossingAdapter = fragment.crossingSettingListAdapter;
                            if(crossingAdapter == null) {
                                R3.h_2.l("crossingSettingListAdapter");
                                throw null;
                            }
                            crossingAdapter.items = fragment.items;
                            z_2 recyclerAdapter = fragment.crossingSettingListAdapter;
                            if(recyclerAdapter == null) {
                                R3.h_2.l("crossingSettingListAdapter");
                                throw null;
                            }
                            recyclerAdapter.c();
                            break;
                        }
                        default:
                            break;
                    }
                }
                return l_2.a;
            }
            case 4: {
                result = (String)obj;
                bundle = (Bundle)obj2;
                R3.h_2.f(result, "<anonymous parameter 0>");
                R3.h_2.f(bundle, "<anonymous parameter 1>");
                FavoriteListFragment favoriteFragment = (FavoriteListFragment)this.target;
                DetailViewModel viewModel = favoriteFragment.getViewModel();
                int bookId = favoriteFragment.initialState.bookId;
                androidx.lifecycle.z_2 removeState = viewModel.removeState;
                Object current = removeState.d();
                Loading loading = Loading.INSTANCE;
                // Same guard as the load case, so only one removal runs while removal is in
                // progress.
                if(!R3.h_2.a(current, loading)) {
                    removeState.i(loading);
                    w_2.k(N_2.g(viewModel), null, new RemoveFavoriteLauncher(viewModel, bookId, null), 3);
                }
                return l_2.a;
            }
            case 5: {
                result = (String)obj;
                bundle = (Bundle)obj2;
                R3.h_2.f(result, "<anonymous parameter 0>");
                R3.h_2.f(bundle, "bundle");
                int resultSelectedKey = bundle.getInt("RESULT_SELECTED_KEY",0);
                // Only keys 0 and 2 are handled. Any other key, including a missing key read as
                // 0's neighbour 1, is ignored.
                if(resultSelectedKey == 0) {
                    ((PostFormFragment)this.target).pickFileLauncher.a(ConfirmChoice.NO);
                } else if(resultSelectedKey == 2) {
                    ((PostFormFragment)this.target).pickFileLauncher.a(ConfirmChoice.YES);
                }
                return l_2.a;
            }
            case 6: {
                result = (String)obj;
                bundle = (Bundle)obj2;
                R3.h_2.f(result, "<anonymous parameter 0>");
                R3.h_2.f(bundle, "<anonymous parameter 1>");
                // Starts StartupActivity, then finishes the current activity.
                y_2 fragment = (SucceedFragment)this.target;
                Intent intent = new Intent(fragment.l(), StartupActivity.class);
                intent.setFlags(268468224);
                fragment.X(intent);
                Activity activity = fragment.l();
                // The activity from l() can be null, and finish is then skipped.
                if(activity != null) {
                    activity.finish();
                }
                return l_2.a;
            }
            case 7: {
                result = (String)obj;
                bundle = (Bundle)obj2;
                R3.h_2.f(result, "<anonymous parameter 0>");
                R3.h_2.f(bundle, "bundle");
                int resultSelectPosition = bundle.getInt("RESULT_SELECT_POSITION",0);
                Serializable oSerializable = Build.VERSION.SDK_INT >= 33 ? bundle.getSerializable("RESULT_SEARCH_PARAM", SearchParam.class) : (Serializable)bundle.getSerializable("RESULT_SEARCH_PARAM");
                SearchParam searchParam = (SearchParam)oSerializable;
                if(searchParam != null) {
                    SearchSettingFragment fragment = (SearchSettingFragment)this.target;
                    // Ordinals do not map in order to setting indexes. For example, 7 goes to 8
                    // and 8 goes to 5.
                    switch(searchParam.ordinal()) {
                        case 0:
                            fragment.updateSearchSetting(1, resultSelectPosition, -1);
                            break;
                        case 1:
                            fragment.pageIndex = resultSelectPosition;
                            fragment.openSearchFragment(SearchParam.MAX_AGE, "");
                            break;
                        case 2:
                            // Same range rule with an offset of 17 and pageIndex as the stored
                            // pick.
                            if(resultSelectPosition >= 1 && resultSelectPosition < fragment.pageIndex) {
                                fragment.updateSearchSetting(2, resultSelectPosition + 17, fragment.pageIndex > 0 ? fragment.pageIndex + 17 : 0);
                            } else {
                                fragment.updateSearchSetting(2, fragment.pageIndex > 0 ? fragment.pageIndex + 17 : 0, resultSelectPosition > 0 ? resultSelectPosition + 17 : 0);
                            }
                            break;
                        case 3:
                            fragment.updateSearchSetting(3, resultSelectPosition, -1);
                            break;
                        case 4:
                            fragment.pageIndex = resultSelectPosition;
                            fragment.openSearchFragment(SearchParam.MAX_HEIGHT, "");
                            break;
                        case 5:
                            // Same range rule with an offset of 129. Stored 2 with pick 7 gives
                            // (131, 136).
                            if(resultSelectPosition >= 1 && resultSelectPosition < fragment.pageIndex) {
                                fragment.updateSearchSetting(4, resultSelectPosition + 129, fragment.pageIndex > 0 ? fragment.pageIndex + 129 : 0);
                            } else {
                                fragment.updateSearchSetting(4, fragment.pageIndex > 0 ? fragment.pageIndex + 129 : 0, resultSelectPosition > 0 ? resultSelectPosition + 129 : 0);
                            }
                            break;
                        case 6:
                            fragment.updateSearchSetting(6, resultSelectPosition, -1);
                            break;
                        case 7:
                            fragment.updateSearchSetting(8, resultSelectPosition, -1);
                            break;
                        case 8:
                            fragment.updateSearchSetting(5, resultSelectPosition, -1);
                            break;
                        case 9:
                            fragment.updateSearchSetting(7, resultSelectPosition, -1);
                            break;
                        case 10:
                            fragment.updateSearchSetting(9, resultSelectPosition, -1);
                            break;
                        case 11: {
                            for(SearchSetting searchSetting : (List<SearchSetting>) fragment.searchSettings) {
                                // Free text goes to settings of type 10 here, unlike type 11 in
                                // the other screens.
                                if(searchSetting.type == 10) {
                                    searchSetting.stringValue = bundle.getString("RESULT_SEARCH_TEXT", "");
                                }
                            }
                            RecordAdapter searchSettingAdapter = fragment.searchSettingListAdapter;
                            if(searchSettingAdapter == null) {
                                R3.h_2.l("searchSettingListAdapter");
                                throw null;
                            }
                            searchSettingAdapter.items = fragment.searchSettings;
                            z_2 settingListAdapter = fragment.searchSettingListAdapter;
                            if(settingListAdapter == null) {
                                R3.h_2.l("searchSettingListAdapter");
                                throw null;
                            }
                            settingListAdapter.c();
                            break;
                        }
                        case 12:
                            fragment.updateSearchSetting(11, resultSelectPosition, -1);
                            break;
                        default:
                            break;
                    }
                }
                return l_2.a;
            }
            // Every unmatched kind lands here and casts target to BlockListFragment. It starts
            // StartupActivity and finishes the current activity when there is one.
            default: {
                result = (String)obj;
                bundle = (Bundle)obj2;
                R3.h_2.f(result, "<anonymous parameter 0>");
                R3.h_2.f(bundle, "<anonymous parameter 1>");
                y_2 fragment = (BlockListFragment)this.target;
                Intent blockListIntent = new Intent(fragment.l(), StartupActivity.class);
                blockListIntent.setFlags(268468224);
                fragment.X(blockListIntent);
                Activity activity = fragment.l();
                if(activity != null) {
                    activity.finish();
                }
                return l_2.a;
            }
        }
    }

}
