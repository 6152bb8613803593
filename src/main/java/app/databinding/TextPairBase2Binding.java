package app.databinding;

import android.view.View;
import android.widget.TextView;

import binding.BindingUtils;

/**
 * Holds a title and a subtitle text view for subclasses.
 */
public abstract class TextPairBase2Binding extends BindingUtils {
    public final TextView titleView;
    public final TextView subtitleView;

    public TextPairBase2Binding(View view, TextView textView, TextView textView2) {
        super(0, view, null);
        this.titleView = textView;
        this.subtitleView = textView2;
    }
}
