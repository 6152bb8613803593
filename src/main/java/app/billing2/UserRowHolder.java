/*
 * Wraps an ItemConstraintBinding as a RecyclerView holder, giving its root view to the superclass
 * and keeping the binding.
 */
package app.billing2;

import app.databinding.ItemConstraintBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class UserRowHolder extends RecyclerView.ViewHolder {
    public final ItemConstraintBinding binding;

    public UserRowHolder(ItemConstraintBinding itemConstraintBinding) {
        super(itemConstraintBinding.getRoot());
        this.binding = itemConstraintBinding;
    }
}
