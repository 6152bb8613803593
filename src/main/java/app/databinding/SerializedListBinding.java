package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding of the list dialog (fragment_custom_dialog_address): its title and its list.
 */
public abstract class SerializedListBinding extends ViewDataBinding {
    public final TextView titleText;
    public final RecyclerView recyclerView;

    /**
     * The base is given zero local fields, so nothing is observed; the title and the list are used
     * directly through these fields.
     */
    public SerializedListBinding(View root, TextView titleText, RecyclerView recyclerView) {
        super(null, root, 0);
        this.titleText = titleText;
        this.recyclerView = recyclerView;
    }
}
