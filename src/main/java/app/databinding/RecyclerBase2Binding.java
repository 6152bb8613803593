package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding that holds a single RecyclerView.
 */
public abstract class RecyclerBase2Binding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public RecyclerBase2Binding(View view, RecyclerView recyclerView2) {
        super(null, view, 0);
        this.recyclerView = recyclerView2;
    }
}
