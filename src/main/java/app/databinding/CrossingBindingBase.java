package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.CrossingListFragment;

/**
 * Holds the crossing search screen views; mFragment is set later and may be null until then.
 */
public abstract class CrossingBindingBase extends androidx.databinding.ViewDataBinding {
  public final EditText searchField;

  public final RecyclerView resultsList;

  public final ConstraintLayout rootLayout;

  public final TextView emptyText;

  public CrossingListFragment mFragment;

  /**
   * Views come from the subclass's bindings array, already cast to their types.
   */
  public CrossingBindingBase(View _root, EditText searchField, RecyclerView resultsList,
      ConstraintLayout rootLayout, TextView emptyText) {
    super(null, _root, 0);
    this.searchField = searchField;
    this.resultsList = resultsList;
    this.rootLayout = rootLayout;
    this.emptyText = emptyText;
  }
}
