package app.billing2;

import app.databinding.ItemBaseBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the inflated binding for a row's views.
 */
public final class ThreadHolder extends RecyclerView.ViewHolder {
    public final ItemBaseBinding binding;

    public ThreadHolder(ItemBaseBinding itemBaseBinding) {
        super(itemBaseBinding.getRoot());
        this.binding = itemBaseBinding;
    }
}
