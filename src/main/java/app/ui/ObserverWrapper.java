/*
 * Wraps a Kotlin Function1 as a LiveData Observer and exposes that function as its delegate. Two
 * wrappers around the same function are equal and share a hash code, so collections that compare
 * observers with equals treat them as one. Both kind values behave the same in every method.
 */
package app.ui;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ObserverWrapper implements Observer, FunctionAdapter {
    public final int kind;
    public final Function1 observer;

    public ObserverWrapper(Lambda observer, int kind) {
        this.kind = kind;
        // The lambda must also implement Function1, or this cast throws ClassCastException.
        this.observer = (Function1) observer;
    }

    @Override
    public final void onChanged(Object o) {
        switch (this.kind) {
            case 0:
                this.observer.invoke(o);
                return;
            default:
                this.observer.invoke(o);
                return;
        }
    }

    @Override
    public final boolean equals(Object other) {
        switch (this.kind) {
            case 0:
                // The other object must also expose its function through FunctionAdapter, or it is never
                // equal.
                if (other instanceof Observer && other instanceof FunctionAdapter) {
                    Object another = ((FunctionAdapter) other).getFunctionDelegate();
                    // Compares the wrapped functions with equals, so a wrapper around a different
                    // function is unequal even if that function behaves the same.
                    return Intrinsics.areEqual(this.observer, another);
                } else {
                    return false;
                }
            default:
                if (other instanceof Observer && other instanceof FunctionAdapter) {
                    Object another = ((FunctionAdapter) other).getFunctionDelegate();
                    return Intrinsics.areEqual(this.observer, another);
                } else {
                    return false;
                }
        }
    }

    @Override
    public final int hashCode() {
        switch (this.kind) {
            case 0:
                // Uses the function's hash, so equal wrappers, which hold equal functions, also
                // hash equally.
                return this.observer.hashCode();
            default:
                return this.observer.hashCode();
        }
    }

    @Override
    public final Function1 getFunctionDelegate() {
        switch (this.kind) {
            case 0:
                return this.observer;
            default:
                return this.observer;
        }
    }
}
