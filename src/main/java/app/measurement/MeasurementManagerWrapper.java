package app.measurement;

import android.adservices.measurement.MeasurementManager;
import android.content.Context;
import android.net.Uri;
import android.view.InputEvent;

import app.continuation.Continuation;
import app.core.Unit;
import app.coroutines.CancellableContinuation;
import app.interception.Intercepted;
import app.internal.Intrinsics;
import app.outcome.ContinuationCallback;
import app.suspension.CoroutineSuspendMarker;

/**
 * Adapts the platform MeasurementManager callback API to suspending calls; each method hands back
 * either the suspend marker or its final value.
 */
public final class MeasurementManagerWrapper {
    public final MeasurementManager measurementManager;

    public MeasurementManagerWrapper(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Looked up by class; the cast below relies on the service being present on this device.
        Object systemService = context.getSystemService(MeasurementManager.class);
        Intrinsics.checkNotNullExpressionValue(systemService, "context.getSystemService…:class.java\n            )");
        MeasurementManager measurementManager = (MeasurementManager) systemService;
        Intrinsics.checkNotNullParameter(measurementManager, "mMeasurementManager");
        this.measurementManager = measurementManager;
    }

    public final Object deleteRegistrations(DeletionRequest deletionRequest, Continuation<? super Unit> continuation) {
        new CancellableContinuation(1, Intercepted.intercepted(continuation)).initCancellability();
        // The delete and web registration paths never return normally: the unsupported helper is
        // called and nothing reaches the platform manager.
        MeasurementCompat.unsupportedDelete();
        throw null;
    }

    public final Object getMeasurementApiStatus(Continuation<? super Integer> continuation) {
        CancellableContinuation cancellableContinuation = new CancellableContinuation(1, Intercepted.intercepted(continuation));
        cancellableContinuation.initCancellability();
        // The callback resumes the continuation; getResult returns the suspend marker until the
        // platform answers.
        this.measurementManager.getMeasurementApiStatus(new MeasurementExecutor(), new ContinuationCallback(cancellableContinuation));
        return cancellableContinuation.getResult();
    }

    public final Object registerSource(Uri uri, InputEvent inputEvent, Continuation<? super Unit> continuation) {
        CancellableContinuation cancellableContinuation = new CancellableContinuation(1, Intercepted.intercepted(continuation));
        cancellableContinuation.initCancellability();
        this.measurementManager.registerSource(uri, inputEvent, new MeasurementExecutor(), new ContinuationCallback(cancellableContinuation));
        Object result = cancellableContinuation.getResult();
        // A finished call is mapped to Unit, so the platform's result value is never passed on to
        // the caller.
        return result == CoroutineSuspendMarker.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public final Object registerTrigger(Uri uri, Continuation<? super Unit> continuation) {
        CancellableContinuation cancellableContinuation = new CancellableContinuation(1, Intercepted.intercepted(continuation));
        cancellableContinuation.initCancellability();
        this.measurementManager.registerTrigger(uri, new MeasurementExecutor(), new ContinuationCallback(cancellableContinuation));
        Object result = cancellableContinuation.getResult();
        return result == CoroutineSuspendMarker.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public final Object registerWebSource(WebSourceRequest webSourceRequest, Continuation<? super Unit> continuation) {
        new CancellableContinuation(1, Intercepted.intercepted(continuation)).initCancellability();
        MeasurementCompat.unsupportedWebSource();
        throw null;
    }

    public final Object registerWebTrigger(WebTriggerRequest webTriggerRequest, Continuation<? super Unit> continuation) {
        new CancellableContinuation(1, Intercepted.intercepted(continuation)).initCancellability();
        MeasurementCompat.unsupportedWebTrigger();
        throw null;
    }
}
