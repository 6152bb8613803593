package app.sync;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.dto.Idle;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Intrinsics;
import app.api.ApiClient;
import util.PrefsHelper;

import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

/**
 * Loads detail, profile, photo and message data; several loads share one cache state as a single
 * in-flight guard.
 */
public final class DetailViewModel extends AndroidViewModel {
    public static final int VERSION = 0;
    public final Application myApplication;
    public final MutableLiveData cache;
    public final MutableLiveData loadingLiveData;
    public final MutableLiveData messageLiveData;
    public final MutableLiveData photoLiveData;
    public final MutableLiveData profileLiveData;
    public final ApiClient repository;
    public final PrefsHelper prefs;

    public DetailViewModel(Application myApplication) throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException {
        super(myApplication);
        Intrinsics.checkNotNullParameter(myApplication, "myApplication");
        this.myApplication = myApplication;
        ApiClient.Companion companion = ApiClient.Companion;
        this.repository = companion.create();
        this.prefs = new PrefsHelper(8);
        this.loadingLiveData = new MutableLiveData();
        this.cache = new MutableLiveData();
        this.photoLiveData = new MutableLiveData();
        this.profileLiveData = new MutableLiveData();
        this.messageLiveData = new MutableLiveData();
    }

    /**
     * The timed fetch runs only when navAction is 0 and batteryLevel is positive; every other
     * input uses the user data launcher with 0.
     */
    public final void loadDetail(int navAction, long batteryLevel) {
        if (navAction != 0 || batteryLevel <= 0) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new UserDataLauncher(this, navAction, 0).invoke(continuation));
        } else {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new MessageUserIdLoader(this, batteryLevel).invoke(continuation));
        }
    }

    /**
     * The tab, photo and message loads share the same cache guard, so only one of the three can
     * run at a time.
     */
    public final void setTab(int tabPosition) {
        MutableLiveData searchState = this.cache;
        MutableLiveData cache = searchState;
        if (!Intrinsics.areEqual(cache.getValue(), Idle.INSTANCE)) {
            cache.setValue(Idle.INSTANCE);
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> BlockLauncherKt.BlockLauncher(this, tabPosition, continuation));
        }
    }

    public final void loadPhotos(int tabPosition) {
        MutableLiveData searchState = this.cache;
        MutableLiveData cache = searchState;
        if (!Intrinsics.areEqual(cache.getValue(), Idle.INSTANCE)) {
            cache.setValue(Idle.INSTANCE);
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> BlockStatusLauncherKt.BlockStatusLauncher(this, tabPosition, continuation));
        }
    }

    /**
     * The profile and description loads share loadingLiveData as their guard, apart from the cache
     * guard.
     */
    public final void loadProfile() {
        MutableLiveData state = this.loadingLiveData;
        if (!Intrinsics.areEqual(state.getValue(), Idle.INSTANCE)) {
            state.setValue(Idle.INSTANCE);
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> BlockUsersDispatchKt.blockUsersDispatch(this, continuation));
        }
    }

    public final void loadMessages(int tabPosition) {
        MutableLiveData searchState = this.cache;
        MutableLiveData cache = searchState;
        if (!Intrinsics.areEqual(cache.getValue(), Idle.INSTANCE)) {
            cache.setValue(Idle.INSTANCE);
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new LoadPageLauncher(this, tabPosition).run(continuation));
        }
    }

    /**
     * Static form of a guarded load; it sends the fixed key "desc".
     */
    public static void loadDescription(DetailViewModel viewModel) {
        MutableLiveData state = viewModel.loadingLiveData;
        if (!Intrinsics.areEqual(state.getValue(), Idle.INSTANCE)) {
            state.setValue(Idle.INSTANCE);
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new FavoritesScheduler(viewModel, "desc").schedule(continuation));
        }
    }
}
