/*
 * Keeps a set of LiveData values and sends two kinds of point request as coroutines in the view
 * model scope. usePoint picks one LiveData value by point type, treating an unset value as 0, and
 * launches UsePointLauncher only when searchStateLiveData is not already Idle. It sets Idle first,
 * so further calls do nothing until other code changes that state. loadActionPoint has no such
 * guard. Of the LiveData fields, only the age, area, tab, sex, order and search state holders are
 * read in this class.
 */
package app.sync;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.dto.Idle;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Intrinsics;
import app.api.ApiClient;
import util.PrefsHelper;

import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

/**
 * Holds the points each user action costs and launches the action point and point use
 * requests in the view model scope.
 */
public final class PointViewModel extends AndroidViewModel {
    public static final int VERSION = 0;
    public final Application myApplication;
    public final MutableLiveData ageLiveData;
    public final MutableLiveData areaLiveData;
    public final MutableLiveData attachmentLiveData;
    public final MutableLiveData heightLiveData;
    public final MutableLiveData loadingLiveData;
    public final MutableLiveData orderLiveData;
    /**
     * Set to -1 by the constructor rather than left at the int default 0; nothing in this class
     * reads or changes it after that.
     */
    public int selectedTab;
    public final MutableLiveData sexLiveData;
    public final MutableLiveData searchStateLiveData;
    public final MutableLiveData tabLiveData;
    public final MutableLiveData userLiveData;
    public final ApiClient repository;
    public final PrefsHelper prefs;

    public PointViewModel(Application myApplication) throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException {
        super(myApplication);
        Intrinsics.checkNotNullParameter(myApplication, "myApplication");
        this.myApplication = myApplication;
        ApiClient.Companion companion = ApiClient.Companion;
        this.repository = companion.create();
        this.prefs = new PrefsHelper(8);
        this.userLiveData = new MutableLiveData();
        this.searchStateLiveData = new MutableLiveData();
        this.loadingLiveData = new MutableLiveData();
        this.orderLiveData = new MutableLiveData();
        this.tabLiveData = new MutableLiveData();
        this.sexLiveData = new MutableLiveData();
        this.ageLiveData = new MutableLiveData();
        this.areaLiveData = new MutableLiveData();
        this.heightLiveData = new MutableLiveData();
        this.attachmentLiveData = new MutableLiveData();
        this.selectedTab = -1;
    }

    /**
     * Launches the action point request in the view model scope, so it is cancelled when the view model is
     * cleared.
     */
    public final void loadActionPoint(int type, int targetUserId) {
        // Unlike usePoint, no state guard is checked, so each call launches another request even
        // while an earlier one is still running.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ActionPointLoaderCallKt.actionPointLoaderCall(this, type, targetUserId, continuation));
    }

    /**
     * Only the point types 4, 5, 6, 7 and 14 are handled; any other code returns without
     * launching anything.
     */
    public final void usePoint(int type, int targetUserId) {
        // The value sent with the type: type 4 reads ageLiveData, 5 area, 6 tab, 7 sex and 14
        // order. An unset holder counts as 0, so type 5 with areaLiveData at 3 sends 3, and with
        // no value sends 0.
        int intValue;
        if (type == 4) {
            Integer num = (Integer) this.ageLiveData.getValue();
            if (num == null) {
                num = 0;
            }
            intValue = num.intValue();
        } else if (type == 5) {
            Integer num2 = (Integer) this.areaLiveData.getValue();
            if (num2 == null) {
                num2 = 0;
            }
            intValue = num2.intValue();
        } else if (type == 6) {
            Integer num3 = (Integer) this.tabLiveData.getValue();
            if (num3 == null) {
                num3 = 0;
            }
            intValue = num3.intValue();
        } else if (type == 7) {
            Integer num4 = (Integer) this.sexLiveData.getValue();
            if (num4 == null) {
                num4 = 0;
            }
            intValue = num4.intValue();
        } else if (type != 14) {
            return;
        } else {
            Integer num5 = (Integer) this.orderLiveData.getValue();
            if (num5 == null) {
                num5 = 0;
            }
            intValue = num5.intValue();
        }
        MutableLiveData cache = this.searchStateLiveData;
        // Launch only when the state is not Idle. Setting Idle right away makes a repeat call,
        // made before other code changes the state, return without a second request.
        if (!Intrinsics.areEqual(cache.getValue(), Idle.INSTANCE)) {
            cache.setValue(Idle.INSTANCE);
            // intValue is assigned once on each path, which lets the lambda capture it along with
            // type and targetUserId.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new UsePointLauncher(this, type, intValue, targetUserId).invoke(continuation));
        }
    }
}
