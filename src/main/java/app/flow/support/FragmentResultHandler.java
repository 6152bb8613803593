/*
 * Routes a fragment result (a request key plus a result Bundle) to one of eight handlers, chosen
 * by the kind fixed at construction, each acting on the target it casts to its own fragment type.
 * The three settings handlers read a selected position and an enum parameter from the bundle, then
 * either update the fragment's settings, open a further picker, or copy search text into matching
 * rows and refresh the list. Two handlers start a coroutine in a view model's scope, guarded by
 * that view model's LiveData state. One handler starts a file picker, and the last two restart
 * StartupActivity in a cleared task.
 */
package app.flow.support;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.fragment.app.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.dialogs.RecordAdapter;

import app.dto.BbsCategory;
import app.dto.BbsSearchSetting;
import app.dto.BbsParam;
import app.dto.CrossingItem;
import app.dto.CrossingParam;
import app.dto.Idle;
import app.dto.SearchParam;
import app.dto.SearchSetting;

import app.sync.DetailViewModel;
import app.sync.UnblockLauncher;
import app.sync.RemoveFavoriteLauncherKt;

import app.ui.BbsSearchFragment;
import app.ui.AccountSucceedFragment;
import app.ui.CrossingSettingFragment;
import app.ui.FavoriteListFragment;
import app.ui.BlockedUserListFragment;
import app.ui.PostDetailAdapter;
import app.ui.HomeFragment;
import app.ui.SearchSettingFragment;
import app.ui.SucceedFragment;


import java.io.Serializable;
import java.util.List;

import net.melvodex.view.ui.StartupActivity;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The kind chooses the branch in invoke, and target must be of the type that branch casts to, or a
 * ClassCastException is thrown. Any kind outside 1 to 7 falls to the default branch.
 */
public final class FragmentResultHandler extends Lambda<Unit> implements Function2<String, Bundle, Unit> {

    /**
     * Fixed per instance and read only in invoke; kinds 1 to 7 each have their own branch.
     */
    public final int kind;
    /**
     * Receiver of the result; it is cast inside invoke, so its runtime type must match what the
     * chosen branch expects.
     */
    public final Object target;

    /**
     * Both values are final, so a handler always serves one result kind for one target.
     */
    public FragmentResultHandler(int kind, Object target) {
        // Passes arity two to the Lambda base, matching the two parameters of Function2.
        super(2);
        this.kind = kind;
        this.target = target;
    }

    /**
     * Always returns Unit.INSTANCE. Every branch null-checks both parameters first, but no branch
     * reads the request key after that check, so the same handler reacts alike to any key it is
     * registered for.
     */
    @Override
    public final Unit invoke(String key, Bundle resultBundle) {
        String requestKey;
        Bundle bundle;
        // Only this switch reads kind, and it runs again on every call, so one instance can take
        // repeated results.
        switch(this.kind) {
            case 1: {
                requestKey = key;
                bundle = resultBundle;
                // Throws at once if the argument is null, before the target is cast or touched.
                Intrinsics.checkNotNullParameter(requestKey, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(bundle, "bundle");
                // A missing position reads as 0, which the range branches below treat as no value
                // chosen.
                int resultSelectPosition = bundle.getInt("RESULT_SELECT_POSITION",0);
                // API 33 and later use the typed getSerializable overload; older releases use the
                // untyped call, whose result the next line casts.
                Serializable serializable = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? bundle.getSerializable("RESULT_BBS_PARAM", BbsParam.class) : bundle.getSerializable("RESULT_BBS_PARAM");
                // A value of another type under this key makes the cast throw ClassCastException.
                BbsParam bbsSelect = (BbsParam)serializable;
                // With no parameter in the bundle the result is ignored and the fragment is left
                // unchanged.
                if(bbsSelect != null) {
                    BbsSearchFragment fragment = (BbsSearchFragment)this.target;
                    // The branch depends on the enum's declaration order, so reordering or
                    // inserting BbsParam constants changes which update runs.
                    switch(bbsSelect.ordinal()) {
                        case 0:
                            // Single-value updates pass -1 as the third argument, while the range
                            // branches pass a second bound there.
                            fragment.updateSearchParam(1, resultSelectPosition, -1);
                            break;
                        case 1:
                            // Stores the first pick before opening the next picker; the range
                            // branch for ordinal 2 compares the new pick with this stored index.
                            fragment.setSelectedIndex(resultSelectPosition);
                            fragment.openSearchResult(BbsParam.MAX_AGE, "");
                            break;
                        case 2:
                            // Orders the two picks so the smaller one comes first, adding 17 to
                            // each and mapping 0 to 0. Stored 5 and new 3 give (2, 20, 22); stored
                            // 5 and new 8 fall to the else branch and give (2, 22, 25); new 0
                            // gives (2, 22, 0).
                            if(resultSelectPosition >= 1 && resultSelectPosition < fragment.getSelectedIndex()) {
                                fragment.updateSearchParam(2, resultSelectPosition + 17, fragment.getSelectedIndex() > 0 ? fragment.getSelectedIndex() + 17 : 0);
                            } else {
                                fragment.updateSearchParam(2, fragment.getSelectedIndex() > 0 ? fragment.getSelectedIndex() + 17 : 0, resultSelectPosition > 0 ? resultSelectPosition + 17 : 0);
                            }
                            break;
                        case 3:
                            fragment.updateSearchParam(3, resultSelectPosition, -1);
                            break;
                        case 4:
                            fragment.setSelectedIndex(resultSelectPosition);
                            fragment.openSearchResult(BbsParam.MAX_HEIGHT, "");
                            break;
                        case 5:
                            // Same ordering as above with an offset of 130: stored 10 and new 4
                            // give (5, 134, 140); stored 0 and new 4 fail the test and give (5, 0,
                            // 134).
                            if(resultSelectPosition >= 1 && resultSelectPosition < fragment.getSelectedIndex()) {
                                fragment.updateSearchParam(5, resultSelectPosition + 130, fragment.getSelectedIndex() > 0 ? fragment.getSelectedIndex() + 130 : 0);
                            } else {
                                fragment.updateSearchParam(5, fragment.getSelectedIndex() > 0 ? fragment.getSelectedIndex() + 130 : 0, resultSelectPosition > 0 ? resultSelectPosition + 130 : 0);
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
                            // Writes the returned text into every setting row of type 11; a bundle
                            // without RESULT_SEARCH_TEXT stores an empty string.
                            for(BbsSearchSetting bbsSetting : (List<BbsSearchSetting>) fragment.getSettingList()) {
                                if(bbsSetting.type == 11) {
                                    bbsSetting.stringValue = bundle.getString("RESULT_SEARCH_TEXT", "");
                                }
                            }
                            // The adapter field is checked before use; if it was never set, the
                            // call throws UninitializedPropertyAccessException, and the throw null
                            // after it only ends the branch for Java's flow checks and is never
                            // reached.
                            PostDetailAdapter listAdapter = fragment.bbsSearchSettingListAdapter;
                            if(listAdapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("bbsSearchSettingListAdapter");
                                throw null;
                            }
                            // Hands the adapter the fragment's own list, the same list just edited
                            // in the loop.
                            listAdapter.items = fragment.getSettingList();
                            RecyclerView.Adapter settingAdapter = fragment.bbsSearchSettingListAdapter;
                            if(settingAdapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("bbsSearchSettingListAdapter");
                                throw null;
                            }
                            // Rebinds every row, because the loop does not track which rows it
                            // changed.
                            settingAdapter.notifyDataSetChanged();
                            break;
                        }
                        case 12: {
                            for(BbsSearchSetting bbsSetting : (List<BbsSearchSetting>) fragment.getSettingList()) {
                                // Only rows of type 4 receive the chosen category id.
                                if(bbsSetting.type == 4) {
                                    // The position is 1-based into the category list. With three
                                    // categories, position 2 gives the id of element 1, while
                                    // position 0 or 4 gives 0.
                                    bbsSetting.intValue1 = resultSelectPosition > 0 && fragment.getCategories().size() >= resultSelectPosition ? ((BbsCategory) fragment.getCategories().get(resultSelectPosition - 1)).categoryId : 0;
                                }
                            }
                            // Same adapter check and refresh as in the text branch above.
                            PostDetailAdapter listAdapter = fragment.bbsSearchSettingListAdapter;
                            if(listAdapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("bbsSearchSettingListAdapter");
                                throw null;
                            }
                            listAdapter.items = fragment.getSettingList();
                            RecyclerView.Adapter settingAdapter = fragment.bbsSearchSettingListAdapter;
                            if(settingAdapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("bbsSearchSettingListAdapter");
                                throw null;
                            }
                            settingAdapter.notifyDataSetChanged();
                            break;
                        }
                        default:
                            break;
                    }
                }
                return Unit.INSTANCE;
            }
            case 2: {
                requestKey = key;
                bundle = resultBundle;
                Intrinsics.checkNotNullParameter(requestKey, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(bundle, "<anonymous parameter 1>");
                // The bundle's contents are ignored here; only the arrival of the result triggers
                // the work.
                BlockedUserListFragment listFragment = (BlockedUserListFragment)this.target;
                DetailViewModel viewModel = listFragment.getViewModel();
                // The user id is read once, here, so the launched work keeps this value even if
                // the profile changes later.
                int userId = listFragment.getUserProfile().userId;
                MutableLiveData loadState = viewModel.loadingLiveData;
                // LiveData setValue must be called on the main thread, so this branch relies on
                // fragment results being delivered there.
                Object current = loadState.getValue();
                Idle loading = Idle.INSTANCE;
                // Only start loading when a load is not already in progress
                if(!Intrinsics.areEqual(current, loading)) {
                    // The state is set before the launch, so a second result that arrives while it
                    // still equals Idle.INSTANCE launches nothing.
                    loadState.setValue(loading);
                    // The coroutine runs in viewModelScope, so it is cancelled when the view model
                    // is cleared; each run builds a new UnblockLauncher for the captured user id.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new UnblockLauncher(viewModel, userId).run(continuation));
                }
                return Unit.INSTANCE;
            }
            case 3: {
                requestKey = key;
                bundle = resultBundle;
                Intrinsics.checkNotNullParameter(requestKey, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(bundle, "bundle");
                int resultSelectPosition = bundle.getInt("RESULT_SELECT_POSITION",0);
                // Same typed or untyped read as in the board branch, under the
                // RESULT_CROSSING_PARAM key.
                Serializable serializable = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? bundle.getSerializable("RESULT_CROSSING_PARAM", CrossingParam.class) : bundle.getSerializable("RESULT_CROSSING_PARAM");
                CrossingParam crossingParam = (CrossingParam)serializable;
                if(crossingParam != null) {
                    CrossingSettingFragment fragment = (CrossingSettingFragment)this.target;
                    // Ordinals do not match the codes passed to updateParam one to one; for
                    // example ordinal 1 sends code 3 and ordinal 4 sends code 2.
                    switch(crossingParam.ordinal()) {
                        case 0:
                            fragment.updateParam(1, resultSelectPosition, -1);
                            break;
                        case 1:
                            fragment.updateParam(3, resultSelectPosition, -1);
                            break;
                        case 2:
                            // Stores the first pick; the ordinal 3 branch below compares against
                            // it.
                            fragment.setSelectedIndex(resultSelectPosition);
                            fragment.openSearch(CrossingParam.MAX_AGE, "");
                            break;
                        case 3:
                            // Same smaller-first ordering with offset 17: stored 6 and new 2 give
                            // (4, 19, 23); new 0 gives (4, 23, 0).
                            if(resultSelectPosition >= 1 && resultSelectPosition < fragment.getSelectedIndex()) {
                                fragment.updateParam(4, resultSelectPosition + 17, fragment.getSelectedIndex() > 0 ? fragment.getSelectedIndex() + 17 : 0);
                            } else {
                                fragment.updateParam(4, fragment.getSelectedIndex() > 0 ? fragment.getSelectedIndex() + 17 : 0, resultSelectPosition > 0 ? resultSelectPosition + 17 : 0);
                            }
                            break;
                        case 4:
                            fragment.updateParam(2, resultSelectPosition, -1);
                            break;
                        case 5:
                            fragment.setSelectedIndex(resultSelectPosition);
                            fragment.openSearch(CrossingParam.MAX_HEIGHT, "");
                            break;
                        case 6:
                            // Offset 129 here: stored 3 and new 1 give (5, 130, 132); stored 0 and
                            // new 2 give (5, 0, 131).
                            if(resultSelectPosition >= 1 && resultSelectPosition < fragment.getSelectedIndex()) {
                                fragment.updateParam(5, resultSelectPosition + 129, fragment.getSelectedIndex() > 0 ? fragment.getSelectedIndex() + 129 : 0);
                            } else {
                                fragment.updateParam(5, fragment.getSelectedIndex() > 0 ? fragment.getSelectedIndex() + 129 : 0, resultSelectPosition > 0 ? resultSelectPosition + 129 : 0);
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
                            // Text from the bundle goes only to items of type 11, then the whole
                            // list is handed back to the adapter and refreshed.
                            for(CrossingItem crossingItem : (List<CrossingItem>) fragment.getItems()) {
                                if(crossingItem.type == 11) {
                                    crossingItem.stringValue = bundle.getString("RESULT_SEARCH_TEXT", "");
                                }
                            }
                            // Throws UninitializedPropertyAccessException if the crossing adapter
                            // was never set.
                            RecordAdapter crossingAdapter = fragment.crossingSettingListAdapter;
                            if(crossingAdapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("crossingSettingListAdapter");
                                throw null;
                            }
                            crossingAdapter.items = fragment.getItems();
                            RecyclerView.Adapter recyclerAdapter = fragment.crossingSettingListAdapter;
                            if(recyclerAdapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("crossingSettingListAdapter");
                                throw null;
                            }
                            recyclerAdapter.notifyDataSetChanged();
                            break;
                        }
                        case 13:
                            fragment.updateParam(12, resultSelectPosition, -1);
                            break;
                        case 14: {
                            // Same as ordinal 12, but for items of type 13.
                            for(CrossingItem crossingItem : (List<CrossingItem>) fragment.getItems()) {
                                if(crossingItem.type == 13) {
                                    crossingItem.stringValue = bundle.getString("RESULT_SEARCH_TEXT", "");
                                }
                            }
                            RecordAdapter crossingAdapter = fragment.crossingSettingListAdapter;
                            if(crossingAdapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("crossingSettingListAdapter");
                                throw null;
                            }
                            crossingAdapter.items = fragment.getItems();
                            RecyclerView.Adapter recyclerAdapter = fragment.crossingSettingListAdapter;
                            if(recyclerAdapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("crossingSettingListAdapter");
                                throw null;
                            }
                            recyclerAdapter.notifyDataSetChanged();
                            break;
                        }
                        default:
                            break;
                    }
                }
                return Unit.INSTANCE;
            }
            case 4: {
                requestKey = key;
                bundle = resultBundle;
                Intrinsics.checkNotNullParameter(requestKey, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(bundle, "<anonymous parameter 1>");
                // Like kind 2, but the state guarded is the view model's cache LiveData, and the
                // user id comes from getUserToRemove.
                FavoriteListFragment favoriteFragment = (FavoriteListFragment)this.target;
                DetailViewModel viewModel = favoriteFragment.getViewModel();
                // Read once and captured by the launch block, just as in kind 2.
                int userId = favoriteFragment.getUserToRemove().userId;
                MutableLiveData removeState = viewModel.cache;
                Object current = removeState.getValue();
                Idle loading = Idle.INSTANCE;
                // If cache already equals Idle.INSTANCE, the removal is skipped; otherwise the
                // state is set first and then the coroutine starts.
                if(!Intrinsics.areEqual(current, loading)) {
                    removeState.setValue(loading);
                    // removeFavoriteLauncher receives the continuation directly, so it runs as the
                    // coroutine body in viewModelScope.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> RemoveFavoriteLauncherKt.removeFavoriteLauncher(viewModel, userId, continuation));
                }
                return Unit.INSTANCE;
            }
            case 5: {
                requestKey = key;
                bundle = resultBundle;
                Intrinsics.checkNotNullParameter(requestKey, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(bundle, "bundle");
                // A missing key reads as 0, which opens the image picker.
                int resultSelectedKey = bundle.getInt("RESULT_SELECTED_KEY",0);
                // 0 opens an image picker and 2 opens a video picker; any other value, 1 included,
                // does nothing.
                if(resultSelectedKey == 0) {
                    ((HomeFragment)this.target).getPickFileLauncher().launch("image/*");
                } else if(resultSelectedKey == 2) {
                    ((HomeFragment)this.target).getPickFileLauncher().launch("video/*");
                }
                return Unit.INSTANCE;
            }
            case 6: {
                requestKey = key;
                bundle = resultBundle;
                Intrinsics.checkNotNullParameter(requestKey, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(bundle, "<anonymous parameter 1>");
                // The bundle is ignored here; any result on this handler restarts the app at
                // StartupActivity.
                Fragment fragment = (SucceedFragment)this.target;
                Intent intent = new Intent(fragment.getActivity(), StartupActivity.class);
                // NEW_TASK with CLEAR_TASK starts StartupActivity as the root of a fresh task and
                // removes the activities already in that task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                fragment.startActivity(intent);
                // getActivity returns null once the fragment is detached; in that case finish is
                // skipped.
                Activity activity = fragment.getActivity();
                if(activity != null) {
                    activity.finish();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                requestKey = key;
                bundle = resultBundle;
                Intrinsics.checkNotNullParameter(requestKey, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(bundle, "bundle");
                int resultSelectPosition = bundle.getInt("RESULT_SELECT_POSITION",0);
                // Typed read on API 33 and later, untyped read with a cast below on older
                // releases.
                Serializable serializable = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? bundle.getSerializable("RESULT_SEARCH_PARAM", SearchParam.class) : bundle.getSerializable("RESULT_SEARCH_PARAM");
                SearchParam searchParam = (SearchParam)serializable;
                if(searchParam != null) {
                    SearchSettingFragment fragment = (SearchSettingFragment)this.target;
                    // Ordinal to code mapping is not in order: ordinal 7 sends 8, ordinal 8 sends
                    // 5, ordinal 9 sends 7.
                    switch(searchParam.ordinal()) {
                        case 0:
                            fragment.updateSearchSetting(1, resultSelectPosition, -1);
                            break;
                        case 1:
                            // Here the stored first pick is the public pageIndex field rather than
                            // a setter, and the ordinal 2 and 5 range branches read it back.
                            fragment.pageIndex = resultSelectPosition;
                            fragment.openSearchFragment(SearchParam.MAX_AGE, "");
                            break;
                        case 2:
                            // Smaller-first ordering with offset 17: pageIndex 4 and new 2 give
                            // (2, 19, 21); pageIndex 0 and new 2 give (2, 0, 19).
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
                            // Offset 129 with code 4: pageIndex 6 and new 3 give (4, 132, 135).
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
                            // Only settings of type 10 take the returned text; a missing key
                            // writes an empty string.
                            for(SearchSetting searchSetting : (List<SearchSetting>) fragment.searchSettings) {
                                if(searchSetting.type == 10) {
                                    searchSetting.stringValue = bundle.getString("RESULT_SEARCH_TEXT", "");
                                }
                            }
                            // The same lateinit check guards both reads of
                            // searchSettingListAdapter.
                            RecordAdapter searchSettingAdapter = fragment.searchSettingListAdapter;
                            if(searchSettingAdapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("searchSettingListAdapter");
                                throw null;
                            }
                            searchSettingAdapter.items = fragment.searchSettings;
                            RecyclerView.Adapter settingListAdapter = fragment.searchSettingListAdapter;
                            if(settingListAdapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("searchSettingListAdapter");
                                throw null;
                            }
                            settingListAdapter.notifyDataSetChanged();
                            break;
                        }
                        case 12:
                            // Ordinal 12 sends code 11, one lower than the ordinal.
                            fragment.updateSearchSetting(11, resultSelectPosition, -1);
                            break;
                        default:
                            break;
                    }
                }
                return Unit.INSTANCE;
            }
            // Every unmatched kind lands here and casts target to AccountSucceedFragment. It starts
            // StartupActivity and finishes the current activity when there is one.
            default: {
                requestKey = key;
                bundle = resultBundle;
                Intrinsics.checkNotNullParameter(requestKey, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(bundle, "<anonymous parameter 1>");
                // Kinds 0 and below, or 8 and above, all arrive here, so a wrong kind shows up as
                // a ClassCastException on this cast.
                Fragment fragment = (AccountSucceedFragment)this.target;
                Intent intent = new Intent(fragment.getActivity(), StartupActivity.class);
                // Same flags as kind 6, so both success paths leave StartupActivity as the only
                // activity in a fresh task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                fragment.startActivity(intent);
                Activity activity = fragment.getActivity();
                if(activity != null) {
                    activity.finish();
                }
                return Unit.INSTANCE;
            }
        }
    }

}
