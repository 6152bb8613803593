package app.sync;

import android.app.Application;

import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import app.dto.Idle;
import coroutines.CoroutineLauncher;
import kotlin.jvm.internal.Intrinsics;
import net.ApiClient;
import util.PrefsHelper;

/**
 * Starts registration and reports whether the saved registration code marks the user as
 * registered.
 */
public final class RegistrationViewModel extends ViewModel {
    public final Application application;
    public final ApiClient repository;
    public final PrefsHelper preferences;
    public final MutableLiveData stateLiveData;
    public final MutableLiveData resultLiveData;
    public static final int DEFAULT_VALUE = 0;

    public RegistrationViewModel(Application myApplication) throws KeyManagementException, KeyStoreException,
            NoSuchAlgorithmException, NoSuchProviderException {
        super();
        this.application = myApplication;
        this.repository = ApiClient.Companion.create();
        this.preferences = new PrefsHelper(8);
        this.stateLiveData = new MutableLiveData();
        this.resultLiveData = new MutableLiveData();
    }

    /**
     * Runs only when the state is not Idle. Setting Idle before the launch stops a second call
     * from starting another request while the state stays Idle.
     */
    public final void register() {
        if (!Intrinsics.areEqual(this.stateLiveData.getValue(), Idle.INSTANCE)) {
            MutableLiveData state = this.stateLiveData;
            Idle idle = Idle.INSTANCE;
            state.setValue(idle);
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this),
                    null, new RegisterCall(this, null), 3);
        }

    }

    /**
     * Only the stored code 2 counts as registered. Any other value, including a missing one read
     * back as the default, returns false.
     */
    public final boolean isRegistered() {
        return PrefsHelper.getInt(this.application, "USER_REGIST_CD") == 2;
    }

}
