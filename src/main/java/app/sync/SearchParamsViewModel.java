/*
 * Reads saved search filters from preferences into fields, launches one search at a time with any
 * pending point cost, and removes a given user from the two result lists it holds. startSearch is
 * static and takes the view model. It runs only when stateLiveData is not already Idle, marks it
 * Idle, reloads every filter, then passes the cost to SearchLauncher. Because each filter is read
 * again at every search, a change in preferences takes effect on the next call.
 */
package app.sync;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.dto.Idle;
import app.dto.UserProfile;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import app.api.ApiClient;
import util.PrefsHelper;

import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.util.List;

public final class SearchParamsViewModel extends AndroidViewModel {
    public static final int VERSION = 0;
    public final Application myApplication;
    public String areaParam;
    public final ApiClient repository;
    public String attachmentParam;
    public String maxAgeParam;
    public String maxHeightParam;
    public String minAgeParam;
    public String minHeightParam;
    public int orderParam;
    public final MutableLiveData listLiveData;
    public final PrefsHelper prefs;
    public String prof1Param;
    public String prof2Param;
    public String prof3Param;
    public String prof4Param;
    /**
     * startSearch passes this value with the next search when it is positive and then sets it to
     * 0.
     */
    public int searchCostPoint;
    public String searchWord;
    public String sexParam;
    public final MutableLiveData stateLiveData;
    public final MutableLiveData userListLiveData;

    public SearchParamsViewModel(Application myApplication)
            throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException {
        super(myApplication);
        Intrinsics.checkNotNullParameter(myApplication, "myApplication");
        this.myApplication = myApplication;
        ApiClient.Companion companion = ApiClient.Companion;
        this.repository = companion.create();
        this.prefs = new PrefsHelper(8);
        this.stateLiveData = new MutableLiveData();
        this.listLiveData = new MutableLiveData();
        this.userListLiveData = new MutableLiveData();
        // searchWord starts as an empty string instead of null; startSearch overwrites it with the
        // stored SEARCH_WORD.
        this.searchWord = "";
    }

    public static void startSearch(SearchParamsViewModel viewModel) {
        MutableLiveData state = viewModel.stateLiveData;
        // The search runs only when the state is not Idle. Setting Idle before anything else makes
        // a repeat call, made before other code changes the state, return without reading
        // preferences or launching.
        if (!Intrinsics.areEqual(state.getValue(), Idle.INSTANCE)) {
            state.setValue(Idle.INSTANCE);
            Application context = viewModel.myApplication;
            // orderParam keeps the stored int as it is, with no offset and no null case.
            viewModel.orderParam = PrefsHelper.Companion.getInt(context, "SEARCH_PARAM_ORDER");
            // For sex, area, the four prof keys and attachment, a stored value of 0 or less means
            // unset and gives null. A positive value is sent one lower, so a stored 3 becomes "2".
            viewModel.sexParam = PrefsHelper.Companion.getInt(context, "SEARCH_PARAM_SEX") > 0
                    ? String.valueOf(PrefsHelper.Companion.getInt(context, "SEARCH_PARAM_SEX") - 1)
                    : null;
            // Age and height bounds keep their stored number: a stored 25 becomes "25", and 0 or a
            // negative value gives null.
            viewModel.minAgeParam = PrefsHelper.Companion.getInt(context, "SEARCH_PARAM_MIN_AGE") > 0
                    ? String.valueOf(PrefsHelper.Companion.getInt(context, "SEARCH_PARAM_MIN_AGE"))
                    : null;
            viewModel.maxAgeParam = PrefsHelper.Companion.getInt(context, "SEARCH_PARAM_MAX_AGE") > 0
                    ? String.valueOf(PrefsHelper.Companion.getInt(context, "SEARCH_PARAM_MAX_AGE"))
                    : null;
            viewModel.areaParam = PrefsHelper.Companion.getInt(context, "SEARCH_PARAM_AREA") > 0
                    ? String.valueOf(PrefsHelper.Companion.getInt(context, "SEARCH_PARAM_AREA") - 1)
                    : null;
            viewModel.minHeightParam = PrefsHelper.Companion.getInt(context, "SEARCH_PARAM_MIN_HEIGHT") > 0
                    ? String.valueOf(PrefsHelper.Companion.getInt(context, "SEARCH_PARAM_MIN_HEIGHT"))
                    : null;
            viewModel.maxHeightParam = PrefsHelper.Companion.getInt(context, "SEARCH_PARAM_MAX_HEIGHT") > 0
                    ? String.valueOf(PrefsHelper.Companion.getInt(context, "SEARCH_PARAM_MAX_HEIGHT"))
                    : null;
            viewModel.prof1Param = PrefsHelper.Companion.getInt(context, "SEARCH_PARAM_PROF1") > 0
                    ? String.valueOf(PrefsHelper.Companion.getInt(context, "SEARCH_PARAM_PROF1") - 1)
                    : null;
            viewModel.prof2Param = PrefsHelper.Companion.getInt(context, "SEARCH_PARAM_PROF2") > 0
                    ? String.valueOf(PrefsHelper.Companion.getInt(context, "SEARCH_PARAM_PROF2") - 1)
                    : null;
            viewModel.prof3Param = PrefsHelper.Companion.getInt(context, "SEARCH_PARAM_PROF3") > 0
                    ? String.valueOf(PrefsHelper.Companion.getInt(context, "SEARCH_PARAM_PROF3") - 1)
                    : null;
            viewModel.prof4Param = PrefsHelper.Companion.getInt(context, "SEARCH_PARAM_PROF4") > 0
                    ? String.valueOf(PrefsHelper.Companion.getInt(context, "SEARCH_PARAM_PROF4") - 1)
                    : null;
            viewModel.attachmentParam = PrefsHelper.Companion.getInt(context, "SEARCH_PARAM_ATTACHMENT") > 0
                    ? String.valueOf(PrefsHelper.Companion.getInt(context, "SEARCH_PARAM_ATTACHMENT") - 1)
                    : null;
            viewModel.searchWord = PrefsHelper.Companion.getString(context, "SEARCH_WORD");

            // region  accumulate cost
            int searchCost;
            // A positive pending cost is passed on as it is, so 30 gives searchCost 30; zero or a
            // negative value gives 0.
            if (viewModel.searchCostPoint > 0) {
                String tag = "V0".concat(" searchList");
                String message = "searchCostPoint: " + viewModel.searchCostPoint;
                Intrinsics.checkNotNullParameter(tag, "tag");
                Intrinsics.checkNotNullParameter(message, "message");
                searchCost = viewModel.searchCostPoint;
            } else {
                searchCost = 0;
            }
            // Reset before launching so the same cost goes out with only one search; a second call
            // before more cost is added sends 0.
            viewModel.searchCostPoint = 0;
            // endregion

            // region  execute search with accumulated cost
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> new SearchLauncher(viewModel, searchCost, 0.0, 0.0).invoke(continuation));
            // endregion
        }
    }

    /**
     * Removes every profile with the same userId as user from both lists, in place, and skips a
     * list that has no value. No setValue follows, so observers get no new dispatch from this
     * call.
     */
    public final void filterByUser(UserProfile user) {
        Intrinsics.checkNotNullParameter(user, "user");
        List arr = (List) listLiveData.getValue();
        if (arr != null) {
            // Mode 0 and mode 1 compare userId the same way, so both lists drop the same ids.
            CollectionsKt.removeAll(arr, new UserMatchPredicate(user, 0));
        }
        List userArr = (List) userListLiveData.getValue();
        if (userArr != null) {
            CollectionsKt.removeAll(userArr, new UserMatchPredicate(user, 1));
        }
    }
}
