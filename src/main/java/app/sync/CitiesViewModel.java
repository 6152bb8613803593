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

/**
 * Loads the cities of a prefecture. It shares the Idle guard pattern used by the other ViewModels here.
 */
public final class CitiesViewModel extends AndroidViewModel {
    public final Application myApplication;
    public final ApiClient repository;
    public final PrefsHelper preferences;
    /**
     * A new MutableLiveData holds no value, which never equals Idle, so the first loadCities call
     * always launches.
     */
    public final MutableLiveData stateLiveData;
    public static final int DEFAULT_VALUE = 0;

    /**
     * Building the ApiClient can throw any of the four key and TLS exceptions, and each one aborts
     * construction of the view model.
     */
    public CitiesViewModel(Application myApplication) throws KeyManagementException, KeyStoreException,
            NoSuchAlgorithmException, NoSuchProviderException {
        super(myApplication);
        this.myApplication = myApplication;
        this.repository = ApiClient.Companion.create();
        this.preferences = new PrefsHelper(8);
        this.stateLiveData = new MutableLiveData();
    }

    /**
     * Launches the load only when the state is not already Idle. It sets Idle first, so repeated
     * calls are ignored until the state changes again.
     */
    public final void loadCities(int prefectureCd) {
        if (!Intrinsics.areEqual(this.stateLiveData.getValue(), Idle.INSTANCE)) {
            // setValue must run on the main thread, so loadCities has to be called from it.
            this.stateLiveData.setValue(Idle.INSTANCE);
            // The prefecture code is forwarded unchanged. The work is tied to the ViewModel scope and
            // is cancelled when the ViewModel is cleared.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this),
                    EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> CitiesLoaderCallKt.citiesLoaderCall(this,
                            prefectureCd, continuation));
        }
    }

}
