/*
 * Abstract holder for a card layout's icon, linear container, title and subtitle. The constructor
 * hands the root to ViewDataBinding with no component and no observed fields, then stores each
 * view in a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemCardBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final ImageView iconView;
    public final TextView subtitleText;
    public final TextView titleText;

    public ItemCardBinding(View root, ImageView iconView, LinearLayout container, TextView titleText, TextView subtitleText) {
        super(null, root, 0);
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconView = iconView;
    }
}
