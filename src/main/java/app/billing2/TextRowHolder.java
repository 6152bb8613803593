/*
 * Wraps a SummaryRowBinding as a RecyclerView holder, giving its root view to the superclass and
 * keeping the binding.
 */
package app.billing2;

import app.databinding.SummaryRowBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class TextRowHolder extends RecyclerView.ViewHolder {
    public final SummaryRowBinding binding;

    public TextRowHolder(SummaryRowBinding summaryRowBinding) {
        super(summaryRowBinding.getRoot());
        this.binding = summaryRowBinding;
    }
}
