/*
 * Base for the main navigation binding. It holds the recycler, the write button text view and the
 * title text, plus a nullable MainActivity that MainNavBinding.onClick reads when writeButton is
 * clicked.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;
import net.melvodex.view.ui.MainActivity;

public abstract class MainRecyclerHolder extends ViewDataBinding {

    @NonNull public final RecyclerView recyclerView;
    @NonNull public final TextView writeButton;
    @NonNull public final TextView titleText;

    /**
     * Not set by the constructor; it stays null until assigned.
     */
    @Nullable public MainActivity mainActivity;

    public MainRecyclerHolder(View view, RecyclerView recyclerView, TextView textView, TextView textView2) {
        super(null, view, 0);
        this.recyclerView = recyclerView;
        this.writeButton = textView;
        this.titleText = textView2;
    }
}
