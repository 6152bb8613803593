package app.flow.support;

import e4.c_2;

import java.util.concurrent.CancellationException;

public final class FlowAbortException extends CancellationException {

    public final transient c_2 collector;

    public FlowAbortException(c_2 flowCollector) {
        super("Flow was aborted, no more elements needed");
        this.collector = flowCollector;
    }

    /**
     * Skips stack capture, so the trace is always empty and creating this exception stays cheap.
     */
    public final Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
