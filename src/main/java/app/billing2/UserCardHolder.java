/*
 * Wraps a HeaderRowBinding as a RecyclerView holder, giving its root view to the superclass and
 * keeping the binding.
 */
package app.billing2;

import app.databinding.HeaderRowBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class UserCardHolder extends RecyclerView.ViewHolder {
    public final HeaderRowBinding binding;

    public UserCardHolder(HeaderRowBinding headerRowBinding) {
        super(headerRowBinding.getRoot());
        this.binding = headerRowBinding;
    }
}
