/*
 * Returns, for a fixed index, either owner or one of three objects from the host activity used to
 * build a view model: its ViewModelStore, default creation extras, or default ViewModelProvider
 * factory. Activity-backed indices run in store, extras, factory order over 1 to 3, 4 to 6, 7 to
 * 9, 13 to 15, 18 to 20 and 21 to 23, then 27 gives the store and 28 the extras. Index 0 gives the
 * factory.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Same role as ViewModelSource for another range of indices: 10 to 12, 16, 17 and 24 to 26 return
 * the fragment, the rest a value from requireActivity().
 */
public final class ViewModelSupplier extends Lambda implements Function0 {
    /**
     * Fixed at construction. Activity-backed indices call requireActivity on each invoke, which
     * throws IllegalStateException while the fragment is detached.
     */
    public final int index;
    public final androidx.fragment.app.Fragment owner;

    public ViewModelSupplier(final int index, final androidx.fragment.app.Fragment owner) {
        super(0);
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Nothing is cached, so each call reads from the activity attached at that moment.
        switch (this.index) {
            // Negative indices also land in this branch.
            default: {
                // Indices above 28 get the activity's default factory, not the fragment.
                return this.owner.requireActivity().getDefaultViewModelProviderFactory();
            }
            case 28: {
                // Together with 27, these are the only indices above 23 that read from the
                // activity.
                return this.owner.requireActivity().getDefaultViewModelCreationExtras();
            }
            case 27: {
                return this.owner.requireActivity().getViewModelStore();
            }
            case 26: {
                return this.owner;
            }
            case 25: {
                return this.owner;
            }
            case 24: {
                return this.owner;
            }
            case 23: {
                return this.owner.requireActivity().getDefaultViewModelProviderFactory();
            }
            case 22: {
                return this.owner.requireActivity().getDefaultViewModelCreationExtras();
            }
            case 21: {
                // Indices 21, 22 and 23 give the activity's store, extras and factory, a full set
                // for a view model scoped to the activity.
                return this.owner.requireActivity().getViewModelStore();
            }
            case 20: {
                return this.owner.requireActivity().getDefaultViewModelProviderFactory();
            }
            case 19: {
                return this.owner.requireActivity().getDefaultViewModelCreationExtras();
            }
            case 18: {
                return this.owner.requireActivity().getViewModelStore();
            }
            case 17: {
                return this.owner;
            }
            case 16: {
                return this.owner;
            }
            case 15: {
                return this.owner.requireActivity().getDefaultViewModelProviderFactory();
            }
            case 14: {
                return this.owner.requireActivity().getDefaultViewModelCreationExtras();
            }
            case 13: {
                return this.owner.requireActivity().getViewModelStore();
            }
            case 12: {
                return this.owner;
            }
            case 11: {
                return this.owner;
            }
            case 10: {
                return this.owner;
            }
            case 9: {
                return this.owner.requireActivity().getDefaultViewModelProviderFactory();
            }
            case 8: {
                return this.owner.requireActivity().getDefaultViewModelCreationExtras();
            }
            case 7: {
                return this.owner.requireActivity().getViewModelStore();
            }
            case 6: {
                return this.owner.requireActivity().getDefaultViewModelProviderFactory();
            }
            case 5: {
                return this.owner.requireActivity().getDefaultViewModelCreationExtras();
            }
            case 4: {
                return this.owner.requireActivity().getViewModelStore();
            }
            case 3: {
                return this.owner.requireActivity().getDefaultViewModelProviderFactory();
            }
            case 2: {
                return this.owner.requireActivity().getDefaultViewModelCreationExtras();
            }
            case 1: {
                return this.owner.requireActivity().getViewModelStore();
            }
            case 0: {
                // 0 is grouped with the factory cases here, whereas ViewModelSource returns the
                // fragment for index 0.
                return this.owner.requireActivity().getDefaultViewModelProviderFactory();
            }
        }
    }
}
