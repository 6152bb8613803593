package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.SelectLocationFragment;

/**
 * Base for the location-selection form, holding the name and address fields, a checkbox and two
 * images.
 */
public abstract class FormFieldsBindingBase extends androidx.databinding.ViewDataBinding {
    public final EditText addressEdit;
    public final CheckBox checkBox;
    public final ImageView firstImage;
    public final EditText nameEdit;
    public final TextView nameView;
    public final ImageView secondImage;
    /**
     * Holds the SelectLocationFragment despite the field name.
     */
    public SelectLocationFragment fragment;
    public FormFieldsBindingBase(View view, TextView nameView, EditText nameEdit, CheckBox checkBox, EditText addressEdit, ImageView firstImage, ImageView secondImage) {
        super(null, view, 0);
        this.nameView = nameView;
        this.nameEdit = nameEdit;
        this.checkBox = checkBox;
        this.addressEdit = addressEdit;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
    }
}
