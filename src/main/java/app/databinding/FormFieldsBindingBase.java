/*
 * Base binding that keeps the location form's views in final fields set by the constructor;
 * fragment is the only mutable field.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.SelectLocationFragment;

/**
 * Base for the location-selection form, holding the nickname and age fields, the address text, a checkbox
 * and the male/female buttons.
 */
public abstract class FormFieldsBindingBase extends androidx.databinding.ViewDataBinding {
    public final EditText nicknameEdit;
    public final CheckBox checkBox;
    public final ImageView femaleButton;
    public final EditText ageEdit;
    public final TextView addressView;
    public final ImageView maleButton;
    /**
     * Not set by the constructor, so it stays null until it is assigned from outside.
     */
    public SelectLocationFragment fragment;
    public FormFieldsBindingBase(View view, TextView addressView, EditText ageEdit, CheckBox checkBox, EditText nicknameEdit, ImageView femaleButton, ImageView maleButton) {
        super(null, view, 0);
        this.addressView = addressView;
        this.ageEdit = ageEdit;
        this.checkBox = checkBox;
        this.nicknameEdit = nicknameEdit;
        this.femaleButton = femaleButton;
        this.maleButton = maleButton;
    }
}
