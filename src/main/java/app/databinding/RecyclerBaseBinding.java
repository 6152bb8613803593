package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;
import net.melvodex.view.ui.MainActivity;

/**
 * Holds a RecyclerView and two text views, plus the MainActivity the subclass uses when titleView
 * is clicked.
 */
public abstract class RecyclerBaseBinding extends ViewDataBinding {
    public MainActivity activity;

    public void setActivity(MainActivity activity) {
        this.activity = activity;
    }
    public final RecyclerView recyclerView;
    public final TextView titleView;
    public final TextView subtitleView;

    public RecyclerBaseBinding(View view, RecyclerView recyclerView2, TextView textView, TextView textView2) {
        super(null, view, 0);
        this.recyclerView = recyclerView2;
        this.titleView = textView;
        this.subtitleView = textView2;
    }
}
