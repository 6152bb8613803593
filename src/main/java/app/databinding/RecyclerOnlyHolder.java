package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import Z.e_2;

/**
 * Holds just a recycler view; the root layout is not kept as a field.
 */
public abstract class RecyclerOnlyHolder extends e_2 {

    @NonNull public final RecyclerView recyclerView;

    public RecyclerOnlyHolder(View view, RecyclerView recyclerView) {
        super(0, view, null);
        this.recyclerView = recyclerView;
    }
}
