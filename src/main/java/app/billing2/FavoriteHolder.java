package app.billing2;

import app.databinding.ItemBase2Binding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the inflated binding for a favourites row (view_favorite_list).
 */
public final class FavoriteHolder extends RecyclerView.ViewHolder {
    public final ItemBase2Binding binding;

    public FavoriteHolder(ItemBase2Binding itemBase2Binding) {
        super(itemBase2Binding.getRoot());
        this.binding = itemBase2Binding;
    }
}
