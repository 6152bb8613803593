/*
 * Shows a three-column grid of users and runs one check chosen by the ARG_INSPECT_CD argument,
 * reporting the outcome through dialogs. The constructor prepares a ConfigViewModel that is only
 * created on first use. onCreateView binds the layout, registers ErrorDialogHandler 0 and 1 for
 * the KEY_ERROR_DIALOG and KEY_APPLICATION_URL results, reads the inspect code and sets up the
 * grid. onViewCreated observes two LiveData streams with AppListResultHandler kinds 0 and 1 and
 * then launches coroutines in the view model's scope. The adapter and applicationUrl fields are
 * shared: AppListResultHandler writes both, and ErrorDialogHandler reads applicationUrl.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentKt;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.billing2.UserListAdapter;
import app.databinding.RecyclerOnlyHolder;
import app.sync.DummyUsersLauncher;
import app.sync.ConfigViewModel;
import app.sync.DestinationLauncher;
import app.sync.FlagFetchLauncher;
import app.sync.SelfPackageLauncher;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import net.melvodex.R;

public final class AppListFragment extends Fragment {
    /**
     * Created once with an empty item list; AppListResultHandler kind 0 swaps in each non-empty
     * user list it receives, so an empty emission leaves the current items shown.
     */
    public final UserListAdapter adapter;
    public RecyclerOnlyHolder binding;
    public static final int initialKind = 0;
    /**
     * Set in onCreateView and read in onViewCreated: 1, 2 and 3 each launch one extra coroutine,
     * and any other value launches none.
     */
    public int inspectCode;
    public final ViewModelLazy viewModel;
    /**
     * Empty until AppListResultHandler finds a listed app that is not installed; that handler sets
     * it before it creates the KEY_APPLICATION_URL dialog, whose result makes ErrorDialogHandler
     * open it.
     */
    public String applicationUrl;

    public AppListFragment() {
        super();
        final ViewModelSelector viewModelSelector = new ViewModelSelector(29, this);
        // LazyThreadSafetyMode.NONE takes no lock, so this lazy must be resolved on one thread
        // only; getViewModel is reached from lifecycle and LiveData callbacks, which Android runs
        // on the main thread.
        final Lazy viewModelOwner = LazyKt.lazy(LazyThreadSafetyMode.NONE, viewModelSelector);
        // ViewModelLazy takes the store producer, then the factory producer, then the
        // creation-extras producer; nothing is created until getViewModel first calls getValue,
        // and later calls return the same instance.
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ConfigViewModel.class), new ViewModelStoreLambda(viewModelOwner, 10), new StoreLambda(this, 20, viewModelOwner), new ViewModelStoreLambda(viewModelOwner, 11));
        this.adapter = new UserListAdapter(0);
        this.adapter.items = CollectionsKt.emptyList();
        this.applicationUrl = "";
    }

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The layout's generated binding class decides the type; the cast below throws
        // ClassCastException if that class is not RecyclerOnlyHolder.
        final ViewDataBinding inflated = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_registration_denied, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(inflater, R.layo\u2026denied, container, false)");
        this.binding = (RecyclerOnlyHolder)inflated;
        // These two keys are the ones AppListResultHandler passes to ErrorDialog.newInstance;
        // handler index 0 finishes the activity, and index 1 opens applicationUrl.
        FragmentKt.setFragmentResultListener(this, "KEY_ERROR_DIALOG", new ErrorDialogHandler(this, 0));
        FragmentKt.setFragmentResultListener(this, "KEY_APPLICATION_URL", new ErrorDialogHandler(this, 1));
        // requireArguments() requires arguments; a missing key reads as 0, which matches no case in onViewCreated and so
        // starts no check.
        this.inspectCode = this.requireArguments().getInt("ARG_INSPECT_CD");
        final RecyclerOnlyHolder binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        final RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setAdapter(this.adapter);
        recyclerView.getContext();
        // Three columns. setHasFixedSize tells RecyclerView that item changes do not change its
        // own size, so it can skip re-measuring itself.
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 3));
        recyclerView.setHasFixedSize(true);
        final ViewDataBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        final View root = binding2.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Both observers are tied to the view lifecycle owner, so they are removed when the view
        // is destroyed, and a recreated view registers new ones without leaving duplicates.
        this.getViewModel().dummyUsersLiveData.observe(this.getViewLifecycleOwner(), new ObserverAdapter(23, new AppListResultHandler(this, 0)));
        this.getViewModel().stateLiveData.observe(this.getViewLifecycleOwner(), new ObserverAdapter(23, new AppListResultHandler(this, 1)));
        final ConfigViewModel viewModel = this.getViewModel();
        // The dummy users load on every view creation, whatever the inspect code.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new DummyUsersLauncher(viewModel).run(cont));
        // Each case launches in the view model's scope, so the work keeps running if this view is
        // destroyed and stops only when the view model is cleared.
        switch (this.inspectCode) {
            case 3: {
                final ConfigViewModel viewModel2 = this.getViewModel();
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new SelfPackageLauncher(viewModel2).invoke(cont));
                break;
            }
            case 2: {
                final ConfigViewModel viewModel3 = this.getViewModel();
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel3), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new DestinationLauncher(viewModel3).run(cont));
                break;
            }
            case 1: {
                final ConfigViewModel viewModel4 = this.getViewModel();
                // Passes false; AppListResultHandler launches the same launcher with true once
                // every listed app is found installed.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel4), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new FlagFetchLauncher(viewModel4, false).run(cont));
                break;
            }
        }
    }

    /**
     * Resolves the lazy delegate on its first call and returns the same ConfigViewModel after
     * that.
     */
    public final ConfigViewModel getViewModel() {
        return (ConfigViewModel)this.viewModel.getValue();
    }
}
