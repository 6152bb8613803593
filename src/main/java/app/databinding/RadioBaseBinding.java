package app.databinding;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import dialogs.RadioDialogFragment;

/**
 * Holds the radio dialog's cancel and OK buttons, message and option group, plus the RadioDialogFragment
 * the subclass reads on clicks.
 */
public abstract class RadioBaseBinding extends ViewDataBinding {
    public RadioDialogFragment viewModel;
    public final TextView messageView;
    public final RadioGroup optionGroup;
    public final TextView okButton;
    public final TextView cancelButton;

    public RadioBaseBinding(View view, TextView textView, TextView textView2, TextView textView3, RadioGroup radioGroup) {
        super(null, view, 0);
        this.cancelButton = textView;
        this.okButton = textView2;
        this.messageView = textView3;
        this.optionGroup = radioGroup;
    }
}
