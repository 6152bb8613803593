/*
 * Passes the binding's root view to RecyclerView.ViewHolder as the row's item view and exposes the
 * binding as a final field, so adapters can fill the row's views directly.
 */
package app.billing2;

import app.databinding.ViewFavoriteListBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the inflated binding for a favourites row (view_favorite_list).
 */
public final class FavoriteHolder extends RecyclerView.ViewHolder {
    public final ViewFavoriteListBinding binding;

    public FavoriteHolder(ViewFavoriteListBinding viewFavoriteListBinding) {
        super(viewFavoriteListBinding.getRoot());
        this.binding = viewFavoriteListBinding;
    }
}
