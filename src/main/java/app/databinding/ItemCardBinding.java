package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.binding.BindingUtils;

/**
 * Holds the views of a card item layout: a container, an icon and two text views.
 */
public abstract class ItemCardBinding extends BindingUtils {
    public final LinearLayout container;
    public final ImageView iconView;
    public final TextView subtitleText;
    public final TextView titleText;

    public ItemCardBinding(View root, ImageView iconView, LinearLayout container, TextView titleText, TextView subtitleText) {
        super(0, root, null);
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconView = iconView;
    }
}
