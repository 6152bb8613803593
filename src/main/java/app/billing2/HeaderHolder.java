package app.billing2;

import app.databinding.TextCardBinding;
import app.recycler.RecyclerHolder;

/**
 * Holds the binding for MixedUserAdapter viewType 2 ActionEvent rows.
 */
public final class HeaderHolder extends RecyclerHolder {
    public final TextCardBinding binding;

    public HeaderHolder(TextCardBinding textCardBinding) {
        super(textCardBinding.root);
        this.binding = textCardBinding;
    }
}
