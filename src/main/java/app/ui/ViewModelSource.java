/*
 * Maps a fixed index to one object used to build a view model for owner. Indices 0, 7, 14 and 18
 * to 20, and any unlisted value, return the fragment. The host activity's ViewModelStore is
 * returned for 1, 4, 8, 11 and 15, its default creation extras for 2, 5, 9, 12 and 16, and its
 * default factory for 3, 6, 10, 13 and 17.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the owner for a view-model delegate: some indices return the fragment, others a value
 * from requireActivity(), which is why each caller's index matters.
 */
public final class ViewModelSource extends Lambda implements Function0 {
    /**
     * Fixed at construction. Activity-backed indices call requireActivity on every invoke, which
     * throws IllegalStateException while the fragment is not attached.
     */
    public final int index;
    public final androidx.fragment.app.Fragment owner;

    public ViewModelSource(final int index, final androidx.fragment.app.Fragment owner) {
        super(0);
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Example: index 15 returns the activity's ViewModelStore, so a view model stored there is
        // scoped to the activity and shared with other fragments that use that store; index 0
        // keeps it scoped to this fragment.
        switch (this.index) {
            // Negative indices and values above 20 fall through to here and get the fragment.
            default: {
                return this.owner;
            }
            case 20: {
                return this.owner;
            }
            case 19: {
                return this.owner;
            }
            case 18: {
                return this.owner;
            }
            case 17: {
                return this.owner.requireActivity().getDefaultViewModelProviderFactory();
            }
            case 16: {
                return this.owner.requireActivity().getDefaultViewModelCreationExtras();
            }
            case 15: {
                return this.owner.requireActivity().getViewModelStore();
            }
            case 14: {
                return this.owner;
            }
            case 13: {
                return this.owner.requireActivity().getDefaultViewModelProviderFactory();
            }
            case 12: {
                return this.owner.requireActivity().getDefaultViewModelCreationExtras();
            }
            case 11: {
                return this.owner.requireActivity().getViewModelStore();
            }
            case 10: {
                return this.owner.requireActivity().getDefaultViewModelProviderFactory();
            }
            case 9: {
                return this.owner.requireActivity().getDefaultViewModelCreationExtras();
            }
            case 8: {
                return this.owner.requireActivity().getViewModelStore();
            }
            case 7: {
                return this.owner;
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
                return this.owner;
            }
        }
    }
}
