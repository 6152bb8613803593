package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.databinding.ViewDataBinding;
import app.ui.SearchListFragment;
import net.melvodex.view.ui.MainActivity;

/**
 * Holds a refreshable list screen with title, subtitle and status texts and a swipe-refresh layout
 * around a recycler view.
 */
public abstract class MainRefreshBinding extends ViewDataBinding {
    public MainActivity activity;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public SearchListFragment viewModel;
    public final TextView statusText;
    public final TextView subtitleText;
    public final TextView titleText;

    public MainRefreshBinding(View view, TextView titleText, TextView subtitleText, TextView statusText, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
        super(null, view, 0);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.statusText = statusText;
    }

    /**
     * Subclasses store the activity and mark the binding for an update.
     */
    public abstract void setActivity(MainActivity activity);

    public void setViewModel(SearchListFragment viewModel) {
        this.viewModel = viewModel;
    }
}
