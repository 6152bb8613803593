package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;
import app.ui.BbsSelectFragment;

/**
 * Holds a search field, a result list, an empty-state text and the root layout, with the selection
 * fragment as the view model.
 */
public abstract class SearchBinding extends ViewDataBinding {
    public final EditText searchField;
    public final TextView emptyText;
    public final RecyclerView recyclerView;
    public final ConstraintLayout rootLayout;
    public BbsSelectFragment viewModel;

    public SearchBinding(View view, EditText searchField, RecyclerView recyclerView, ConstraintLayout rootLayout, TextView emptyText) {
        super(null, view, 0);
        this.searchField = searchField;
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
        this.emptyText = emptyText;
    }
}
