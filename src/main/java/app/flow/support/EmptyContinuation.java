package app.flow.support;

import I3.d_2;
import I3.i;
import I3.j_2;

public final class EmptyContinuation implements d_2 {
    public static final EmptyContinuation INSTANCE = new EmptyContinuation();

    /**
     * Resuming does nothing, so any value passed in is discarded.
     */
    @Override
    public void f(Object obj) {
    }

    @Override
    public i getContext() {
        return j_2.a;
    }
}
