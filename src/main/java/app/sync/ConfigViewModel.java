/*
 * Builds an API client and two empty LiveData holders, one for state and one for a user list, tied
 * to the application; no request starts here, so both hold no value until other code sets them.
 */
package app.sync;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;
import app.api.ApiClient;

import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

public final class ConfigViewModel extends AndroidViewModel {
    public static final int VERSION = 0;
    public final Application myApplication;
    public final MutableLiveData stateLiveData;
    public final ApiClient repository;
    public final MutableLiveData dummyUsersLiveData;

    public ConfigViewModel(Application myApplication) throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException {
        super(myApplication);
        Intrinsics.checkNotNullParameter(myApplication, "myApplication");
        this.myApplication = myApplication;
        ApiClient.Companion companion = ApiClient.Companion;
        // Each view model makes its own client here; of the constructor's steps, only this call
        // can raise the checked security exceptions it declares, and a throw leaves no view model.
        this.repository = companion.create();
        this.stateLiveData = new MutableLiveData();
        this.dummyUsersLiveData = new MutableLiveData();
    }
}
