package app.databinding;

import android.view.View;
import android.widget.ImageView;

/**
 * Base binding holding a single ImageView.
 */
public abstract class ImageBindingBase2 extends androidx.databinding.ViewDataBinding {
    public final ImageView imageView;
    public ImageBindingBase2(View view, ImageView imageView) {
        super(null, view, 0);
        this.imageView = imageView;
    }
}
