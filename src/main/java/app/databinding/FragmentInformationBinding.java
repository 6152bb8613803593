package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import net.melvodex.R;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds a title and a subtitle text view for subclasses.
 */
public abstract class FragmentInformationBinding extends ViewDataBinding {
    public final TextView titleView;
    public final TextView subtitleView;

    /**
     * The first text view becomes titleView and the second subtitleView; argument order alone
     * decides which is which.
     */
    public FragmentInformationBinding(View view, TextView textView, TextView textView2) {
        super(null, view, 0);
        this.titleView = textView;
        this.subtitleView = textView2;
    }

    /** Inflates fragment_information into this binding (the generated static the fragments call). */
    public static FragmentInformationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The class generated for fragment_information must extend this type or the cast of the
        // result throws.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_information, parent, attachToParent);
    }
}
