/*
 * Abstract holder for a search screen: an edit field, a RecyclerView, a subtitle text and the
 * constraint root, with the fragment kept in viewModel. The static inflate builds it from the
 * fragment_select_bbs_param layout through DataBindingUtil. The constructor passes the root to
 * ViewDataBinding with no component and no observed fields.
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

import androidx.databinding.ViewDataBinding;
import app.ui.BbsSelectFragment;

public abstract class SearchBinding extends ViewDataBinding {
    public final EditText searchField;
    public final TextView subtitleView;
    public final RecyclerView recyclerView;
    public final ConstraintLayout rootLayout;
    public BbsSelectFragment viewModel;

    public SearchBinding(View view, EditText searchField, RecyclerView recyclerView, ConstraintLayout rootLayout, TextView subtitleView) {
        super(null, view, 0);
        this.searchField = searchField;
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
        this.subtitleView = subtitleView;
    }

    /** Inflates fragment_select_bbs_param into this binding (the generated static the fragments call). */
    public static SearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil picks the binding class generated for the layout, and the result is
        // returned as SearchBinding.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_select_bbs_param, parent, attachToParent);
    }
}
