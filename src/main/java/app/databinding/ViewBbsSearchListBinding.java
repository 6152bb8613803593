package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of a board-search row (view_bbs_search_list): poster's image, nickname and
 * address, the post's category, title, date and view count.
 */
public abstract class ViewBbsSearchListBinding extends ViewDataBinding {
    public final TextView addressText;
    public final TextView categoryText;
    public final TextView dateTimeText;
    public final LinearLayout container;
    public final TextView nickNameText;
    public final ImageView imageView;
    public final TextView titleText;
    public final TextView viewsText;

    /**
     * Three TextViews precede container and three follow it, so a swapped argument still compiles
     * and shows text in the wrong place; callers must keep this order.
     */
    public ViewBbsSearchListBinding(View root, TextView addressText, TextView categoryText, TextView dateTimeText, LinearLayout container, TextView nickNameText, ImageView imageView, TextView titleText, TextView viewsText) {
        super(null, root, 0);
        this.addressText = addressText;
        this.categoryText = categoryText;
        this.dateTimeText = dateTimeText;
        this.container = container;
        this.nickNameText = nickNameText;
        this.imageView = imageView;
        this.titleText = titleText;
        this.viewsText = viewsText;
    }
}
