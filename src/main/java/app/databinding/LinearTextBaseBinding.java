package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import binding.BindingUtils;

/**
 * Holds a LinearLayout container and a title view for subclasses.
 */
public abstract class LinearTextBaseBinding extends BindingUtils {
    public final LinearLayout container;
    public final TextView titleView;

    public LinearTextBaseBinding(View view, LinearLayout linearLayout, TextView textView) {
        super(0, view, null);
        this.container = linearLayout;
        this.titleView = textView;
    }
}
