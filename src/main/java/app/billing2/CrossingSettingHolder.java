/*
 * Wraps a TitleLinearBinding as a RecyclerView holder, giving its root view to the superclass and
 * keeping the binding.
 */
package app.billing2;

import app.databinding.TitleLinearBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class CrossingSettingHolder extends RecyclerView.ViewHolder {
    public final TitleLinearBinding binding;

    public CrossingSettingHolder(TitleLinearBinding titleLinearBinding) {
        super(titleLinearBinding.getRoot());
        this.binding = titleLinearBinding;
    }
}
