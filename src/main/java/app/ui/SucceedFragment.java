package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;

import app.databinding.LoginBinding;
import app.dialogs.ErrorDialog;
import app.lambdas.OwnerProducer;
import app.results.FragmentResultLambda;
import app.sync.PostSubmitViewModel;
import app.ui.events.UiEventLambda;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Screen shown after a successful submit; it listens for KEY_SUCCEED and for events from
 * PostSubmitViewModel.
 */
public final class SucceedFragment extends j0.y_2 {
    public LoginBinding binding;
    public final M.d_2 viewModel;

    public SucceedFragment() {
        super();
        final ViewModelSource viewModelSource = new ViewModelSource(0, this);
        // Index 0 makes ViewModelSource return this fragment, so the view model is scoped to it
        // rather than to its activity.
        final Lazy viewModelOwner = ErrorDialog.lazy(new OwnerProducer(viewModelSource, 22));
        this.viewModel = new M.d_2(Reflection.getOrCreateKotlinClass(PostSubmitViewModel.class), new ViewModelStoreLambda(viewModelOwner, 12), new StoreLambda(this, 21, viewModelOwner), new ViewModelStoreLambda(viewModelOwner, 13));
    }

    @Override
    public final View C(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        Intrinsics.checkNotNullParameter((Object)layoutInflater, "inflater");
        final DataBinderMapperImpl mapper = Z.b_2.a;
        final View view = layoutInflater.inflate(2131427410, viewGroup, false);
        final Z.e_2 i = Z.b_2.a.b(view, 2131427410);
        Intrinsics.checkNotNullExpressionValue((Object)i, "inflate(inflater, R.layo\u2026ucceed, container, false)");
        final LoginBinding loginBinding = (LoginBinding)i;
        // binding is set before the listener registration so any code after it can read it.
        this.binding = loginBinding;
        loginBinding.fragment = this;
        // Marks all bindings dirty under the binding's lock before the rebind calls.
        synchronized (loginBinding) {
            loginBinding.dirtyFlags |= 1L;
        }
        loginBinding.j();
        loginBinding.z();
        // FragmentResultLambda branch 6 handles this key; the number selects the behaviour.
        H0.a_2.D(this, "KEY_SUCCEED", new FragmentResultLambda(6, this));
        final Z.e_2 binding = this.binding;
        if (binding != null) {
            final View root = binding.c;
            Intrinsics.checkNotNullExpressionValue((Object)root, "binding.root");
            return root;
        }
        // Unreachable in practice since binding was assigned above.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void M(final View view) {
        // Observes through the view lifecycle owner so the observer ends with the view.
        Intrinsics.checkNotNullParameter((Object)view, "view");
        ((PostSubmitViewModel)this.viewModel.getValue()).helper.e(this.s(), new ObserverAdapter(24, new UiEventLambda(12, this)));
    }
}
