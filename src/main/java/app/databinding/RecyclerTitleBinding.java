package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.BindingUtils;
import net.melvodex.view.ui.MainActivity;

/**
 * Holds a screen made of a title text above a recycler view.
 */
public abstract class RecyclerTitleBinding extends BindingUtils {
    public MainActivity activity;
    public final RecyclerView recyclerView;
    public final TextView titleText;

    public RecyclerTitleBinding(View view, TextView titleText, RecyclerView recyclerView) {
        super(0, view, null);
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }
}
