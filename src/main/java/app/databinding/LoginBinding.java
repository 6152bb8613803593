/*
 * Binds a login screen made of a back text, a login text, the root layout and two text fields.
 * Taps reach onClick through three ClickListeners with ids 1 to 3, which clear focus, pop the back
 * stack, or check both fields and launch a login coroutine. executeBindings attaches the click
 * listeners and a shared focus listener aimed at the fragment field, with dirty flags guarded by
 * synchronized(this). fragment must be assigned before taps do anything, and a rebind must follow
 * before focus changes reach it.
 */
package app.databinding;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import java.util.Objects;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.databinding.ViewDataBinding;
import callback.ClickHandler;
import callback.ClickListener;
import app.dto.Idle;
import app.sync.PreLoginStarter;
import app.sync.PostSubmitViewModel;
import app.ui.SucceedFragment;

public final class LoginBinding extends ViewDataBinding implements ClickHandler {
    /**
     * Id 1, attached to the root layout, so a tap outside the fields clears their focus.
     */
    public final ClickListener clearFocusListener;
    public final EditText emailField;
    /**
     * Created on the first rebind that needs it and then reused; each such rebind points its
     * target at the current fragment.
     */
    public FocusListener focusHandler;
    /**
     * Id 3, attached to the login text.
     */
    public final ClickListener loginListener;
    public final RelativeLayout rootLayout;
    public final TextView backView;
    /**
     * Id 2, attached to the back text.
     */
    public final ClickListener navigateBackListener;
    public final TextView loginView;
    public SucceedFragment fragment;
    public final EditText passwordField;

    /**
     * Flag 2 means the click listeners must be attached; mask 3, which covers flags 1 and 2, means
     * the focus listener must be refreshed.
     */
    public long dirtyFlags;

    public LoginBinding(View view) {
        super(null, view, 0);
        // With no id map, all five views come from binding tags: slot 0 is the root layout, 1 the
        // email field, 2 the password field, 3 the back text, 4 the login text.
        Object[] bindings = mapBindings(null, view, 5, null, null);
        this.backView = (TextView) bindings[3];
        this.loginView = (TextView) bindings[4];
        this.emailField = (EditText) bindings[1];
        this.passwordField = (EditText) bindings[2];
        this.dirtyFlags = -1;
        this.backView.setTag(null);
        this.loginView.setTag(null);
        this.emailField.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.passwordField.setTag(null);
        setRootTag(view);
        this.navigateBackListener = new ClickListener(this, 2);
        this.loginListener = new ClickListener(this, 3);
        this.clearFocusListener = new ClickListener(this, 1);
        {
            synchronized(this) {
                dirtyFlags = 2;
            }
        }
        // Replaces the flags with flag 2 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public final void onClick(View view, int id) {
        // The ids are those given in the constructor: 1 clears focus, 2 navigates back, 3 submits.
        // Any other id does nothing.
        if(id != 1) {
            if(id != 2) {
                if(id == 3) {
                    SucceedFragment fragment = this.fragment;
                    if(fragment != null) {
                        // Reads the fields through the fragment's own binding, not through this
                        // binding's fields.
                        Editable emailText = fragment.binding.emailField.getText();
                        // Blank means empty or whitespace only, so an email of three spaces stops
                        // here with no message.
                        if(emailText != null && !StringsKt.isBlank(emailText)) {
                            Editable passwordText = fragment.binding.passwordField.getText();
                            if(passwordText != null && !StringsKt.isBlank(passwordText)) {
                                PostSubmitViewModel submitViewModel = (PostSubmitViewModel) fragment.viewModel.getValue();
                                // The text is read again without trimming, so spaces around the
                                // input are sent as typed.
                                String email = fragment.binding.emailField.getText().toString();
                                String password = fragment.binding.passwordField.getText().toString();
                                MutableLiveData state = submitViewModel.helper;
                                Object current = state.getValue();
                                Idle loading = Idle.INSTANCE;
                                // Only start a login request when none is already running
                                if(!Objects.equals(current, loading)) {
                                    // Set before launching, so a repeat tap sees Idle.INSTANCE and
                                    // skips.
                                    state.setValue(loading);
                                    // The lambda captures the credentials and hands them to
                                    // PreLoginStarter inside the view model's scope, so the call
                                    // is cancelled when the view model is cleared.
                                    BuildersKt.launch(ViewModelKt.getViewModelScope(submitViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (coroutineScope, continuation) -> new PreLoginStarter(submitViewModel, email, password).invoke(continuation));
                                }
                            }
                        }
                    }
                }
            } else {
                SucceedFragment fragment = this.fragment;
                if(fragment != null) {
                    // Pops the top entry of the manager this fragment belongs to.
                    fragment.getParentFragmentManager().popBackStack();
                }
            }
        } else {
            SucceedFragment fragment = this.fragment;
            if(fragment != null) {
                // Both fields lose focus, so the focus listener runs for whichever field held it.
                fragment.binding.emailField.clearFocus();
                fragment.binding.passwordField.clearFocus();
            }
        }
    }

    /**
     * Snapshots and clears the flags under the lock before touching any view.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        SucceedFragment viewModel = this.fragment;
        FocusListener focusHandler = null;
        // With no fragment the handler stays null, and that null is still set on both fields
        // below, which removes any earlier focus listener.
        if((dirtyFlags & 3) != 0L && viewModel != null) {
            focusHandler = this.focusHandler;
            if(focusHandler == null) {
                focusHandler = new FocusListener(6);
                this.focusHandler = focusHandler;
            }

            // Retargets the shared handler, so a fragment assigned after an earlier rebind is used
            // once another rebind runs.
            focusHandler.target = viewModel;
        }

        // Click listeners are attached only when flag 2 is pending, and invalidateAll sets that
        // flag.
        if((dirtyFlags & 2) != 0L) {
            this.backView.setOnClickListener(this.navigateBackListener);
            this.loginView.setOnClickListener(this.loginListener);
            this.rootLayout.setOnClickListener(this.clearFocusListener);
        }

        if((dirtyFlags & 3) != 0L) {
            this.emailField.setOnFocusChangeListener(focusHandler);
            this.passwordField.setOnFocusChangeListener(focusHandler);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(this.dirtyFlags != 0L) {
                return true;
            }

            return false;
        }
    }

    /**
     * Accepts no layout variables; fragment is a plain public field, and assigning it schedules
     * nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Sets flag 2 alone; mask 3 includes it, so the focus listener is refreshed on the same pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }
}
