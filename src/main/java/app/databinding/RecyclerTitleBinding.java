/*
 * Abstract holder for a RecyclerView paired with one text view, plus a public activity field. The
 * constructor passes the root to ViewDataBinding with no component and no observed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;
import net.melvodex.view.ui.MainActivity;

public abstract class RecyclerTitleBinding extends ViewDataBinding {
    public MainActivity activity;
    public final RecyclerView recyclerView;
    public final TextView titleText;

    public RecyclerTitleBinding(View view, TextView titleText, RecyclerView recyclerView) {
        super(null, view, 0);
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }
}
