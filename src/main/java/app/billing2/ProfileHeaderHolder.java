package app.billing2;

import app.databinding.LinearTextBaseBinding;
import app.recycler.RecyclerHolder;

/**
 * Holds the inflated binding so binding code can reach its views without lookups.
 */
public final class ProfileHeaderHolder extends RecyclerHolder {
    public final LinearTextBaseBinding binding;

    public ProfileHeaderHolder(LinearTextBaseBinding linearTextBaseBinding) {
        super(linearTextBaseBinding.root);
        this.binding = linearTextBaseBinding;
    }
}
