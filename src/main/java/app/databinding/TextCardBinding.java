package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.binding.BindingUtils;

/**
 * Holds a linear container with a title and a subtitle text view.
 */
public abstract class TextCardBinding extends BindingUtils {
    public final LinearLayout container;
    public final TextView subtitleText;
    public final TextView titleText;

    public TextCardBinding(View view, TextView titleText, LinearLayout container, TextView subtitleText) {
        super(0, view, null);
        this.titleText = titleText;
        this.container = container;
        this.subtitleText = subtitleText;
    }
}
