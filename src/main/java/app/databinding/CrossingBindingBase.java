/*
 * Base binding for the crossing-parameter search screen. It holds the search field, results list,
 * layout and title views handed in by a subclass, plus the CrossingParamListFragment that
 * SearchFragmentBinding reads for its listeners and icon click. The static inflate builds the
 * binding from fragment_select_crossing_param through DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import net.melvodex.R;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.CrossingParamListFragment;

public abstract class CrossingBindingBase extends androidx.databinding.ViewDataBinding {
  public final EditText searchField;

  public final RecyclerView resultsList;

  public final ConstraintLayout rootLayout;

  public final TextView titleText;

  /**
   * Not set in this class. When it is null at bind time, SearchFragmentBinding clears its focus
   * and touch listeners, and icon clicks do nothing.
   */
  public CrossingParamListFragment fragment;

  public CrossingBindingBase(View _root, EditText searchField, RecyclerView resultsList,
      ConstraintLayout rootLayout, TextView titleText) {
    super(null, _root, 0);
    this.searchField = searchField;
    this.resultsList = resultsList;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
  }

    /** Inflates fragment_select_crossing_param into this binding (the generated static the fragments call). */
    public static CrossingBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, the inflated root is added to parent. Parent may be null only
        // when attachToParent is false.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_select_crossing_param, parent, attachToParent);
    }
}
