/*
 * Turns the board search filters saved in preferences into string query parameters and starts a
 * paged search coroutine. loadSearchParams fills every parameter field first and only then
 * launches BoardSearchLauncher with this instance and the page number. The state LiveData acts as
 * a guard: while it holds Idle, further calls do nothing, so only one launch starts until that
 * value is changed to something else.
 */
package app.sync;

import android.app.Application;

import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModelKt;
import app.dto.Idle;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Intrinsics;
import app.api.ApiClient;
import util.PrefsHelper;

public final class BoardViewModel extends AndroidViewModel {
    public final Application myApplication;
    public final ApiClient repository;
    public final PrefsHelper preferences;
    /**
     * loadSearchParams sets this to Idle before launching and refuses to start while it already
     * holds Idle. A new MutableLiveData holds null, so the first call passes.
     */
    public final MutableLiveData stateLiveData;
    public final MutableLiveData resultLiveData;
    public final MutableLiveData messageLiveData;
    public static final int DEFAULT_VALUE = 0;
    public final MutableLiveData helper;
    public boolean isLoading;
    /**
     * Each filter field is null when its filter is unset and otherwise holds a decimal string;
     * loadSearchParams rewrites all of them on every launch.
     */
    public String sexParam;
    public String minAgeParam;
    public String maxAgeParam;
    public String areaParam;
    public String minHeightParam;
    public String maxHeightParam;
    public String profile1Param;

    public String profile2Param;

    public String profile3Param;

    public String profile4Param;
    public String attachmentParam;
    public String categoryIdParam;

    public String wordParam;

    /**
     * The constructor declares checked key and TLS-related exceptions, so any code that creates
     * this ViewModel must handle them.
     */
    public BoardViewModel(Application myApplication) throws KeyManagementException, KeyStoreException,
            NoSuchAlgorithmException, NoSuchProviderException {
        super(myApplication);
        this.myApplication = myApplication;
        this.repository = ApiClient.Companion.create();
        // The preferences field is built here, but loadSearchParams reads through
        // PrefsHelper.Companion with the application context instead.
        this.preferences = new PrefsHelper(8);
        this.stateLiveData = new MutableLiveData();
        this.helper = new MutableLiveData();
        this.resultLiveData = new MutableLiveData();
        this.messageLiveData = new MutableLiveData();
    }

    public final void loadSearchParams(int pageNm) {
        // A call while the state already holds Idle returns without reading preferences or
        // launching anything.
        if (!Intrinsics.areEqual(this.stateLiveData.getValue(), Idle.INSTANCE)) {
            this.stateLiveData.setValue(Idle.INSTANCE);
            // Sex, area, the four profile values and attachment are sent as the stored value minus
            // one. For example, a stored area of 3 becomes "2" and a stored 1 becomes "0".
            Application context = this.myApplication;
            // A stored value of 0 means the filter is not set
            this.sexParam = PrefsHelper.Companion.getInt(context, "BBS_PARAM_SEX") > 0 ?
                    String.valueOf(PrefsHelper.Companion.getInt(context, "BBS_PARAM_SEX") - 1) : null;
            // Ages, heights and category id are sent unchanged, so a stored minimum age of 20
            // gives "20". A stored value of 0 or below gives null.
            this.minAgeParam = PrefsHelper.Companion.getInt(context, "BBS_PARAM_MIN_AGE") > 0 ?
                    String.valueOf(PrefsHelper.Companion.getInt(context, "BBS_PARAM_MIN_AGE")) : null;
            this.maxAgeParam = PrefsHelper.Companion.getInt(context, "BBS_PARAM_MAX_AGE") > 0 ?
                    String.valueOf(PrefsHelper.Companion.getInt(context, "BBS_PARAM_MAX_AGE")) : null;
            this.areaParam = PrefsHelper.Companion.getInt(context, "BBS_PARAM_AREA") > 0 ?
                    String.valueOf(PrefsHelper.Companion.getInt(context, "BBS_PARAM_AREA") - 1) : null;
            this.categoryIdParam = PrefsHelper.Companion.getInt(context, "BBS_PARAM_CATEGORY_ID") > 0 ?
                    String.valueOf(PrefsHelper.Companion.getInt(context, "BBS_PARAM_CATEGORY_ID")) : null;
            this.minHeightParam = PrefsHelper.Companion.getInt(context, "BBS_PARAM_MIN_HEIGHT") > 0 ?
                    String.valueOf(PrefsHelper.Companion.getInt(context, "BBS_PARAM_MIN_HEIGHT")) : null;
            this.maxHeightParam = PrefsHelper.Companion.getInt(context, "BBS_PARAM_MAX_HEIGHT") > 0 ?
                    String.valueOf(PrefsHelper.Companion.getInt(context, "BBS_PARAM_MAX_HEIGHT")) : null;
            this.profile1Param = PrefsHelper.Companion.getInt(context, "BBS_PARAM_PROF1") > 0 ?
                    String.valueOf(PrefsHelper.Companion.getInt(context, "BBS_PARAM_PROF1") - 1) : null;
            this.profile2Param = PrefsHelper.Companion.getInt(context, "BBS_PARAM_PROF2") > 0 ?
                    String.valueOf(PrefsHelper.Companion.getInt(context, "BBS_PARAM_PROF2") - 1) : null;
            this.profile3Param = PrefsHelper.Companion.getInt(context, "BBS_PARAM_PROF3") > 0 ?
                    String.valueOf(PrefsHelper.Companion.getInt(context, "BBS_PARAM_PROF3") - 1) : null;
            this.profile4Param = PrefsHelper.Companion.getInt(context, "BBS_PARAM_PROF4") > 0 ?
                    String.valueOf(PrefsHelper.Companion.getInt(context, "BBS_PARAM_PROF4") - 1) : null;
            this.attachmentParam = PrefsHelper.Companion.getInt(context, "BBS_PARAM_ATTACHMENT") > 0 ?
                    String.valueOf(PrefsHelper.Companion.getInt(context, "BBS_PARAM_ATTACHMENT") - 1) : null;
            // The search word is taken as stored, with no zero or blank check, unlike the numeric
            // filters above.
            this.wordParam = PrefsHelper.Companion.getString(context, "BBS_WORD");
            // All parameter fields are assigned before this launch. The coroutine runs in
            // viewModelScope, so it is cancelled when the ViewModel is cleared.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this),
                    EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new BoardSearchLauncher(this, pageNm).invoke(continuation));
        }
    }

}
