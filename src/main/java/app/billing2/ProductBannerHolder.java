package app.billing2;

import app.databinding.ViewPrductBannerItemBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the inflated binding for a product banner row (view_prduct_banner_item).
 */
public final class ProductBannerHolder extends RecyclerView.ViewHolder {
    public final ViewPrductBannerItemBinding binding;

    public ProductBannerHolder(ViewPrductBannerItemBinding viewPrductBannerItemBinding) {
        // The root becomes itemView, so the banner row shows exactly this binding's layout.
        super(viewPrductBannerItemBinding.getRoot());
        this.binding = viewPrductBannerItemBinding;
    }
}
