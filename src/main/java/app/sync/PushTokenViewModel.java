/*
 * Asks Firebase Messaging for the device token and hands a successful result, on the main thread,
 * to a SuccessCallback that also holds this view model. The view model also carries an API client,
 * a PrefsHelper and four LiveData holders for that callback or other code to fill. Of these
 * holders, only countLiveData has a starting value.
 */
package app.sync;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.messaging.FirebaseMessaging;

import callbacks.SuccessCallback;
import kotlin.jvm.internal.Intrinsics;
import app.api.ApiClient;
import util.PrefsHelper;

import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

public final class PushTokenViewModel extends AndroidViewModel {
    public static final int VERSION = 0;
    public final Application myApplication;
    public final MutableLiveData countLiveData;
    public final MutableLiveData errorLiveData;
    public final ApiClient repository;
    public final MutableLiveData resultLiveData;
    public final PrefsHelper prefs;
    public final MutableLiveData stateLiveData;

    public PushTokenViewModel(Application myApplication) throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException {
        super(myApplication);
        Intrinsics.checkNotNullParameter(myApplication, "myApplication");
        this.myApplication = myApplication;
        ApiClient.Companion companion = ApiClient.Companion;
        this.repository = companion.create();
        this.prefs = new PrefsHelper(8);
        this.stateLiveData = new MutableLiveData();
        this.errorLiveData = new MutableLiveData();
        // countLiveData starts at 0 rather than empty, so an observer gets an Integer on its first
        // dispatch.
        this.countLiveData = new MutableLiveData(0);
        this.resultLiveData = new MutableLiveData();
    }

    // Fetches the messaging token in the background; the callback runs on the main-thread executor.
    public final void fetchToken() {
        // Only a success listener is attached, so a failed or cancelled token fetch reaches no
        // code in this class.
        FirebaseMessaging instance = FirebaseMessaging.getInstance();
        // The token arrives on the main thread; SuccessCallback 26 uploads it.
        instance.getToken().addOnSuccessListener(TaskExecutors.MAIN_THREAD, new SuccessCallback(26, this));
    }
}
