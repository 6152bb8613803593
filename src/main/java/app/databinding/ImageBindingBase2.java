package app.databinding;

import android.view.View;
import android.widget.ImageView;

/**
 * Base binding holding a single ImageView.
 */
public abstract class ImageBindingBase2 extends Z.e_2 {
    public final ImageView imageView;
    public ImageBindingBase2(View view, ImageView imageView) {
        super(0, view, null);
        this.imageView = imageView;
    }
}
