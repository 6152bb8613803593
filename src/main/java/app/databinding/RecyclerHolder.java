/*
 * Base binding that holds a RecyclerView passed to its constructor and a public BbsSearchFragment
 * field that starts null and has no setter.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;
import app.ui.BbsSearchFragment;

public abstract class RecyclerHolder extends ViewDataBinding {

    @NonNull public final RecyclerView recyclerView;

    public BbsSearchFragment fragment;

    public RecyclerHolder(View view, RecyclerView recyclerView) {
        super(null, view, 0);
        this.recyclerView = recyclerView;
    }
}
