/*
 * Returns, on each invoke, either the wrapped fragment or an object that the fragment's activity
 * provides for view models: its ViewModelStore, its default ViewModelProvider.Factory or its
 * default CreationExtras. The variant fixed at construction picks which one. The result is typed
 * Object, so callers must cast it according to the variant they chose.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.fragment.app.Fragment;

/**
 * Supplies, on each call, either the fragment itself or one of three objects read from its host,
 * chosen by variant. Nothing is cached, so requireActivity runs again on every invoke.
 */
public final class StoreSupplier
extends Lambda
implements Function0 {
    /**
     * Only invoke reads this value. Values above 28 or below 0 fall to the default branch and get
     * the activity's creation extras.
     */
    public final int variant;
    /**
     * Read on every invoke. For any variant other than 0, 4, 8 and 24, the fragment must be
     * attached to an activity by the time invoke runs.
     */
    public final Fragment fragment;

    /**
     * Takes the variant first, unlike LazyExtrasSupplier, and checks neither argument. A null
     * fragment is stored and fails at the first invoke that dereferences it.
     */
    public StoreSupplier(int variant, Fragment fragment) {
        // The arity 0 given to Lambda matches Function0, whose invoke takes no arguments.
        super(0);
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // 0, 4, 8 and 24 return the fragment. 1, 5, 9, 12, 15, 18, 21, 25 and 28 return the activity's ViewModelStore. 3, 7,
        // 11, 14, 17, 20, 23 and 27 return its default factory. Every other value returns its default creation extras.
        switch (this.variant) {
            case 0: {
                // The variants that return the fragment never call requireActivity, so they also
                // work before the fragment is attached or after it is detached.
                return this.fragment;
            }
            case 1: {
                // requireActivity throws IllegalStateException when the fragment has no activity,
                // so these branches fail at that point rather than returning null.
                return this.fragment.requireActivity().getViewModelStore();
            }
            case 2: {
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            }
            case 3: {
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
            }
            case 4: {
                return this.fragment;
            }
            case 5: {
                return this.fragment.requireActivity().getViewModelStore();
            }
            case 6: {
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            }
            case 7: {
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
            }
            case 8: {
                return this.fragment;
            }
            case 9: {
                return this.fragment.requireActivity().getViewModelStore();
            }
            case 10: {
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            }
            case 11: {
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
            }
            case 12: {
                return this.fragment.requireActivity().getViewModelStore();
            }
            case 13: {
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            }
            case 14: {
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
            }
            case 15: {
                return this.fragment.requireActivity().getViewModelStore();
            }
            case 16: {
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            }
            case 17: {
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
            }
            case 18: {
                return this.fragment.requireActivity().getViewModelStore();
            }
            case 19: {
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            }
            case 20: {
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
            }
            case 21: {
                return this.fragment.requireActivity().getViewModelStore();
            }
            case 22: {
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            }
            case 23: {
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
            }
            case 24: {
                return this.fragment;
            }
            case 25: {
                return this.fragment.requireActivity().getViewModelStore();
            }
            case 26: {
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            }
            case 27: {
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
            }
            case 28: {
                // 28 is the last explicit case. Variant 29 and above get the creation extras from
                // the line below, the same result as 2 and 6.
                return this.fragment.requireActivity().getViewModelStore();
            }
        }
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
