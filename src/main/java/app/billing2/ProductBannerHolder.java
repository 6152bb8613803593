package app.billing2;

import app.databinding.ImageBindingBase2;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the inflated binding for a product banner row (view_prduct_banner_item).
 */
public final class ProductBannerHolder extends RecyclerView.ViewHolder {
    public final ImageBindingBase2 binding;

    public ProductBannerHolder(ImageBindingBase2 imageBindingBase2) {
        super(imageBindingBase2.getRoot());
        this.binding = imageBindingBase2;
    }
}
