package app.databinding;

import android.view.View;
import android.widget.TextView;

import dialog.ErrorDialog;

/**
 * Base binding for the alert dialog's OK button and message views.
 */
public abstract class DialogBaseBinding extends androidx.databinding.ViewDataBinding {
  public final TextView okButton;

  public final TextView messageText;

  public ErrorDialog mViewModel;

  public DialogBaseBinding(View _root, TextView okButton, TextView messageText) {
    super(null, _root, 0);
    this.okButton = okButton;
    this.messageText = messageText;
  }
}
