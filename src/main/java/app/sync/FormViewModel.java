/*
 * Holds an API client, a preferences helper, three LiveData values and an isEnabled flag. The
 * constructor that creates them is its only behaviour.
 */
package app.sync;

import android.app.Application;

import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import app.api.ApiClient;
import util.PrefsHelper;

public final class FormViewModel extends AndroidViewModel {
    public final Application myApplication;
    public final ApiClient repository;
    public final PrefsHelper preferences;
    public final MutableLiveData stateLiveData;
    public final MutableLiveData resultLiveData;
    /**
     * isEnabled starts false, and nothing in this class changes it.
     */
    public boolean isEnabled;
    public static final int DEFAULT_VALUE = 0;
    public final MutableLiveData helper;

    /**
     * Construction declares checked key and TLS-related exceptions that callers must handle.
     */
    public FormViewModel(Application myApplication) throws KeyManagementException, KeyStoreException,
            NoSuchAlgorithmException, NoSuchProviderException {
        super(myApplication);
        this.myApplication = myApplication;
        this.repository = ApiClient.Companion.create();
        this.preferences = new PrefsHelper(8);
        this.stateLiveData = new MutableLiveData();
        this.helper = new MutableLiveData();
        this.resultLiveData = new MutableLiveData();
    }
}
