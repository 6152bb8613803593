/*
 * Wraps a ViewBbsSearchListBinding as a RecyclerView holder, giving its root view to the
 * superclass and keeping the binding for binding.
 */
package app.billing2;

import app.databinding.ViewBbsSearchListBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class BbsPostHolder extends RecyclerView.ViewHolder {
    public final ViewBbsSearchListBinding binding;

    public BbsPostHolder(ViewBbsSearchListBinding viewBbsSearchListBinding) {
        super(viewBbsSearchListBinding.getRoot());
        this.binding = viewBbsSearchListBinding;
    }
}
