/*
 * Adapter whose constructor argument fixes the row kind for the whole list. Mode 0 shows user
 * images in view_dummy_user_item, mode 1 shows two-field text rows in view_my_profile_list, and
 * other values show them in view_profile_text. onCreateViewHolder inflates the mode's layout, and
 * onBindViewHolder casts each element to UserProfile or ProfileText to fill it. items has no
 * initial value, so it must be assigned before the list is measured or getItemCount throws
 * NullPointerException.
 */
package app.billing2;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;

import java.util.List;

import app.databinding.ImageBaseBinding;
import app.databinding.SummaryRowBinding;
import app.databinding.TextLinearTextHolder;

import app.dto.ProfileText;
import app.dto.UserProfile;

import kotlin.jvm.internal.Intrinsics;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import kotlin.text.StringsKt;
import net.melvodex.R;

public final class UserListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Elements are UserProfile in mode 0 and ProfileText in every other mode. An element of the
     * wrong type makes the cast in onBindViewHolder throw ClassCastException.
     */
    public List items;
    public final int viewType;

    public UserListAdapter(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public final int getItemCount() {
        // All three branches return the same size; the mode does not change the count.
        switch (this.viewType) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder recyclerHolder, int position) {
        switch (this.viewType) {
            case 0:
                AvatarHolder avatarHolder = (AvatarHolder) recyclerHolder;
                // A blank thumbnail clears the image view, so a recycled row keeps no previous
                // row's picture.
                if (!StringsKt.isBlank(((UserProfile) this.items.get(position)).thumbnailUrl)) {
                    ImageBaseBinding imageBaseBinding = avatarHolder.binding;
                    // Glide treats Integer.MIN_VALUE as Target.SIZE_ORIGINAL, so the image is
                    // decoded at its source size rather than the view's size.
                    Glide.with(imageBaseBinding.imageView.getContext()).load(Uri.parse(((UserProfile) this.items.get(position)).thumbnailUrl)).override(Integer.MIN_VALUE, Integer.MIN_VALUE).into(imageBaseBinding.imageView);
                    break;
                }
                Glide.with(avatarHolder.binding.imageView.getContext()).clear(avatarHolder.binding.imageView);
                break;
            case 1:
                TextRowHolder textRowHolder = (TextRowHolder) recyclerHolder;
                SummaryRowBinding summaryRowBinding = textRowHolder.binding;
                // Mode 1 puts title into valueText and content into titleText, so the data field
                // names do not match the view names.
                summaryRowBinding.valueText.setText(((ProfileText) this.items.get(position)).title);
                summaryRowBinding.titleText.setText(((ProfileText) this.items.get(position)).content);
                break;
            default:
                SecondaryTextHolder secondaryTextHolder = (SecondaryTextHolder) recyclerHolder;
                TextLinearTextHolder textLinearTextHolder = secondaryTextHolder.binding;
                // Other modes put title into subtitleText and content into titleText.
                textLinearTextHolder.subtitleText.setText(((ProfileText) this.items.get(position)).title);
                textLinearTextHolder.titleText.setText(((ProfileText) this.items.get(position)).content);
                break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        // The type argument is never read, so the layout depends only on viewType. Inflating with
        // attachToParent false leaves adding the view to RecyclerView.
        switch (this.viewType) {
            case 0:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                ImageBaseBinding imageBaseBinding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.view_dummy_user_item, viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(imageBaseBinding, "binding");
                return new AvatarHolder(imageBaseBinding);
            case 1:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                SummaryRowBinding summaryRowBinding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.view_my_profile_list, viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(summaryRowBinding, "binding");
                return new TextRowHolder(summaryRowBinding);
            default:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                TextLinearTextHolder textLinearTextHolder = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.view_profile_text, viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(textLinearTextHolder, "binding");
                return new SecondaryTextHolder(textLinearTextHolder);
        }
    }
}
