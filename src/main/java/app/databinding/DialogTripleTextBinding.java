package app.databinding;

import android.view.View;
import android.widget.TextView;

import dialog.ConfirmDialog;

/**
 * Base binding for a dialog with cancel and OK buttons and a message view.
 */
public abstract class DialogTripleTextBinding extends androidx.databinding.ViewDataBinding {
  public final TextView cancelButton;

  public final TextView okButton;

  public final TextView messageText;

  public ConfirmDialog mViewModel;

  public DialogTripleTextBinding(View _root, TextView cancelButton, TextView okButton,
      TextView messageText) {
    super(null, _root, 0);
    this.cancelButton = cancelButton;
    this.okButton = okButton;
    this.messageText = messageText;
  }
}
