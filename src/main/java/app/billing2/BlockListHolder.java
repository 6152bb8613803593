/*
 * Wraps an ItemBaseBinding as a RecyclerView holder, giving its root view to the superclass and
 * keeping the binding.
 */
package app.billing2;

import app.databinding.ItemBaseBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class BlockListHolder extends RecyclerView.ViewHolder {
    public final ItemBaseBinding binding;

    public BlockListHolder(ItemBaseBinding itemBaseBinding) {
        super(itemBaseBinding.getRoot());
        this.binding = itemBaseBinding;
    }
}
