package app.billing2;

import app.databinding.ItemCardBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the inflated binding for a blocked user card.
 */
public final class BlockedUserHolder extends RecyclerView.ViewHolder {
    public final ItemCardBinding binding;

    public BlockedUserHolder(ItemCardBinding itemCardBinding) {
        super(itemCardBinding.getRoot());
        this.binding = itemCardBinding;
    }
}
