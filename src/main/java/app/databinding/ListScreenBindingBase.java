/*
 * Base for list screens with a title, a count, a date text, a RecyclerView and a pull-to-refresh
 * layout. The constructor stores those five views, while activity starts null and is assigned from
 * outside.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import net.melvodex.view.ui.MainActivity;

public abstract class ListScreenBindingBase extends androidx.databinding.ViewDataBinding {
    /**
     * Not set by the constructor; ThreadListBinding.onClick() does nothing while it is null.
     */
    public MainActivity activity;
    public final TextView countView;
    public final TextView dateView;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public final TextView titleView;

    public ListScreenBindingBase(View view, TextView titleView, TextView countView, TextView dateView, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
        super(null, view, 0);
        this.titleView = titleView;
        this.recyclerView = recyclerView;
        this.countView = countView;
        this.refreshLayout = refreshLayout;
        this.dateView = dateView;
    }
}
