/*
 * Base binding exposing a title TextView, a LinearLayout and a subtitle TextView; the constructor
 * takes them in that order, title first and subtitle last, and passes no binding component or
 * observed fields to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.databinding.ViewDataBinding;

public abstract class TextLinearTextHolder extends ViewDataBinding {

    @NonNull public final TextView titleText;
    @NonNull public final LinearLayout linearLayout;
    @NonNull public final TextView subtitleText;

    public TextLinearTextHolder(View view, TextView textView, LinearLayout linearLayout, TextView textView2) {
        super(null, view, 0);
        this.titleText = textView;
        this.linearLayout = linearLayout;
        this.subtitleText = textView2;
    }
}
