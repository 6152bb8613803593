package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.billing2.UserListAdapter;
import app.databinding.RecyclerOnlyHolder;
import app.dialogs.ErrorDialog;
import app.lambdas.OwnerProducer;
import app.sync.CacheTrimLauncher;
import app.sync.ConfigViewModel;
import app.sync.DestinationLauncher;
import app.sync.FlagFetchLauncher;
import app.sync.SelfPackageLauncher;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.util.List;

/**
 * Shows a three-column grid of apps and runs the check chosen by the ARG_INSPECT_CD argument.
 */
public final class AppListFragment extends j0.y_2 {
    public final UserListAdapter adapter;
    public RecyclerOnlyHolder binding;
    public static final int initialKind = 0;
    public int inspectCode;
    public final M.d_2 viewModel;
    public String applicationUrl;

    public AppListFragment() {
        super();
        final ViewModelSelector viewModelSelector = new ViewModelSelector(29, this);
        final Lazy viewModelOwner = ErrorDialog.lazy(new OwnerProducer(viewModelSelector, 21));
        this.viewModel = new M.d_2(Reflection.getOrCreateKotlinClass(ConfigViewModel.class), new ViewModelStoreLambda(viewModelOwner, 10), new StoreLambda(this, 20, viewModelOwner), new ViewModelStoreLambda(viewModelOwner, 11));
        this.adapter = new UserListAdapter(0);
        // Starts with an empty shared list so the adapter has items before the first data arrives.
        this.adapter.items = (List)G3.r_2.a;
        this.applicationUrl = "";
    }

    @Override
    public final View C(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        Intrinsics.checkNotNullParameter((Object)layoutInflater, "inflater");
        final DataBinderMapperImpl mapper = Z.b_2.a;
        final View view = layoutInflater.inflate(2131427409, viewGroup, false);
        final Z.e_2 i = Z.b_2.a.b(view, 2131427409);
        Intrinsics.checkNotNullExpressionValue((Object)i, "inflate(inflater, R.layo\u2026denied, container, false)");
        this.binding = (RecyclerOnlyHolder)i;
        // Listeners are registered before any dialog can be shown by the observers set up in M.
        H0.a_2.D(this, "KEY_ERROR_DIALOG", new ErrorDialogHandler(this, 0));
        H0.a_2.D(this, "KEY_APPLICATION_URL", new ErrorDialogHandler(this, 1));
        // R() requires arguments; a missing key reads as 0, which matches no case in M and so
        // starts no check.
        this.inspectCode = this.R().getInt("ARG_INSPECT_CD");
        final RecyclerOnlyHolder binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        final RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setAdapter((RecyclerView.Adapter)this.adapter);
        recyclerView.getContext();
        recyclerView.setLayoutManager((RecyclerView.LayoutManager)new GridLayoutManager(3));
        // The grid's size does not depend on adapter contents.
        recyclerView.setHasFixedSize(true);
        final Z.e_2 binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        final View root = binding2.c;
        Intrinsics.checkNotNullExpressionValue((Object)root, "binding.root");
        return root;
    }

    @Override
    public final void M(final View view) {
        Intrinsics.checkNotNullParameter((Object)view, "view");
        // Observers are attached before the jobs below start so their first results are not
        // missed.
        this.getViewModel().secondLiveData.e(this.s(), new ObserverAdapter(23, new AppListResultHandler(this, 0)));
        this.getViewModel().firstLiveData.e(this.s(), new ObserverAdapter(23, new AppListResultHandler(this, 1)));
        final ConfigViewModel viewModel = this.getViewModel();
        // The cache trim runs on every view creation, whatever the inspect code.
        b4.w_2.k(androidx.lifecycle.N_2.g(viewModel), null, new CacheTrimLauncher(viewModel, null), 3);
        // Codes 3, 2 and 1 each start one job in the view model's scope; any other code starts
        // none.
        switch (this.inspectCode) {
            case 3: {
                final ConfigViewModel viewModel2 = this.getViewModel();
                b4.w_2.k(androidx.lifecycle.N_2.g(viewModel2), null, new SelfPackageLauncher(viewModel2, null), 3);
                break;
            }
            case 2: {
                final ConfigViewModel viewModel3 = this.getViewModel();
                b4.w_2.k(androidx.lifecycle.N_2.g(viewModel3), null, new DestinationLauncher(viewModel3, null), 3);
                break;
            }
            case 1: {
                final ConfigViewModel viewModel4 = this.getViewModel();
                // false here; the all-installed path in AppListResultHandler starts the same job
                // with true.
                b4.w_2.k(androidx.lifecycle.N_2.g(viewModel4), null, new FlagFetchLauncher(viewModel4, false, null), 3);
                break;
            }
        }
    }

    public final ConfigViewModel getViewModel() {
        return (ConfigViewModel)this.viewModel.getValue();
    }
}
