package app.sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension state for deleteSingleMessage; it holds the resumed result and a label.
 */
public final class ResultContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MessageViewModel outer;

    public ResultContinuation(MessageViewModel self, Continuation continuation) {
        super(continuation);
        this.outer = self;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the label as a resume, so the callee continues from its saved
        // state and does not start over.
        this.label |= Integer.MIN_VALUE;
        return MessageViewModel.deleteSingleMessage(outer, null, this);
    }
}
