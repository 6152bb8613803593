package app.sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension state for checkUserStatus; it carries the resumed result and a label.
 */
public final class LoadPageContinuation extends ContinuationImpl {
    public AuthViewModel viewModel;
    public Object result;
    public int label;
    public final AuthViewModel outer;

    public LoadPageContinuation(AuthViewModel self, Continuation continuation) {
        super(continuation);
        this.outer = self;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on the label tells checkUserStatus this is a resume, not a fresh call.
        this.label |= Integer.MIN_VALUE;
        return AuthViewModel.access$checkUserStatus(outer, this);
    }
}
