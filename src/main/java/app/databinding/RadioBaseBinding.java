package app.databinding;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import binding.BindingUtils;
import dialogs.RadioDialogFragment;

/**
 * Holds the radio dialog's title, subtitle, message and option group, plus the RadioDialogFragment
 * the subclass reads on clicks.
 */
public abstract class RadioBaseBinding extends BindingUtils {
    public RadioDialogFragment viewModel;
    public final TextView messageView;
    public final RadioGroup optionGroup;
    public final TextView subtitleView;
    public final TextView titleView;

    public RadioBaseBinding(View view, TextView textView, TextView textView2, TextView textView3, RadioGroup radioGroup) {
        super(0, view, null);
        this.titleView = textView;
        this.subtitleView = textView2;
        this.messageView = textView3;
        this.optionGroup = radioGroup;
    }
}
