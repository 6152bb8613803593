package app.billing2;

import app.databinding.HeaderRowBinding;
import app.recycler.RecyclerHolder;

/**
 * Holds the inflated binding for a user card.
 */
public final class UserCardHolder extends RecyclerHolder {
    public final HeaderRowBinding binding;

    public UserCardHolder(HeaderRowBinding headerRowBinding) {
        super(headerRowBinding.root);
        this.binding = headerRowBinding;
    }
}
