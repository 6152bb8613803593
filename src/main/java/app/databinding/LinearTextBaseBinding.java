package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds a LinearLayout container and a title view for subclasses.
 */
public abstract class LinearTextBaseBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final TextView titleView;

    public LinearTextBaseBinding(View view, LinearLayout linearLayout, TextView textView) {
        super(null, view, 0);
        this.container = linearLayout;
        this.titleView = textView;
    }
}
