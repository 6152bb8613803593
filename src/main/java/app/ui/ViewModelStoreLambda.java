/*
 * Supplies the two values a view model provider reads from an owner: its ViewModelStore and its
 * default CreationExtras. The owner comes from a Lazy, so it is resolved only when invoke runs,
 * and the first call triggers the Lazy's initialization. The value held by the Lazy must be a
 * ViewModelStoreOwner, or the cast throws a ClassCastException. caseIndex is the only input
 * besides the Lazy, and every case reads the same Lazy, so behavior depends only on which of the
 * two kinds of value a case returns.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;

public final class ViewModelStoreLambda extends Lambda implements Function0 {
    /**
     * Indices 0 to 24 have explicit cases. Any other value, including 25 or a negative number,
     * reaches the default branch and returns creation extras. For example, -2 gets extras, not a
     * store.
     */
    public final int caseIndex;
    /**
     * This is read freshly on each invoke, so the owner is whatever the Lazy holds at that moment.
     */
    public final Lazy viewModelLazy;

    /**
     * Several index values produce identical behavior, so a pair of lambdas built with, say, 4 and
     * 5 acts the same as one pair built with 0 and 1.
     */
    public ViewModelStoreLambda(Lazy lazy, int caseIndex) {
        super(0);
        this.caseIndex = caseIndex;
        this.viewModelLazy = lazy;
    }

    // Even cases return the owner's ViewModelStore, odd cases its default creation extras.
    @Override
    public final Object invoke() {
        Lazy lazy = this.viewModelLazy;
        switch (caseIndex) {
            case 0:
                // lazy.getValue() may run the Lazy's initializer on its first use, so the owner
                // can be created at this point.
                return ((ViewModelStoreOwner) lazy.getValue()).getViewModelStore();

            case 1:
                ViewModelStoreOwner viewModelStoreOwner2 = ((ViewModelStoreOwner) lazy.getValue());
                HasDefaultViewModelProviderFactory factoryOwner;
                // Owners that do not provide a default factory fall back to CreationExtras.Empty
                // instead of failing.
                if (viewModelStoreOwner2 instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) viewModelStoreOwner2;
                } else {
                    factoryOwner = null;
                }
                // Callers always get a non-null CreationExtras from this branch, either the
                // owner's own or the shared empty instance.
                return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;

            case 2:
                // Index 2 returns the same store as index 0, because every case reads the one
                // Lazy.
                return ((ViewModelStoreOwner) lazy.getValue()).getViewModelStore();

            case 3:
                ViewModelStoreOwner viewModelStoreOwner2a = ((ViewModelStoreOwner) lazy.getValue());
                HasDefaultViewModelProviderFactory factoryOwnerA;
                if (viewModelStoreOwner2a instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwnerA = (HasDefaultViewModelProviderFactory) viewModelStoreOwner2a;
                } else {
                    factoryOwnerA = null;
                }
                // Index 3 behaves exactly like index 1. The only thing that matters for an index
                // within 0 to 24 is whether it is even or odd.
                return factoryOwnerA != null ? factoryOwnerA.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;

            case 4:
                return ((ViewModelStoreOwner) lazy.getValue()).getViewModelStore();

            case 5:
                ViewModelStoreOwner viewModelStoreOwner2b = ((ViewModelStoreOwner) lazy.getValue());
                HasDefaultViewModelProviderFactory factoryOwnerB;
                if (viewModelStoreOwner2b instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwnerB = (HasDefaultViewModelProviderFactory) viewModelStoreOwner2b;
                } else {
                    factoryOwnerB = null;
                }
                return factoryOwnerB != null ? factoryOwnerB.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;

            case 6:
                // For index 6, getViewModelStore returns the store belonging to the owner, so view
                // models kept there live as long as that owner.
                return ((ViewModelStoreOwner) lazy.getValue()).getViewModelStore();

            case 7:
                ViewModelStoreOwner viewModelStoreOwner2c = ((ViewModelStoreOwner) lazy.getValue());
                HasDefaultViewModelProviderFactory factoryOwnerC;
                if (viewModelStoreOwner2c instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwnerC = (HasDefaultViewModelProviderFactory) viewModelStoreOwner2c;
                } else {
                    factoryOwnerC = null;
                }
                // Index 7 uses the same fallback to CreationExtras.Empty when the owner has no
                // default factory.
                return factoryOwnerC != null ? factoryOwnerC.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;

            case 8:
                return ((ViewModelStoreOwner) lazy.getValue()).getViewModelStore();

            case 9:
                ViewModelStoreOwner viewModelStoreOwner2d = ((ViewModelStoreOwner) lazy.getValue());
                HasDefaultViewModelProviderFactory factoryOwnerD;
                if (viewModelStoreOwner2d instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwnerD = (HasDefaultViewModelProviderFactory) viewModelStoreOwner2d;
                } else {
                    factoryOwnerD = null;
                }
                return factoryOwnerD != null ? factoryOwnerD.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;

            case 10:
                // Index 10 gets the store straight from the owner, with no type check beyond the
                // cast.
                return ((ViewModelStoreOwner) lazy.getValue()).getViewModelStore();

            case 11:
                ViewModelStoreOwner viewModelStoreOwner2e = ((ViewModelStoreOwner) lazy.getValue());
                HasDefaultViewModelProviderFactory factoryOwnerE;
                if (viewModelStoreOwner2e instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwnerE = (HasDefaultViewModelProviderFactory) viewModelStoreOwner2e;
                } else {
                    factoryOwnerE = null;
                }
                // For index 11, an owner that is not a HasDefaultViewModelProviderFactory yields
                // the empty extras here.
                return factoryOwnerE != null ? factoryOwnerE.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;

            case 12:
                return ((ViewModelStoreOwner) lazy.getValue()).getViewModelStore();

            case 13:
                ViewModelStoreOwner viewModelStoreOwner2f = ((ViewModelStoreOwner) lazy.getValue());
                HasDefaultViewModelProviderFactory factoryOwnerF;
                if (viewModelStoreOwner2f instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwnerF = (HasDefaultViewModelProviderFactory) viewModelStoreOwner2f;
                } else {
                    factoryOwnerF = null;
                }
                return factoryOwnerF != null ? factoryOwnerF.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;

            case 14:
                // Index 14 is another store case, and it makes the same Lazy read as every other
                // case.
                return ((ViewModelStoreOwner) lazy.getValue()).getViewModelStore();

            case 15:
                ViewModelStoreOwner viewModelStoreOwner2g = ((ViewModelStoreOwner) lazy.getValue());
                HasDefaultViewModelProviderFactory factoryOwnerG;
                if (viewModelStoreOwner2g instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwnerG = (HasDefaultViewModelProviderFactory) viewModelStoreOwner2g;
                } else {
                    factoryOwnerG = null;
                }
                // Index 15 returns either the owner's default extras or the empty instance.
                return factoryOwnerG != null ? factoryOwnerG.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;

            case 16:
                return ((ViewModelStoreOwner) lazy.getValue()).getViewModelStore();

            case 17:
                ViewModelStoreOwner viewModelStoreOwner2h = ((ViewModelStoreOwner) lazy.getValue());
                HasDefaultViewModelProviderFactory factoryOwnerH;
                if (viewModelStoreOwner2h instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwnerH = (HasDefaultViewModelProviderFactory) viewModelStoreOwner2h;
                } else {
                    factoryOwnerH = null;
                }
                return factoryOwnerH != null ? factoryOwnerH.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;

            case 18:
                // Index 18 returns the store, with the owner resolved at call time.
                return ((ViewModelStoreOwner) lazy.getValue()).getViewModelStore();

            case 19:
                ViewModelStoreOwner viewModelStoreOwner2i = ((ViewModelStoreOwner) lazy.getValue());
                HasDefaultViewModelProviderFactory factoryOwnerI;
                if (viewModelStoreOwner2i instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwnerI = (HasDefaultViewModelProviderFactory) viewModelStoreOwner2i;
                } else {
                    factoryOwnerI = null;
                }
                // Index 19 applies the same extras rule as index 1.
                return factoryOwnerI != null ? factoryOwnerI.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;

            case 20:
                return ((ViewModelStoreOwner) lazy.getValue()).getViewModelStore();

            case 21:
                ViewModelStoreOwner viewModelStoreOwner2j = ((ViewModelStoreOwner) lazy.getValue());
                HasDefaultViewModelProviderFactory factoryOwnerJ;
                if (viewModelStoreOwner2j instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwnerJ = (HasDefaultViewModelProviderFactory) viewModelStoreOwner2j;
                } else {
                    factoryOwnerJ = null;
                }
                return factoryOwnerJ != null ? factoryOwnerJ.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;

            case 22:
                // Index 22 is a store case like every other even index up to 24.
                return ((ViewModelStoreOwner) lazy.getValue()).getViewModelStore();

            case 23:
                ViewModelStoreOwner viewModelStoreOwner2k = ((ViewModelStoreOwner) lazy.getValue());
                HasDefaultViewModelProviderFactory factoryOwnerK;
                if (viewModelStoreOwner2k instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwnerK = (HasDefaultViewModelProviderFactory) viewModelStoreOwner2k;
                } else {
                    factoryOwnerK = null;
                }
                // Index 23 is the last explicit extras case. Higher odd values reach the default
                // branch with the same result.
                return factoryOwnerK != null ? factoryOwnerK.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;

            case 24:
                // Index 24 is the highest index that returns a store. Index 26, although even,
                // falls to the default branch and gets extras.
                return ((ViewModelStoreOwner) lazy.getValue()).getViewModelStore();

            default:
                ViewModelStoreOwner viewModelStoreOwner2l = ((ViewModelStoreOwner) lazy.getValue());
                HasDefaultViewModelProviderFactory factoryOwnerL;
                if (viewModelStoreOwner2l instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwnerL = (HasDefaultViewModelProviderFactory) viewModelStoreOwner2l;
                } else {
                    factoryOwnerL = null;
                }
                // The default branch mirrors the odd cases, so every unlisted index receives the
                // owner's default creation extras or CreationExtras.Empty.
                return factoryOwnerL != null ? factoryOwnerL.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
        }
    }
}
