/*
 * Binds the R.layout.fragment_registration_succeed layout and reacts to one fragment result and
 * one view-model stream. The constructor prepares a PostSubmitViewModel that is only created on
 * first use. onCreateView gives the binding this fragment as its fragment variable and registers
 * FragmentResultHandler for KEY_SUCCEED. onViewCreated then observes the view model's helper
 * LiveData with UiEventLambda 12, which forces the view model to be created at that point.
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
import androidx.lifecycle.ViewModelLazy;

import app.databinding.LoginBinding;
import app.flow.support.FragmentResultHandler;
import app.sync.PostSubmitViewModel;
import app.ui.events.UiEventLambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import net.melvodex.R;

public final class SucceedFragment extends Fragment {
    public LoginBinding binding;
    /**
     * Created on its first getValue, in onViewCreated, and reused for the rest of this fragment's
     * life.
     */
    public final ViewModelLazy viewModel;

    public SucceedFragment() {
        super();
        // ViewModelSource index 0 returns this fragment itself, so the lazy owner below resolves
        // to this fragment.
        final ViewModelSource viewModelSource = new ViewModelSource(0, this);
        final Lazy viewModelOwner = LazyKt.lazy(viewModelSource);
        // Store, factory and extras producers in that order, all built on the same owner lazy,
        // which is resolved at most once.
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(PostSubmitViewModel.class), new ViewModelStoreLambda(viewModelOwner, 12), new StoreLambda(this, 21, viewModelOwner), new ViewModelStoreLambda(viewModelOwner, 13));
    }

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        final View view = layoutInflater.inflate(R.layout.fragment_registration_succeed, viewGroup, false);
        final ViewDataBinding inflated = DataBindingUtil.bind(view);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(inflater, R.layo\u2026ucceed, container, false)");
        final LoginBinding loginBinding = (LoginBinding)inflated;
        this.binding = loginBinding;
        loginBinding.fragment = this;
        // Setting the dirty bit under the binding's lock and then calling notifyChange and
        // invalidateAll makes the next binding pass read the fragment variable set above.
        synchronized (loginBinding) {
            loginBinding.dirtyFlags |= 1L;
        }
        loginBinding.notifyChange();
        loginBinding.invalidateAll();
        // FragmentResultHandler branch 6 handles this key; the number selects the behaviour.
        FragmentKt.setFragmentResultListener(this, "KEY_SUCCEED", new FragmentResultHandler(6, this));
        final ViewDataBinding binding = this.binding;
        if (binding != null) {
            final View root = binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            return root;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        // helper is observed with the view lifecycle owner, so the observer is removed when the
        // view is destroyed.
        Intrinsics.checkNotNullParameter(view, "view");
        ((PostSubmitViewModel)this.viewModel.getValue()).helper.observe(this.getViewLifecycleOwner(), new ObserverAdapter(24, new UiEventLambda(12, this)));
    }
}
