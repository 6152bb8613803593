package app.billing2;

import app.databinding.SummaryRowBinding;
import app.recycler.RecyclerHolder;

/**
 * Holds the summary row binding for viewType 1 of UserListAdapter.
 */
public final class TextRowHolder extends RecyclerHolder {
    public final SummaryRowBinding binding;

    public TextRowHolder(SummaryRowBinding summaryRowBinding) {
        super(summaryRowBinding.root);
        this.binding = summaryRowBinding;
    }
}
