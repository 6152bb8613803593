package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import app.dialogs.ActivityConfirmDialog;

/**
 * Holds a dialog layout with a title, a subtitle and an action text, and the confirm dialog that
 * handles it.
 */
public abstract class DialogActionBinding extends ViewDataBinding {
    public final TextView actionText;
    public ActivityConfirmDialog fragment;
    public final TextView subtitleText;
    public final TextView titleText;

    public DialogActionBinding(View view, TextView titleText, TextView subtitleText, TextView actionText) {
        super(null, view, 0);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
    }
}
