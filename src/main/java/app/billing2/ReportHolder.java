package app.billing2;

import app.databinding.BaseProfileBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the inflated binding for a report row.
 */
public final class ReportHolder extends RecyclerView.ViewHolder {
    public final BaseProfileBinding binding;

    public ReportHolder(BaseProfileBinding baseProfileBinding) {
        super(baseProfileBinding.getRoot());
        this.binding = baseProfileBinding;
    }
}
