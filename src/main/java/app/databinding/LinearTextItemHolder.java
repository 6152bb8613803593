/*
 * Base for a binding that exposes a LinearLayout and a title TextView as final fields; it passes
 * no binding component and no observed fields to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.databinding.ViewDataBinding;

public abstract class LinearTextItemHolder extends ViewDataBinding {

    @NonNull public final LinearLayout linearLayout;
    @NonNull public final TextView titleText;

    public LinearTextItemHolder(View view, LinearLayout linearLayout, TextView textView) {
        super(null, view, 0);
        this.linearLayout = linearLayout;
        this.titleText = textView;
    }
}
