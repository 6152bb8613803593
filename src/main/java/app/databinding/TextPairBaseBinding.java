package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds a title and a subtitle text view for subclasses.
 */
public abstract class TextPairBaseBinding extends ViewDataBinding {
    public final TextView titleView;
    public final TextView subtitleView;

    public TextPairBaseBinding(View view, TextView textView, TextView textView2) {
        super(null, view, 0);
        this.titleView = textView;
        this.subtitleView = textView2;
    }
}
