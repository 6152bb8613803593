package app.sync;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

import callbacks.SuccessCallback;
import executors.MainThreadExecutor;
import kotlin.jvm.internal.Intrinsics;
import app.api.ApiClient;
import runnables.MessagingRunnable;
import store.TokenStore;
import tasks.ListenableTask;
import tasks.MainThreadExecutors;
import tasks.SuccessListener;
import tasks.SuccessListenerEntry;
import tasks.TaskSource;
import util.PrefsHelper;

import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.util.concurrent.Executor;

/**
 * Fetches the messaging token and exposes state, error, count and result values to observers.
 */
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
        // The count starts at 0 rather than null, so observers get a number straight away.
        this.countLiveData = new MutableLiveData(0);
        this.resultLiveData = new MutableLiveData();
    }

    // Fetches the messaging token in the background; the callback runs on the main-thread executor.
    public final void fetchToken() {
        TokenStore store = FirebaseMessaging.k;
        FirebaseMessaging instance;
        // The singleton is fetched while holding the class lock, matching the lock the messaging
        // class uses for its own instance.
        synchronized (FirebaseMessaging.class) {
            instance = FirebaseMessaging.getInstance(FirebaseApp.getInstance());
        }
        TaskSource sourceTaskCompletionSource = new TaskSource();
        MessagingRunnable fetchRunnable = new MessagingRunnable(instance, 10, sourceTaskCompletionSource);
        // The fetch runs on the instance's own executor, and its outcome completes the task
        // source.
        instance.f.execute(fetchRunnable);
        ListenableTask task = sourceTaskCompletionSource.task;
        SuccessCallback successCallback = new SuccessCallback(26, this);
        MainThreadExecutor callbackExecutor = MainThreadExecutors.mainThread;
        SuccessListenerEntry callback = new SuccessListenerEntry((Executor) callbackExecutor, (SuccessListener) successCallback);
        // The listener is registered before the completion check, so a task that has already
        // finished still notifies it.
        task.listeners.add(callback);
        task.notifyListenersIfComplete();
    }
}
