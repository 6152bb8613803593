package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ViewFavoriteListBinding extends ViewDataBinding {
    public final ImageView iconView;
    public final ImageView imageView;
    public final TextView subtitleView;
    public final TextView titleView;
    public final LinearLayout container;

    /**
     * As in ItemBaseBinding, the first ImageView becomes iconView and the second becomes
     * imageView.
     */
    public ViewFavoriteListBinding(View view, ImageView imageView, LinearLayout linearLayout, TextView textView, ImageView imageView2, TextView textView2) {
        // Parameters come as icon, container, title, image, subtitle, an order unlike the fields,
        // and callers must pass views in exactly this order.
        super(null, view, 0);
        this.iconView = imageView;
        this.container = linearLayout;
        this.titleView = textView;
        this.imageView = imageView2;
        this.subtitleView = textView2;
    }
}
