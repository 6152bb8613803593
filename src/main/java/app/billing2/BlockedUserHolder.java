package app.billing2;

import app.databinding.ItemCardBinding;
import app.recycler.RecyclerHolder;

/**
 * Holds the inflated binding for a blocked user card.
 */
public final class BlockedUserHolder extends RecyclerHolder {
    public final ItemCardBinding binding;

    public BlockedUserHolder(ItemCardBinding itemCardBinding) {
        super(itemCardBinding.root);
        this.binding = itemCardBinding;
    }
}
