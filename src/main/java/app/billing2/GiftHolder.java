package app.billing2;

import app.databinding.ViewPrductBannerItemBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the inflated binding for a gift row.
 */
public final class GiftHolder extends RecyclerView.ViewHolder {
    public final ViewPrductBannerItemBinding binding;

    public GiftHolder(ViewPrductBannerItemBinding imageBindingBase2) {
        super(imageBindingBase2.getRoot());
        this.binding = imageBindingBase2;
    }
}
