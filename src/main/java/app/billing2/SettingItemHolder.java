/*
 * Wraps a TextCardBinding as a RecyclerView holder, giving its root view to the superclass and
 * keeping the binding.
 */
package app.billing2;

import app.databinding.TextCardBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class SettingItemHolder extends RecyclerView.ViewHolder {
    public final TextCardBinding binding;

    public SettingItemHolder(TextCardBinding textCardBinding) {
        super(textCardBinding.getRoot());
        this.binding = textCardBinding;
    }
}
