package app.billing2;

import app.databinding.ItemConstraintBinding;
import app.recycler.RecyclerHolder;

/**
 * Holds the binding for MixedUserAdapter viewType 1 user rows.
 */
public final class UserRowHolder extends RecyclerHolder {
    public final ItemConstraintBinding binding;

    public UserRowHolder(ItemConstraintBinding itemConstraintBinding) {
        super(itemConstraintBinding.root);
        this.binding = itemConstraintBinding;
    }
}
