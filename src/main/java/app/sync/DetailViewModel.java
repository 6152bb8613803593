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
 * Loads user data, favorites and blocked users, and sends favorite, block and report requests;
 * several share one cache state as a single in-flight guard.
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
     * The message user id lookup runs only when userId is 0 and messageId is positive; every
     * other input loads userId's data with type 0.
     */
    public final void loadUser(int userId, long messageId) {
        if (userId != 0 || messageId <= 0) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new UserDataLauncher(this, userId, 0).invoke(continuation));
        } else {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new MessageUserIdLoader(this, messageId).invoke(continuation));
        }
    }

    /**
     * The favorite, block and report requests share the same cache guard, so only one of the
     * three can run at a time.
     */
    public final void addFavorite(int targetUserId) {
        MutableLiveData cache = this.cache;
        if (!Intrinsics.areEqual(cache.getValue(), Idle.INSTANCE)) {
            cache.setValue(Idle.INSTANCE);
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> AddFavoriteLauncherKt.AddFavoriteLauncher(this, targetUserId, continuation));
        }
    }

    public final void block(int targetUserId) {
        MutableLiveData cache = this.cache;
        if (!Intrinsics.areEqual(cache.getValue(), Idle.INSTANCE)) {
            cache.setValue(Idle.INSTANCE);
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> BlockStatusLauncherKt.BlockStatusLauncher(this, targetUserId, continuation));
        }
    }

    /**
     * The blocked user and favorite loads share loadingLiveData as their guard, apart from the cache
     * guard.
     */
    public final void loadBlockedUsers() {
        MutableLiveData state = this.loadingLiveData;
        if (!Intrinsics.areEqual(state.getValue(), Idle.INSTANCE)) {
            state.setValue(Idle.INSTANCE);
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> BlockUsersDispatchKt.blockUsersDispatch(this, continuation));
        }
    }

    public final void report(int targetUserId) {
        MutableLiveData cache = this.cache;
        if (!Intrinsics.areEqual(cache.getValue(), Idle.INSTANCE)) {
            cache.setValue(Idle.INSTANCE);
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ReportLauncher(this, targetUserId).run(continuation));
        }
    }

    /**
     * Static form of a guarded load; it asks for the favorites in "desc" order.
     */
    public static void loadFavorites(DetailViewModel viewModel) {
        MutableLiveData state = viewModel.loadingLiveData;
        if (!Intrinsics.areEqual(state.getValue(), Idle.INSTANCE)) {
            state.setValue(Idle.INSTANCE);
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new FavoritesScheduler(viewModel, "desc").schedule(continuation));
        }
    }
}
