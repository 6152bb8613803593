/*
 * Abstract holder for a layout built around one RecyclerView, with public fields for the fragment
 * and the activity. The constructor passes the root to ViewDataBinding with no component and no
 * observed fields.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;
import app.ui.CrossingSettingFragment;
import net.melvodex.view.ui.MainActivity;

public abstract class ListBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    /**
     * ItemImageBinding.onClick reads this at tap time.
     */
    public CrossingSettingFragment viewModel;
    public MainActivity activity;

    public ListBinding(View view, RecyclerView recyclerView) {
        super(null, view, 0);
        this.recyclerView = recyclerView;
    }
}
