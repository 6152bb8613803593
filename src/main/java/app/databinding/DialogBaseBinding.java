package app.databinding;

import android.view.View;
import android.widget.TextView;

import dialog.ErrorDialog;

/**
 * Base binding for the confirm dialog's title and message views.
 */
public abstract class DialogBaseBinding extends androidx.databinding.ViewDataBinding {
  public final TextView messageText;

  public final TextView titleText;

  public ErrorDialog mViewModel;

  public DialogBaseBinding(View _root, TextView messageText, TextView titleText) {
    super(null, _root, 0);
    this.messageText = messageText;
    this.titleText = titleText;
  }
}
