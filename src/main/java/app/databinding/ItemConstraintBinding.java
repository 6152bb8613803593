/*
 * Abstract holder for a constraint-layout row with an icon, a title and a subtitle. The
 * constructor passes the root to ViewDataBinding with no component and no observed fields. Its
 * argument order is root layout, title, icon, subtitle, which differs from the field order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ItemConstraintBinding extends ViewDataBinding {
    public final ImageView iconView;
    public final ConstraintLayout rootLayout;
    public final TextView subtitleText;
    public final TextView titleText;

    public ItemConstraintBinding(View view, ConstraintLayout rootLayout, TextView titleText, ImageView iconView, TextView subtitleText) {
        super(null, view, 0);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.iconView = iconView;
        this.subtitleText = subtitleText;
    }
}
