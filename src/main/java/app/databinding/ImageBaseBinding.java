package app.databinding;

import android.view.View;
import android.widget.ImageView;

import binding.BindingUtils;

/**
 * Base binding that holds a single ImageView.
 */
public abstract class ImageBaseBinding extends BindingUtils {
    public final ImageView imageView;

    public ImageBaseBinding(View view, ImageView imageView2) {
        super(0, view, null);
        this.imageView = imageView2;
    }
}
