package app.billing2;

import app.databinding.BaseDetailBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the inflated binding for a notice row.
 */
public final class NoticeHolder extends RecyclerView.ViewHolder {
    public final BaseDetailBinding binding;

    public NoticeHolder(BaseDetailBinding baseDetailBinding) {
        super(baseDetailBinding.getRoot());
        this.binding = baseDetailBinding;
    }
}
