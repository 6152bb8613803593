/*
 * Abstract base for the inquiry input bar. It holds a text field between a leading icon and a
 * trailing icon, plus an InquiryFragment that stays null until a caller assigns it. The static
 * inflate() has DataBindingUtil inflate fragment_inquiry and returns the generated binding,
 * attached to the parent only when attachToParent is true.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import net.melvodex.R;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import app.ui.InquiryFragment;

public abstract class InputBarBinding extends androidx.databinding.ViewDataBinding {
   public final ImageView leadingIcon;
   public final EditText inputField;
   public final ImageView trailingIcon;
   public InquiryFragment fragment;

   /**
    * The parameter order differs from the field order: the trailing icon comes before the edit
    * text.
    */
   public InputBarBinding(View view, ImageView leadingIcon, ImageView trailingIcon, EditText inputField) {
      super(null, view, 0);
      this.leadingIcon = leadingIcon;
      this.trailingIcon = trailingIcon;
      this.inputField = inputField;
   }

    /** Inflates fragment_inquiry into this binding (the generated static the fragments call). */
    public static InputBarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_inquiry, parent, attachToParent);
    }
}
