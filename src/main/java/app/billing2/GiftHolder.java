package app.billing2;

import app.databinding.ImageBindingBase2;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the inflated binding for a gift row.
 */
public final class GiftHolder extends RecyclerView.ViewHolder {
    public final ImageBindingBase2 binding;

    public GiftHolder(ImageBindingBase2 imageBindingBase2) {
        super(imageBindingBase2.getRoot());
        this.binding = imageBindingBase2;
    }
}
