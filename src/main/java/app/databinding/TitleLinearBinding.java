/*
 * Abstract holder for a linear container with a title and a subtitle text. The constructor passes
 * the root to ViewDataBinding with no component and no observed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleLinearBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final TextView subtitleText;
    public final TextView titleText;

    public TitleLinearBinding(View view, TextView titleText, LinearLayout container, TextView subtitleText) {
        super(null, view, 0);
        this.titleText = titleText;
        this.container = container;
        this.subtitleText = subtitleText;
    }
}
