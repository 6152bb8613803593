package app.flow.support;

import I3.g_2;
import I3.h_2;
import I3.i;

import Q3.p_2;

/**
 * Carries an exception beside a context. Every lookup and combine delegates unchanged to the
 * wrapped context, so the exception never affects them.
 */
public final class ContextWithException implements i {
    public final Throwable exception;
    public final i context;

    public ContextWithException(i context, Throwable exception) {
        this.exception = exception;
        this.context = context;
    }

    @Override
    public i B(h_2 key) {
        return this.context.B(key);
    }

    @Override
    public i j(i other) {
        return this.context.j(other);
    }

    @Override
    public g_2 p(h_2 key) {
        return this.context.p(key);
    }

    @Override
    public Object v(Object obj, p_2 function2) {
        return this.context.v(obj, function2);
    }
}
