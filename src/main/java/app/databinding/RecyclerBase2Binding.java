package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import binding.BindingUtils;

/**
 * Base binding that holds a single RecyclerView.
 */
public abstract class RecyclerBase2Binding extends BindingUtils {
    public final RecyclerView recyclerView;

    public RecyclerBase2Binding(View view, RecyclerView recyclerView2) {
        super(0, view, null);
        this.recyclerView = recyclerView2;
    }
}
