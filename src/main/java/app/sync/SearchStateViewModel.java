/*
 * Ties an API client, a PrefsHelper and two empty LiveData holders, stateLiveData and cache, to
 * the application. No work starts in the constructor, and no method here reads or writes either
 * holder, so other code must drive them.
 */
package app.sync;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Intrinsics;
import app.api.ApiClient;
import util.PrefsHelper;

import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

public final class SearchStateViewModel extends AndroidViewModel {
    public static final int VERSION = 0;
    public final Application myApplication;
    public final MutableLiveData cache;
    public final ApiClient repository;
    public final PrefsHelper prefs;
    public final MutableLiveData stateLiveData;

    public SearchStateViewModel(Application myApplication)
            throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException {
        super(myApplication);
        Intrinsics.checkNotNullParameter(myApplication, "myApplication");
        this.myApplication = myApplication;
        ApiClient.Companion companion = ApiClient.Companion;
        // Of the constructor's steps, only this call can raise the checked security exceptions it
        // declares.
        this.repository = companion.create();
        this.prefs = new PrefsHelper(8);
        this.stateLiveData = new MutableLiveData();
        this.cache = new MutableLiveData();
    }
}
