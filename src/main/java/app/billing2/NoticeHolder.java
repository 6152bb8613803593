package app.billing2;

import app.databinding.BaseDetailBinding;
import app.recycler.RecyclerHolder;

/**
 * Holds the inflated binding for a notice row.
 */
public final class NoticeHolder extends RecyclerHolder {
    public final BaseDetailBinding binding;

    public NoticeHolder(BaseDetailBinding baseDetailBinding) {
        super(baseDetailBinding.root);
        this.binding = baseDetailBinding;
    }
}
