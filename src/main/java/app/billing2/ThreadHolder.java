package app.billing2;

import app.databinding.ItemBaseBinding;
import app.recycler.RecyclerHolder;

/**
 * Holds the inflated binding for a row's views.
 */
public final class ThreadHolder extends RecyclerHolder {
    public final ItemBaseBinding binding;

    public ThreadHolder(ItemBaseBinding itemBaseBinding) {
        super(itemBaseBinding.root);
        this.binding = itemBaseBinding;
    }
}
