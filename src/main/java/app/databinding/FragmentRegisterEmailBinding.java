/*
 * Binds the email and password sign-up layout: a root container, two inputs and a login image
 * button. The constructor sets dirty bit 0x4 and calls requestRebind. The first executeBindings
 * pass then attaches the click listener, and it points shared focus and touch listeners at the
 * fragment field as it stands at that moment. If fragment is still null then, those two are
 * attached as null until invalidateAll starts another pass. onClick checks the inputs through the
 * fragment's own binding field and passes them to the fragment's view model, which starts
 * registration in a coroutine.
 */
package app.databinding;

import androidx.lifecycle.ViewModelKt;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;
import androidx.databinding.ViewDataBinding;
import kotlin.text.StringsKt;
import callback.ClickHandler;
import callback.ClickListener;
import app.dto.Idle;
import app.listener.FocusTouchListener;
import app.sync.RegisterEmailLauncherKt;
import app.sync.PostSubmitViewModel;
import app.ui.EmailInputFragment;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class FragmentRegisterEmailBinding extends ViewDataBinding implements ClickHandler {

    /**
     * Read at bind time for the listeners and at click time by onClick; a click while it is null
     * does nothing.
     */
    public EmailInputFragment fragment;
    /**
     * Both listener fields are created on the first pass that has a non-null fragment and are
     * reused after that; each pass only replaces their target.
     */
    public FocusListener focusListener;
    public FocusTouchListener touchListener;

	public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final EditText emailInput;
    @NonNull
    public final EditText passwordInput;
    
	@NonNull
    public final ImageView loginButton;
    @NonNull
    public final ClickListener loginClickListener;

	public FragmentRegisterEmailBinding(@NonNull View view) {
		// mapBindings fills four slots from the layout's tagged views, with no id lookup table:
		// slot 0 is the container, 1 and 2 are the email and password inputs, and 3 is the login
		// button.
		this(view, mapBindings(null, view, 4, null, null));
	}

	private FragmentRegisterEmailBinding(@NonNull View view, Object[] objArr) {
        super(null, view, 0);
        this.emailInput = (EditText) objArr[1];
        this.emailInput.setTag(null);
        this.passwordInput = (EditText) objArr[2];
        this.container = (LinearLayout) objArr[0];
        this.container.setTag(null);
        this.loginButton = (ImageView) objArr[3];
        this.loginButton.setTag(null);
        this.passwordInput.setTag(null);
		setRootTag(view);
        // listeners
        this.loginClickListener = new ClickListener(this, 1);
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	// applies the pending listener bindings
	@Override
	public final void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			// Snapshot and clear under the lock, so a bit set by invalidateAll during this pass
			// starts another pass instead of being lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		EmailInputFragment viewModel = this.fragment;
		FocusListener focusListener = null;
		FocusTouchListener touchListener = null;

		// Mask 0x5 includes bit 0x4, so every pass started by the constructor or invalidateAll
		// refreshes these listeners.
		if ((dirtyFlags & 0x5L) != 0) {
			if (viewModel != null) {
				focusListener = (this.focusListener == null) ? (this.focusListener = new FocusListener(5)) : this.focusListener;
				focusListener.target = viewModel;
				touchListener = (this.touchListener == null) ? (this.touchListener = new FocusTouchListener(6)) : this.touchListener;
				touchListener.target = viewModel;
			}
		}
		// With a null fragment both locals stay null, so these calls remove any listeners set
		// earlier.
		if ((dirtyFlags & 0x5L) != 0) {
			this.emailInput.setOnFocusChangeListener(focusListener);
			this.container.setOnTouchListener(touchListener);
			this.passwordInput.setOnFocusChangeListener(focusListener);
		}
		if ((dirtyFlags & 0x4L) != 0) {
			this.loginButton.setOnClickListener(this.loginClickListener);
		}
	}

	@Override
    public final void onClick(View v, int viewId) {
        EmailInputFragment emailInputFragment = this.fragment;
        if (emailInputFragment != null) {
            // check email
            FragmentRegisterEmailBinding loginFormBinding = emailInputFragment.binding;
            if (loginFormBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Editable editable = loginFormBinding.emailInput.getText();
            // A blank email or password ends the click with no message; text is not trimmed, so '
            // a@b ' is sent with its spaces.
            if (editable != null && !StringsKt.isBlank(editable)) {
                // check password
                FragmentRegisterEmailBinding loginFormBinding2 = emailInputFragment.binding;
                if (loginFormBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Editable editable2 = loginFormBinding2.passwordInput.getText();
                if (editable2 != null && !StringsKt.isBlank(editable2)) {
                    // execute login
                    PostSubmitViewModel emailViewModel = emailInputFragment.getEmailViewModel();
                    FragmentRegisterEmailBinding loginFormBinding3 = emailInputFragment.binding;
                    if (loginFormBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String emailText = loginFormBinding3.emailInput.getText().toString();
                    FragmentRegisterEmailBinding loginFormBinding4 = emailInputFragment.binding;
                    if (loginFormBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String passwordText = loginFormBinding4.passwordInput.getText().toString();
                    Intrinsics.checkNotNullParameter(emailText, "email");
                    Intrinsics.checkNotNullParameter(passwordText, "password");
                    MutableLiveData mutableLiveData = emailViewModel.helper;
                    // Launch only when helper is not already Idle.INSTANCE; because it is set
                    // first, a click made while it still holds Idle.INSTANCE does nothing.
                    if (!Intrinsics.areEqual(mutableLiveData.getValue(), Idle.INSTANCE)) {
                        mutableLiveData.setValue(Idle.INSTANCE);
                        // The coroutine runs in the view model's scope, so it is cancelled when
                        // that view model is cleared; email and password are the strings read
                        // above.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(emailViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (coroutineScope, continuation) -> RegisterEmailLauncherKt.RegisterEmailLauncher(emailViewModel, emailText, passwordText, continuation));
                    }
                }
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
