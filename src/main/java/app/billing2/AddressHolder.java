/*
 * Wraps a LinearTextBaseBinding as a RecyclerView holder, giving its root view to the superclass
 * and keeping the binding.
 */
package app.billing2;

import app.databinding.LinearTextBaseBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class AddressHolder extends RecyclerView.ViewHolder {
    public final LinearTextBaseBinding binding;

    public AddressHolder(LinearTextBaseBinding linearTextBaseBinding) {
        super(linearTextBaseBinding.getRoot());
        this.binding = linearTextBaseBinding;
    }
}
