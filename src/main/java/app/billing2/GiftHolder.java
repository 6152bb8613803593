package app.billing2;

import app.databinding.ImageBindingBase2;
import app.recycler.RecyclerHolder;

/**
 * Holds the inflated binding for a gift row.
 */
public final class GiftHolder extends RecyclerHolder {
    public final ImageBindingBase2 binding;

    public GiftHolder(ImageBindingBase2 imageBindingBase2) {
        super(imageBindingBase2.root);
        this.binding = imageBindingBase2;
    }
}
