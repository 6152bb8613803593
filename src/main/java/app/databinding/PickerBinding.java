package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.ProfileFragment;

/**
 * Base binding of the own-profile form (fragment_modify_profile): nickname, sex, address,
 * birthday, height, the four profile items and the self-introduction; fragment is the screen.
 */
public abstract class PickerBinding extends ViewDataBinding {
    public final TextView address;
    public final Spinner birthDay;
    public final Spinner birthMonth;
    public final Spinner birthYear;
    public final Spinner height;
    public final EditText nickname;
    public final Spinner bloodType;
    public final Spinner zodiac;
    public final Spinner incomeRange;
    public final Spinner occupation;
    public final EditText selfIntroduction;
    public final TextView gender;

    /**
     * This is a plain field with no setter, so assigning it requests no rebind; it stays null
     * until set.
     */
    public ProfileFragment fragment;

    /**
     * Each argument goes to the field of the same name. The birthday is split over three Spinners
     * (day, month, year), so it takes all three to read it.
     */
    public PickerBinding(View root, TextView address, Spinner birthDay, Spinner birthMonth, Spinner birthYear, Spinner height, EditText nickname, Spinner bloodType, Spinner zodiac, Spinner incomeRange, Spinner occupation, EditText selfIntroduction, TextView gender) {
        super(null, root, 0);
        this.address = address;
        this.birthDay = birthDay;
        this.birthMonth = birthMonth;
        this.birthYear = birthYear;
        this.height = height;
        this.nickname = nickname;
        this.bloodType = bloodType;
        this.zodiac = zodiac;
        this.incomeRange = incomeRange;
        this.occupation = occupation;
        this.selfIntroduction = selfIntroduction;
        this.gender = gender;
    }
}
