/*
 * Base binding that keeps a single ImageView in a final field supplied by subclasses through the
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

public abstract class ViewPrductBannerItemBinding extends androidx.databinding.ViewDataBinding {
    public final ImageView imageView;
    public ViewPrductBannerItemBinding(View view, ImageView imageView) {
        super(null, view, 0);
        this.imageView = imageView;
    }
}
