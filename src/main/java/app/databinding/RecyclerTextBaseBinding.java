package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;
import net.melvodex.view.ui.MainActivity;

/**
 * Holds a title and a RecyclerView, plus the MainActivity that is assigned from outside.
 */
public abstract class RecyclerTextBaseBinding extends ViewDataBinding {
    public MainActivity activity;

    public void setActivity(MainActivity activity) {
        this.activity = activity;
    }
    public final RecyclerView recyclerView;
    public final TextView titleView;

    public RecyclerTextBaseBinding(View view, TextView textView, RecyclerView recyclerView2) {
        super(null, view, 0);
        this.recyclerView = recyclerView2;
        this.titleView = textView;
    }
}
