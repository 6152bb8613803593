package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.BindingUtils;
import app.ui.CrossingSettingFragment;

/**
 * Holds a recycler view and the fragment that is used as the view model.
 */
public abstract class ListBinding extends BindingUtils {
    public final RecyclerView recyclerView;
    public CrossingSettingFragment viewModel;

    public ListBinding(View view, RecyclerView recyclerView) {
        super(0, view, null);
        this.recyclerView = recyclerView;
    }
}
