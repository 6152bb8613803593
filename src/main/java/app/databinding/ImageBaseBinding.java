package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding that holds a single ImageView.
 */
public abstract class ImageBaseBinding extends ViewDataBinding {
    public final ImageView imageView;

    public ImageBaseBinding(View view, ImageView imageView2) {
        super(null, view, 0);
        this.imageView = imageView2;
    }
}
