package app.billing2;

import app.databinding.ItemCardBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the inflated binding for a user-search result row (view_search_list).
 */
public final class SearchListHolder extends RecyclerView.ViewHolder {
    public final ItemCardBinding binding;

    public SearchListHolder(ItemCardBinding itemCardBinding) {
        // The root becomes itemView; binding keeps the result row's view references.
        super(itemCardBinding.getRoot());
        this.binding = itemCardBinding;
    }
}
