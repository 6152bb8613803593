package app.billing2;

import app.databinding.ViewFavoriteListBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the inflated binding for a settings row.
 */
public final class SettingsHolder extends RecyclerView.ViewHolder {
    public final ViewFavoriteListBinding binding;

    public SettingsHolder(ViewFavoriteListBinding itemBase2Binding) {
        super(itemBase2Binding.getRoot());
        this.binding = itemBase2Binding;
    }
}
