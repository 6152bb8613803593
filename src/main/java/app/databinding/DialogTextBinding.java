package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import app.dialogs.MessageDialog;

/**
 * Holds a dialog layout with a title and a subtitle and the dialog that handles it.
 */
public abstract class DialogTextBinding extends ViewDataBinding {
    public MessageDialog fragment;
    public final TextView subtitleText;
    public final TextView titleText;

    public DialogTextBinding(View view, TextView titleText, TextView subtitleText) {
        super(null, view, 0);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
