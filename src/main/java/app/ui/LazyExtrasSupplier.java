/*
 * Produces, on each invoke, one of two things from an owner held behind a Lazy: the owner's
 * ViewModelStore, or the owner's default CreationExtras with CreationExtras.Empty.INSTANCE as the
 * fallback. The variant fixed at construction is the only thing that decides which of the two is
 * returned. The owner is fetched through Lazy.getValue and cast to ViewModelStoreOwner on every
 * call. Because invoke is declared to return Object, a caller must know from the variant it chose
 * whether it receives a store or extras. Both fields are final, so nothing in the instance changes
 * between calls.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Resolves the owner lazily and reads either its own view model store or extras with a fallback,
 * depending on variant.
 */
public final class LazyExtrasSupplier
extends Lambda
implements Function0 {
    /**
     * Only invoke reads this value. Parity picks the result only inside 0 to 28, and negative
     * values such as -2 also reach the default branch and return extras.
     */
    public final int variant;
    /**
     * The only call made on this object is getValue. With a kotlin Lazy, the value is computed on
     * the first getValue, so the first invoke of this supplier may be what triggers that
     * computation.
     */
    public final Lazy lazyOwner;

    /**
     * Takes the Lazy first and the variant second, the reverse of StoreSupplier's order. Neither
     * argument is checked: a null lazyOwner is stored and fails with a NullPointerException at the
     * first invoke, whatever the variant.
     */
    public LazyExtrasSupplier(Lazy lazyOwner, int variant) {
        // The arity 0 given to Lambda matches Function0, whose invoke takes no arguments.
        super(0);
        this.variant = variant;
        this.lazyOwner = lazyOwner;
    }

    // Odd variants fall back to the default extras when the owner does not provide its own.
    @Override
    public final Object invoke() {
        // getValue is called on every invoke and the result is never kept here. The cast to ViewModelStoreOwner
        // throws ClassCastException when the value is a non-null object of another type.
        switch (this.variant) {
            case 0: {
                // Even variants from 0 to 28 call getViewModelStore() directly. A null owner passes the cast and
                // then throws NullPointerException here.
                return ((ViewModelStoreOwner)this.lazyOwner.getValue()).getViewModelStore();
            }
            case 1: {
                // The cast runs before the instanceof test on the next line. An owner that is not
                // a ViewModelStoreOwner therefore throws here and never reaches the branch that
                // would have returned the empty extras.
                ViewModelStoreOwner owner = (ViewModelStoreOwner)this.lazyOwner.getValue();
                // A null owner passes the cast but fails instanceof, so this path returns
                // CreationExtras.Empty instead of throwing.
                HasDefaultViewModelProviderFactory hasFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)owner : null;
                // When the owner implements HasDefaultViewModelProviderFactory, its own extras are
                // returned whatever they contain; the empty singleton is used only when it does
                // not. For example, an owner that is only a ViewModelStoreOwner yields
                // CreationExtras.Empty.INSTANCE.
                return hasFactory != null ? hasFactory.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
            case 2: {
                // This line repeats case 0 exactly, and so does every even case through 28. A
                // change to the store path has to be copied into all fifteen even cases.
                return ((ViewModelStoreOwner)this.lazyOwner.getValue()).getViewModelStore();
            }
            case 3: {
                // This case and every later odd case repeat case 1 line for line, and the default
                // branch repeats it once more. Fourteen odd cases plus the default must stay in
                // step when the fallback logic changes.
                ViewModelStoreOwner owner = (ViewModelStoreOwner)this.lazyOwner.getValue();
                HasDefaultViewModelProviderFactory hasFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)owner : null;
                return hasFactory != null ? hasFactory.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
            case 4: {
                return ((ViewModelStoreOwner)this.lazyOwner.getValue()).getViewModelStore();
            }
            case 5: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner)this.lazyOwner.getValue();
                HasDefaultViewModelProviderFactory hasFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)owner : null;
                return hasFactory != null ? hasFactory.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
            case 6: {
                return ((ViewModelStoreOwner)this.lazyOwner.getValue()).getViewModelStore();
            }
            case 7: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner)this.lazyOwner.getValue();
                HasDefaultViewModelProviderFactory hasFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)owner : null;
                return hasFactory != null ? hasFactory.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
            case 8: {
                // Like every even case, this one does no instanceof test, so an owner that also
                // provides extras still gets only its store returned here.
                return ((ViewModelStoreOwner)this.lazyOwner.getValue()).getViewModelStore();
            }
            case 9: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner)this.lazyOwner.getValue();
                HasDefaultViewModelProviderFactory hasFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)owner : null;
                return hasFactory != null ? hasFactory.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
            case 10: {
                return ((ViewModelStoreOwner)this.lazyOwner.getValue()).getViewModelStore();
            }
            case 11: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner)this.lazyOwner.getValue();
                HasDefaultViewModelProviderFactory hasFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)owner : null;
                return hasFactory != null ? hasFactory.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
            case 12: {
                return ((ViewModelStoreOwner)this.lazyOwner.getValue()).getViewModelStore();
            }
            case 13: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner)this.lazyOwner.getValue();
                HasDefaultViewModelProviderFactory hasFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)owner : null;
                return hasFactory != null ? hasFactory.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
            case 14: {
                return ((ViewModelStoreOwner)this.lazyOwner.getValue()).getViewModelStore();
            }
            case 15: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner)this.lazyOwner.getValue();
                HasDefaultViewModelProviderFactory hasFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)owner : null;
                // The odd branch never calls getViewModelStore, so an owner whose store is not yet
                // usable can still answer these variants.
                return hasFactory != null ? hasFactory.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
            case 16: {
                return ((ViewModelStoreOwner)this.lazyOwner.getValue()).getViewModelStore();
            }
            case 17: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner)this.lazyOwner.getValue();
                HasDefaultViewModelProviderFactory hasFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)owner : null;
                return hasFactory != null ? hasFactory.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
            case 18: {
                return ((ViewModelStoreOwner)this.lazyOwner.getValue()).getViewModelStore();
            }
            case 19: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner)this.lazyOwner.getValue();
                HasDefaultViewModelProviderFactory hasFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)owner : null;
                return hasFactory != null ? hasFactory.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
            case 20: {
                return ((ViewModelStoreOwner)this.lazyOwner.getValue()).getViewModelStore();
            }
            case 21: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner)this.lazyOwner.getValue();
                HasDefaultViewModelProviderFactory hasFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)owner : null;
                return hasFactory != null ? hasFactory.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
            case 22: {
                return ((ViewModelStoreOwner)this.lazyOwner.getValue()).getViewModelStore();
            }
            case 23: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner)this.lazyOwner.getValue();
                HasDefaultViewModelProviderFactory hasFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)owner : null;
                return hasFactory != null ? hasFactory.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
            case 24: {
                return ((ViewModelStoreOwner)this.lazyOwner.getValue()).getViewModelStore();
            }
            case 25: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner)this.lazyOwner.getValue();
                HasDefaultViewModelProviderFactory hasFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)owner : null;
                return hasFactory != null ? hasFactory.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
            case 26: {
                return ((ViewModelStoreOwner)this.lazyOwner.getValue()).getViewModelStore();
            }
            case 27: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner)this.lazyOwner.getValue();
                HasDefaultViewModelProviderFactory hasFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)owner : null;
                return hasFactory != null ? hasFactory.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
            case 28: {
                // 28 is the last explicit case. Variant 29 reaches the default and gets extras
                // like the other odd variants, so the parity rule holds up to 29 and stops holding
                // only from 30.
                return ((ViewModelStoreOwner)this.lazyOwner.getValue()).getViewModelStore();
            }
        }
        // Besides the odd variants, this default takes every value outside 0 to 28, even ones
        // included: variant 30 gets the fallback, not getViewModelStore().
        ViewModelStoreOwner owner = (ViewModelStoreOwner)this.lazyOwner.getValue();
        // The factory owner is used here only for its extras; this class never calls
        // getDefaultViewModelProviderFactory on it.
        HasDefaultViewModelProviderFactory hasFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)owner : null;
        // Every fallback path returns the same CreationExtras.Empty.INSTANCE object, so results
        // compared by identity match across all instances and variants.
        return hasFactory != null ? hasFactory.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
    }
}
