package app.databinding;

import androidx.lifecycle.ViewModelKt;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.lifecycle.MutableLiveData;

import androidx.databinding.ViewDataBinding;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import app.listener.FocusTouchListener;
import callback.ClickHandler;
import callback.ClickListener;
import app.dto.Idle;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.sync.PostSubmitViewModel;
import app.sync.SucceedUserLauncherKt;
import app.ui.AccountSucceedFragment;

/**
 * Binds the login form's two fields, root layout and login image to an AccountSucceedFragment. Bit 1 of
 * dirtyFlags tracks the viewModel, and bit 4 forces the one-time click wiring.
 */
public final class LoginFormBinding extends ViewDataBinding implements ClickHandler {
    public AccountSucceedFragment viewModel;
    public final EditText emailField;
    public FocusListener focusListener;
    public final LinearLayout formLayout;
    public final ImageView loginButton;
    public final ClickListener loginClickListener;
    public final EditText passwordField;
    public FocusTouchListener touchListener;
    public long dirtyFlags;

    @Override // listeners.ClickHandler
    public final void onClick(View view, int i) {
        final AccountSucceedFragment accountSucceedFragment = this.viewModel;
        if (accountSucceedFragment != null) {
            LoginFormBinding loginFormBinding = accountSucceedFragment.binding;
            if (loginFormBinding != null) {
                Editable text = loginFormBinding.emailField.getText();
                if (text != null && !StringsKt.isBlank(text)) {
                    LoginFormBinding loginFormBinding2 = accountSucceedFragment.binding;
                    if (loginFormBinding2 != null) {
                        Editable text2 = loginFormBinding2.passwordField.getText();
                        if (text2 != null && !StringsKt.isBlank(text2)) {
                            PostSubmitViewModel postSubmitViewModel = accountSucceedFragment.getViewModel();
                            LoginFormBinding loginFormBinding3 = accountSucceedFragment.binding;
                            if (loginFormBinding3 != null) {
                                String email = loginFormBinding3.emailField.getText().toString();
                                LoginFormBinding loginFormBinding4 = accountSucceedFragment.binding;
                                if (loginFormBinding4 != null) {
                                    String password = loginFormBinding4.passwordField.getText().toString();
                                    Intrinsics.checkNotNullParameter(email, "email");
                                    Intrinsics.checkNotNullParameter(password, "password");
                                    MutableLiveData mutableLiveData = postSubmitViewModel.helper;
                                    // A request is launched only when the state is not already
                                    // Idle. The state is set to Idle before the launch, so a
                                    // second tap while it stays Idle starts nothing.
                                    if (!Intrinsics.areEqual(mutableLiveData.getValue(), Idle.INSTANCE)) {
                                        mutableLiveData.setValue(Idle.INSTANCE);
                                        BuildersKt.launch(ViewModelKt.getViewModelScope(postSubmitViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (coroutineScope, continuation) -> SucceedUserLauncherKt.SucceedUserLauncher(postSubmitViewModel, email, password, continuation));
                                        return;
                                    }
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    public LoginFormBinding(final View view) {
        // Four slots come back from mapBindings: 0 is the root layout, 1 the email field, 2 the
        // password field and 3 the login image.
        this(view, mapBindings(null, view, 4, null, null));
    }

    private LoginFormBinding(View view, Object[] mapBindings) {
        super(null, view, 0);
        EditText editText = (EditText) mapBindings[1];
        this.emailField = editText;
        EditText editText2 = (EditText) mapBindings[2];
        this.passwordField = editText2;
        // This is -1 while the constructor runs. It is then replaced by 4 so the first
        // executeBindings attaches the click listener.
        this.dirtyFlags = -1L;
        editText.setTag(null);
        LinearLayout linearLayout = (LinearLayout) mapBindings[0];
        this.formLayout = linearLayout;
        linearLayout.setTag(null);
        ImageView imageView = (ImageView) mapBindings[3];
        this.loginButton = imageView;
        imageView.setTag(null);
        editText2.setTag(null);
        setRootTag(view);
        this.loginClickListener = new ClickListener(this, 1);
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        FocusListener focusListener;
        long listenerFlags;
        FocusTouchListener focusTouchListener;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AccountSucceedFragment accountSucceedFragment = this.viewModel;
        // 5 is bits 4 and 1. Listeners are rebound on the first pass or when the viewModel
        // changes.
        listenerFlags = flags & 5;
        // With no viewModel the listeners stay null. The views then have their focus and touch
        // handlers removed rather than left pointing at an old fragment.
        if (listenerFlags != 0 && accountSucceedFragment != null) {
            focusListener = this.focusListener;
            // The listener objects are created lazily and reused; only their owner is updated on a
            // rebind.
            if (focusListener == null) {
                focusListener = new FocusListener(10);
                this.focusListener = focusListener;
            }
            focusListener.target = accountSucceedFragment;
            focusTouchListener = this.touchListener;
            if (focusTouchListener == null) {
                focusTouchListener = new FocusTouchListener(10);
                this.touchListener = focusTouchListener;
            }
            focusTouchListener.target = accountSucceedFragment;
        } else {
            focusTouchListener = null;
            focusListener = null;
        }
        if (listenerFlags != 0) {
            this.emailField.setOnFocusChangeListener(focusListener);
            this.formLayout.setOnTouchListener(focusTouchListener);
            this.passwordField.setOnFocusChangeListener(focusListener);
        }
        if ((flags & 4) != 0) {
            this.loginButton.setOnClickListener(this.loginClickListener);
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
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }
}
