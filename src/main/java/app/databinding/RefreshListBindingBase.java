/*
 * Base binding that keeps a RecyclerView and its SwipeRefreshLayout in final fields, with zero
 * observed fields.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class RefreshListBindingBase extends androidx.databinding.ViewDataBinding {
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;

    public RefreshListBindingBase(View view, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
        super(null, view, 0);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
