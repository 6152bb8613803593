/*
 * Abstract data-binding holder for a layout with an image, a RecyclerView, and title and subtitle
 * texts. The constructor passes the root view to ViewDataBinding with no component and no observed
 * fields, then keeps the four views in final fields. The activity and viewModel fields stay null
 * until something assigns them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;
import app.ui.SearchSettingFragment;
import net.melvodex.view.ui.MainActivity;

public abstract class FragmentSearchSettingBinding extends ViewDataBinding {
    public MainActivity activity;
    public final ImageView imageView;
    public final RecyclerView recyclerView;
    public final TextView subtitleText;
    public final TextView titleText;
    public SearchSettingFragment viewModel;

    public FragmentSearchSettingBinding(View view, ImageView imageView, RecyclerView recyclerView, TextView titleText, TextView subtitleText) {
        super(null, view, 0);
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setViewModel(SearchSettingFragment viewModel);
}
