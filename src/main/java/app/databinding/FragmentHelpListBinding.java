package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import net.melvodex.R;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding that holds a single RecyclerView.
 */
public abstract class FragmentHelpListBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public FragmentHelpListBinding(View view, RecyclerView recyclerView2) {
        super(null, view, 0);
        this.recyclerView = recyclerView2;
    }

    /** Inflates fragment_help_list into this binding (the generated static the fragments call). */
    public static FragmentHelpListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The generic result is cast to this type, so the class generated for fragment_help_list
        // must extend it or the call throws.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_help_list, parent, attachToParent);
    }
}
