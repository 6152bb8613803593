package app.sync;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.dto.Idle;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Intrinsics;
import app.api.ApiClient;
import util.PrefsHelper;

import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

/**
 * Loads the provisional search one page at a time and tracks the page and whether the last one came.
 */
public final class RefreshViewModel extends AndroidViewModel {
    public static final int VERSION = 0;
    public final Application myApplication;
    public final MutableLiveData resultLiveData;
    public final ApiClient repository;
    public final PrefsHelper prefs;
    public final MutableLiveData stateLiveData;
    /**
     * The page, completed and loading fields start at their Java defaults: zero and false.
     */
    public int page;
    public boolean completed;
    public boolean loading;

    public RefreshViewModel(Application myApplication) throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException {
        super(myApplication);
        Intrinsics.checkNotNullParameter(myApplication, "myApplication");
        this.myApplication = myApplication;
        ApiClient.Companion companion = ApiClient.Companion;
        this.repository = companion.create();
        this.prefs = new PrefsHelper(8);
        this.stateLiveData = new MutableLiveData();
        this.resultLiveData = new MutableLiveData();
    }

    public final void loadPage() {
        MutableLiveData state = this.stateLiveData;
        // The state goes to Idle before the launch, so repeat calls are ignored until some other
        // code moves the state off Idle.
        if (!Intrinsics.areEqual(state.getValue(), Idle.INSTANCE)) {
            state.setValue(Idle.INSTANCE);
            // The loading flag is set to true here; ProvisionalSearchLauncher clears it when the reply is in.
            this.loading = true;
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ProvisionalSearchLauncher(this).invoke(continuation));
        }
    }
}
