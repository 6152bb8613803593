package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.HomeFragment;
import net.melvodex.R;
import net.melvodex.view.ui.MainActivity;

/**
 * Base binding of the home menu (fragment_home): a video button, twelve menu icons, a list and
 * an image; mainActivity and fragment are the screen's variables.
 */
public abstract class MainMenuBaseBinding extends ViewDataBinding {
    public final ImageView view1;
    public final ImageView view2;
    public final TextView view3;
    public final ImageView view4;
    public final ImageView view5;
    public final ImageView view6;
    public final ImageView view7;
    public final ImageView view8;
    public final ImageView view9;
    public final ImageView view10;
    public final ImageView view11;
    public final ImageView view12;
    public final ImageView view13;
    public final RecyclerView recyclerView;
    public final ImageView imageView;

    /**
     * These are plain fields. Only setActivity is abstract, so assigning fragment directly
     * requests no rebind, and both stay null until set.
     */
    public MainActivity mainActivity;
    public HomeFragment fragment;

    /**
     * Fields are assigned in parameter order, and view3 is the only TextView among the numbered
     * views, so its argument cannot be swapped with an ImageView.
     */
    public MainMenuBaseBinding(View root, ImageView view1, ImageView view2, TextView view3, ImageView view4, ImageView view5, ImageView view6, ImageView view7,
            ImageView view8, ImageView view9, ImageView view10, ImageView view11, ImageView view12, ImageView view13, RecyclerView recyclerView, ImageView imageView) {
        super(null, root, 0);
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
        this.view5 = view5;
        this.view6 = view6;
        this.view7 = view7;
        this.view8 = view8;
        this.view9 = view9;
        this.view10 = view10;
        this.view11 = view11;
        this.view12 = view12;
        this.view13 = view13;
        this.recyclerView = recyclerView;
        this.imageView = imageView;
    }

    public abstract void setActivity(MainActivity activity);

    /** Inflates fragment_home into this binding (the generated static the fragments call). */
    public static MainMenuBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout must bind to a MainMenuBaseBinding, because DataBindingUtil returns its
        // generated subclass straight as this type; with attachToParent true the view is also
        // added to parent.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_home, parent, attachToParent);
    }
}
