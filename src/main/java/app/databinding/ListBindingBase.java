package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.SearchParamListFragment;

/**
 * Holds the search parameter list views; mFragment may be null until set.
 */
public abstract class ListBindingBase extends androidx.databinding.ViewDataBinding {
  public final EditText searchField;

  public final RecyclerView resultsList;

  public final ConstraintLayout rootLayout;

  public final TextView emptyText;

  public SearchParamListFragment mFragment;

  /**
   * Views come from the subclass's bindings array, already cast to their types.
   */
  public ListBindingBase(View _root, EditText searchField, RecyclerView resultsList,
      ConstraintLayout rootLayout, TextView emptyText) {
    super(null, _root, 0);
    this.searchField = searchField;
    this.resultsList = resultsList;
    this.rootLayout = rootLayout;
    this.emptyText = emptyText;
  }
}
