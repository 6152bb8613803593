package app.billing2;

import app.databinding.ItemBase2Binding;
import app.recycler.RecyclerHolder;

/**
 * Holds the inflated binding for a settings row.
 */
public final class SettingsHolder extends RecyclerHolder {
    public final ItemBase2Binding binding;

    public SettingsHolder(ItemBase2Binding itemBase2Binding) {
        super(itemBase2Binding.root);
        this.binding = itemBase2Binding;
    }
}
