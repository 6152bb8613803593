package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import app.dialogs.MessageDialog;

/**
 * Holds a dialog layout with an OK button and a message, and the dialog that handles it.
 */
public abstract class DialogTextBinding extends ViewDataBinding {
    public MessageDialog fragment;
    public final TextView messageText;
    public final TextView okButton;

    public DialogTextBinding(View view, TextView okButton, TextView messageText) {
        super(null, view, 0);
        this.okButton = okButton;
        this.messageText = messageText;
    }
}
