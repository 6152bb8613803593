/*
 * Abstract holder for a refreshable list screen: a swipe-refresh layout, a RecyclerView, and
 * title, subtitle and status texts, with public activity and fragment fields. The static inflate
 * builds it from fragment_search_thumbnail through DataBindingUtil. The constructor passes the
 * root to ViewDataBinding with no component and no observed fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import net.melvodex.R;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.databinding.ViewDataBinding;
import app.ui.ThumbnailGridFragment;
import net.melvodex.view.ui.MainActivity;

public abstract class SettingsRefreshBinding extends ViewDataBinding {
    public MainActivity activity;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public final TextView statusText;
    public final TextView subtitleText;
    public final TextView titleText;
    /**
     * A plain public field; assigning it schedules no rebind.
     */
    public ThumbnailGridFragment fragment;

    public SettingsRefreshBinding(View view, TextView titleText, TextView subtitleText, TextView statusText, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
        super(null, view, 0);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.statusText = statusText;
    }

    /**
     * Left to the concrete subclass; activity is also a public field that can be assigned
     * directly.
     */
    public abstract void setActivity(MainActivity activity);

    /** Inflates fragment_search_thumbnail into this binding (the generated static the fragments call). */
    public static SettingsRefreshBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil picks the binding class generated for the layout, and the result is
        // returned as SettingsRefreshBinding.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_search_thumbnail, parent, attachToParent);
    }
}
