/*
 * Starts a coroutine that runs LoginUserDataLauncher.sync for this ViewModel, and reports from
 * preferences whether the stored registration code is 2. register uses the same Idle guard as the
 * other ViewModels: it launches only when the state does not already hold Idle.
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
import kotlin.jvm.internal.Intrinsics;
import app.api.ApiClient;
import util.PrefsHelper;

public final class RegistrationViewModel extends AndroidViewModel {
    public final Application myApplication;
    public final ApiClient repository;
    public final PrefsHelper preferences;
    public final MutableLiveData stateLiveData;
    public final MutableLiveData resultLiveData;
    public static final int DEFAULT_VALUE = 0;

    public RegistrationViewModel(Application myApplication) throws KeyManagementException, KeyStoreException,
            NoSuchAlgorithmException, NoSuchProviderException {
        super(myApplication);
        this.myApplication = myApplication;
        this.repository = ApiClient.Companion.create();
        this.preferences = new PrefsHelper(8);
        this.stateLiveData = new MutableLiveData();
        this.resultLiveData = new MutableLiveData();
    }

    public final void register() {
        // A null initial state passes this check. After the state is set to Idle, repeated calls
        // are ignored until it changes.
        if (!Intrinsics.areEqual(this.stateLiveData.getValue(), Idle.INSTANCE)) {
            this.stateLiveData.setValue(Idle.INSTANCE);
            BuildersKt.launch(ViewModelKt.getViewModelScope(this),
                    EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new LoginUserDataLauncher(this).sync(continuation));
        }

    }

    /**
     * Returns true only for a stored USER_REGIST_CD of exactly 2; any other stored value, such as
     * 1 or 3, gives false. Preferences are read on each call, so the result is never cached here.
     */
    public final boolean isRegistered() {
        return PrefsHelper.Companion.getInt(this.myApplication, "USER_REGIST_CD") == 2;
    }

}
