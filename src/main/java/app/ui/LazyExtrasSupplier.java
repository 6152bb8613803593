package app.ui;

import F3.LazyValue;
import Q3.NullaryFunction;
import R3.FunctionBase;
import androidx.lifecycle.X_2;
import androidx.lifecycle.i;
import n0.DefaultExtras;

/**
 * Resolves the owner lazily and reads either its own e() result or extras with a fallback,
 * depending on variant.
 */
public final class LazyExtrasSupplier
extends FunctionBase
implements NullaryFunction {
    public final int variant;
    public final LazyValue lazyOwner;

    /**
     * Takes the owner first and the variant second, the reverse of StoreSupplier's constructor
     * order.
     */
    public LazyExtrasSupplier(LazyValue lazyOwner, int variant) {
        super(0);
        this.variant = variant;
        this.lazyOwner = lazyOwner;
    }

    // Odd variants fall back to the default extras when the owner does not provide its own.
    @Override
    public final Object invoke() {
        // getValue is called on every invoke and the result is never kept here. The cast to X_2
        // throws ClassCastException when the value is a non-null object of another type.
        switch (this.variant) {
            case 0: {
                // Even variants from 0 to 28 call e() directly. A null owner passes the cast and
                // then throws NullPointerException here.
                return ((X_2)this.lazyOwner.getValue()).e();
            }
            case 1: {
                X_2 owner = (X_2)this.lazyOwner.getValue();
                // A null owner passes the cast but fails instanceof, so this path returns
                // DefaultExtras.EMPTY instead of throwing.
                i iVar = owner instanceof i ? (i)owner : null;
                return iVar != null ? iVar.a() : DefaultExtras.EMPTY;
            }
            case 2: {
                return ((X_2)this.lazyOwner.getValue()).e();
            }
            case 3: {
                X_2 owner = (X_2)this.lazyOwner.getValue();
                i iVar = owner instanceof i ? (i)owner : null;
                return iVar != null ? iVar.a() : DefaultExtras.EMPTY;
            }
            case 4: {
                return ((X_2)this.lazyOwner.getValue()).e();
            }
            case 5: {
                X_2 owner = (X_2)this.lazyOwner.getValue();
                i iVar = owner instanceof i ? (i)owner : null;
                return iVar != null ? iVar.a() : DefaultExtras.EMPTY;
            }
            case 6: {
                return ((X_2)this.lazyOwner.getValue()).e();
            }
            case 7: {
                X_2 owner = (X_2)this.lazyOwner.getValue();
                i iVar = owner instanceof i ? (i)owner : null;
                return iVar != null ? iVar.a() : DefaultExtras.EMPTY;
            }
            case 8: {
                return ((X_2)this.lazyOwner.getValue()).e();
            }
            case 9: {
                X_2 owner = (X_2)this.lazyOwner.getValue();
                i iVar = owner instanceof i ? (i)owner : null;
                return iVar != null ? iVar.a() : DefaultExtras.EMPTY;
            }
            case 10: {
                return ((X_2)this.lazyOwner.getValue()).e();
            }
            case 11: {
                X_2 owner = (X_2)this.lazyOwner.getValue();
                i iVar = owner instanceof i ? (i)owner : null;
                return iVar != null ? iVar.a() : DefaultExtras.EMPTY;
            }
            case 12: {
                return ((X_2)this.lazyOwner.getValue()).e();
            }
            case 13: {
                X_2 owner = (X_2)this.lazyOwner.getValue();
                i iVar = owner instanceof i ? (i)owner : null;
                return iVar != null ? iVar.a() : DefaultExtras.EMPTY;
            }
            case 14: {
                return ((X_2)this.lazyOwner.getValue()).e();
            }
            case 15: {
                X_2 owner = (X_2)this.lazyOwner.getValue();
                i iVar = owner instanceof i ? (i)owner : null;
                return iVar != null ? iVar.a() : DefaultExtras.EMPTY;
            }
            case 16: {
                return ((X_2)this.lazyOwner.getValue()).e();
            }
            case 17: {
                X_2 owner = (X_2)this.lazyOwner.getValue();
                i iVar = owner instanceof i ? (i)owner : null;
                return iVar != null ? iVar.a() : DefaultExtras.EMPTY;
            }
            case 18: {
                return ((X_2)this.lazyOwner.getValue()).e();
            }
            case 19: {
                X_2 owner = (X_2)this.lazyOwner.getValue();
                i iVar = owner instanceof i ? (i)owner : null;
                return iVar != null ? iVar.a() : DefaultExtras.EMPTY;
            }
            case 20: {
                return ((X_2)this.lazyOwner.getValue()).e();
            }
            case 21: {
                X_2 owner = (X_2)this.lazyOwner.getValue();
                i iVar = owner instanceof i ? (i)owner : null;
                return iVar != null ? iVar.a() : DefaultExtras.EMPTY;
            }
            case 22: {
                return ((X_2)this.lazyOwner.getValue()).e();
            }
            case 23: {
                X_2 owner = (X_2)this.lazyOwner.getValue();
                i iVar = owner instanceof i ? (i)owner : null;
                return iVar != null ? iVar.a() : DefaultExtras.EMPTY;
            }
            case 24: {
                return ((X_2)this.lazyOwner.getValue()).e();
            }
            case 25: {
                X_2 owner = (X_2)this.lazyOwner.getValue();
                i iVar = owner instanceof i ? (i)owner : null;
                return iVar != null ? iVar.a() : DefaultExtras.EMPTY;
            }
            case 26: {
                return ((X_2)this.lazyOwner.getValue()).e();
            }
            case 27: {
                X_2 owner = (X_2)this.lazyOwner.getValue();
                i iVar = owner instanceof i ? (i)owner : null;
                return iVar != null ? iVar.a() : DefaultExtras.EMPTY;
            }
            case 28: {
                return ((X_2)this.lazyOwner.getValue()).e();
            }
        }
        // Besides the odd variants, this default takes every value outside 0 to 28, even ones
        // included: variant 30 gets the fallback, not e().
        X_2 owner = (X_2)this.lazyOwner.getValue();
        i iVar = owner instanceof i ? (i)owner : null;
        return iVar != null ? iVar.a() : DefaultExtras.EMPTY;
    }
}
