package app.sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension state for authenticate; it carries the resumed result and a label.
 */
public final class LoadSearchContinuation extends ContinuationImpl {
    public AuthViewModel viewModel;
    public Object result;
    public int label;
    public final AuthViewModel outer;

    public LoadSearchContinuation(AuthViewModel self, Continuation continuation) {
        super(continuation);
        this.outer = self;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on the label tells authenticate this is a resume, not a fresh call.
        this.label |= Integer.MIN_VALUE;
        return AuthViewModel.authenticate(outer, this);
    }
}
