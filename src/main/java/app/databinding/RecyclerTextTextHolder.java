/*
 * Base binding that exposes a RecyclerView, a title TextView and a subtitle TextView as final
 * fields; the second constructor argument becomes titleText and the third becomes subtitleText, so
 * callers must keep that order.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

public abstract class RecyclerTextTextHolder extends ViewDataBinding {

    @NonNull public final RecyclerView recyclerView;
    @NonNull public final TextView titleText;
    @NonNull public final TextView subtitleText;

    public RecyclerTextTextHolder(View view, RecyclerView recyclerView, TextView textView, TextView textView2) {
        super(null, view, 0);
        this.recyclerView = recyclerView;
        this.titleText = textView;
        this.subtitleText = textView2;
    }
}
