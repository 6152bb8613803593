package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import app.dialogs.ActivityConfirmDialog;

/**
 * Holds a dialog layout with cancel and OK buttons and a message, and the confirm dialog that
 * handles it.
 */
public abstract class DialogActionBinding extends ViewDataBinding {
    public final TextView messageText;
    public ActivityConfirmDialog fragment;
    public final TextView okButton;
    public final TextView cancelButton;

    public DialogActionBinding(View view, TextView cancelButton, TextView okButton, TextView messageText) {
        super(null, view, 0);
        this.cancelButton = cancelButton;
        this.okButton = okButton;
        this.messageText = messageText;
    }
}
