/*
 * Supplies one value for a fragment's lazily created view model, chosen by an index fixed at
 * construction. Some indexes return the activity's ViewModelStore, default CreationExtras or
 * default ViewModelProvider.Factory. A view model built from these lives in the activity's store
 * and is shared with other fragments of the same activity. The remaining indexes return the
 * fragment itself, so the view model is scoped to that fragment. Nothing is cached: each invoke
 * reads requireActivity() again.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Producers for the fragments' lazy view models: the fragment itself or parts of its activity, chosen by index
public final class ViewModelSelector extends Lambda implements Function0 {
    /**
     * The index is chosen by the caller and picks which object is returned; indexes 6, 7, 11, 12,
     * 19, 23, 27, 28 and any value above 28 return the fragment itself, the rest one of three
     * values from requireActivity().
     */
    public final int index;
    /**
     * The fragment whose activity, or which itself, is returned.
     */
    public final Fragment fragment;

    public ViewModelSelector(final int index, final Fragment fragment) {
        // The 0 passed to Lambda is the arity, since invoke takes no parameters.
        super(0);
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Object result;
        Fragment owner;
        // Activity indexes come in runs of three: 0, 3, 8, 13, 16, 20 and 24 give the
        // ViewModelStore, the next index the default CreationExtras, and the one after that the
        // default factory. For example, 13, 14 and 15 give store, extras and factory.
        switch (this.index) {
            case 0:
                owner = this.fragment;
                // requireActivity() is called at invocation time, so this must only run once the fragment is
                // attached; earlier calls throw IllegalStateException.
                result = owner.requireActivity().getViewModelStore();
                break;
            case 1:
                owner = this.fragment;
                // Same requirement as index 0: the fragment must be attached, or requireActivity()
                // throws.
                result = owner.requireActivity().getDefaultViewModelCreationExtras();
                break;
            case 2:
                owner = this.fragment;
                result = owner.requireActivity().getDefaultViewModelProviderFactory();
                break;
            case 3:
                owner = this.fragment;
                result = owner.requireActivity().getViewModelStore();
                break;
            case 4:
                owner = this.fragment;
                result = owner.requireActivity().getDefaultViewModelCreationExtras();
                break;
            case 5:
                owner = this.fragment;
                result = owner.requireActivity().getDefaultViewModelProviderFactory();
                break;
            case 6:
                // Returning the fragment makes it the owner, so a view model created from it lives
                // only as long as this fragment.
                result = this.fragment;
                break;
            case 7:
                result = this.fragment;
                break;
            case 8:
                owner = this.fragment;
                result = owner.requireActivity().getViewModelStore();
                break;
            case 9:
                owner = this.fragment;
                result = owner.requireActivity().getDefaultViewModelCreationExtras();
                break;
            case 10:
                owner = this.fragment;
                result = owner.requireActivity().getDefaultViewModelProviderFactory();
                break;
            case 11:
                result = this.fragment;
                break;
            case 12:
                result = this.fragment;
                break;
            case 13:
                owner = this.fragment;
                result = owner.requireActivity().getViewModelStore();
                break;
            case 14:
                owner = this.fragment;
                result = owner.requireActivity().getDefaultViewModelCreationExtras();
                break;
            case 15:
                owner = this.fragment;
                result = owner.requireActivity().getDefaultViewModelProviderFactory();
                break;
            case 16:
                owner = this.fragment;
                result = owner.requireActivity().getViewModelStore();
                break;
            case 17:
                owner = this.fragment;
                result = owner.requireActivity().getDefaultViewModelCreationExtras();
                break;
            case 18:
                owner = this.fragment;
                result = owner.requireActivity().getDefaultViewModelProviderFactory();
                break;
            case 19:
                result = this.fragment;
                break;
            case 20:
                owner = this.fragment;
                result = owner.requireActivity().getViewModelStore();
                break;
            case 21:
                owner = this.fragment;
                result = owner.requireActivity().getDefaultViewModelCreationExtras();
                break;
            case 22:
                owner = this.fragment;
                result = owner.requireActivity().getDefaultViewModelProviderFactory();
                break;
            case 23:
                result = this.fragment;
                break;
            case 24:
                owner = this.fragment;
                result = owner.requireActivity().getViewModelStore();
                break;
            case 25:
                owner = this.fragment;
                result = owner.requireActivity().getDefaultViewModelCreationExtras();
                break;
            case 26:
                owner = this.fragment;
                result = owner.requireActivity().getDefaultViewModelProviderFactory();
                break;
            case 27:
                result = this.fragment;
                break;
            case 28:
                result = this.fragment;
                break;
            default:
                // Out-of-range indexes, including negatives, return the fragment instead of
                // failing.
                result = this.fragment;
        }
        return result;
    }
}
