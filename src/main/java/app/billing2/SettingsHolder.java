package app.billing2;

import app.databinding.ItemBase2Binding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the inflated binding for a settings row.
 */
public final class SettingsHolder extends RecyclerView.ViewHolder {
    public final ItemBase2Binding binding;

    public SettingsHolder(ItemBase2Binding itemBase2Binding) {
        super(itemBase2Binding.getRoot());
        this.binding = itemBase2Binding;
    }
}
