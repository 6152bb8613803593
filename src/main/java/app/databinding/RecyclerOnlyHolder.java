/*
 * Base binding that exposes one RecyclerView as a final field, passing no binding component and no
 * observed fields to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

public abstract class RecyclerOnlyHolder extends ViewDataBinding {

    @NonNull public final RecyclerView recyclerView;

    public RecyclerOnlyHolder(View view, RecyclerView recyclerView) {
        super(null, view, 0);
        this.recyclerView = recyclerView;
    }
}
