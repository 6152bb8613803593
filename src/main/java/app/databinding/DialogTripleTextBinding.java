package app.databinding;

import android.view.View;
import android.widget.TextView;

import dialog.ConfirmDialog;

/**
 * Base binding for a dialog with message, title and subtitle views.
 */
public abstract class DialogTripleTextBinding extends androidx.databinding.ViewDataBinding {
  public final TextView messageText;

  public final TextView titleText;

  public final TextView subtitleText;

  public ConfirmDialog mViewModel;

  public DialogTripleTextBinding(View _root, TextView messageText, TextView titleText,
      TextView subtitleText) {
    super(null, _root, 0);
    this.messageText = messageText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
