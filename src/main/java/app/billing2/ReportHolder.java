package app.billing2;

import app.databinding.BaseProfileBinding;
import app.recycler.RecyclerHolder;

/**
 * Holds the inflated binding for a report row.
 */
public final class ReportHolder extends RecyclerHolder {
    public final BaseProfileBinding binding;

    public ReportHolder(BaseProfileBinding baseProfileBinding) {
        super(baseProfileBinding.root);
        this.binding = baseProfileBinding;
    }
}
