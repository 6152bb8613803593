package app.sync;

import android.app.Application;

import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import data.Cache;
import net.ApiClient;
import util.PrefsHelper;

/**
 * Holds the form's state and result LiveData and an enabled flag. It defines no operations of its
 * own, so callers read and write these fields directly.
 */
public final class FormViewModel extends ViewModel {
    public final Application application;
    public final ApiClient repository;
    public final PrefsHelper preferences;
    public final MutableLiveData stateLiveData;
    public final MutableLiveData resultLiveData;
    public boolean isEnabled;
    public static final int DEFAULT_VALUE = 0;
    public final Cache helper;

    /**
     * The declared security exceptions come from building the API client. Any caller that creates
     * this ViewModel must handle them.
     */
    public FormViewModel(Application myApplication) throws KeyManagementException, KeyStoreException,
            NoSuchAlgorithmException, NoSuchProviderException {
        super();
        this.application = myApplication;
        this.repository = ApiClient.Companion.create();
        this.preferences = new PrefsHelper(8);
        this.stateLiveData = new MutableLiveData();
        this.helper = new Cache();
        this.resultLiveData = new MutableLiveData();
    }
}
