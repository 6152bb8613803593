package app.billing2;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.List;

import app.binding.ViewBinder;
import app.databinding.ImageBaseBinding;
import app.databinding.SummaryRowBinding;
import app.databinding.TextLinearTextHolder;

import app.dto.ProfileText;
import app.dto.UserProfile;

import app.internal.Intrinsics;
import app.recycler.RecyclerAdapter;
import app.recycler.RecyclerHolder;
import app.text.StringUtils;

/**
 * viewType fixes the row layout for the whole adapter: 0 avatar images, 1 summary rows, others
 * secondary text rows.
 */
public final class UserListAdapter extends RecyclerAdapter {
    /**
     * Never set in this class; it must be assigned before the first count or bind, or size()
     * throws.
     */
    public List items;
    public final int viewType;

    public UserListAdapter(int i) {
        this.viewType = i;
    }

    @Override // app.recycler.RecyclerAdapter
    public final int getItemCount() {
        switch (this.viewType) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override // app.recycler.RecyclerAdapter
    public final void onBindViewHolder(RecyclerHolder recyclerHolder, int i) {
        int i2 = this.viewType;
        switch (i2) {
            case 0:
                AvatarHolder avatarHolder = (AvatarHolder) recyclerHolder;
                // A blank thumbnail leaves the image view unchanged, so a recycled row can keep a
                // previous row's picture.
                if (!StringUtils.isBlank(((UserProfile) this.items.get(i)).thumbnailUrl)) {
                    ImageBaseBinding imageBaseBinding = avatarHolder.binding;
                    ((RequestBuilder) Glide.with(imageBaseBinding.imageView.getContext()).load(Uri.parse(((UserProfile) this.items.get(i)).thumbnailUrl)).override(Integer.MIN_VALUE, Integer.MIN_VALUE)).into(imageBaseBinding.imageView);
                    break;
                }
                break;
            case 1:
                TextRowHolder textRowHolder = (TextRowHolder) recyclerHolder;
                SummaryRowBinding summaryRowBinding = textRowHolder.binding;
                // title goes to valueText and content to titleText in this layout; swapping them
                // changes what the user sees.
                summaryRowBinding.valueText.setText(((ProfileText) this.items.get(i)).title);
                summaryRowBinding.titleText.setText(((ProfileText) this.items.get(i)).content);
                break;
            default:
                SecondaryTextHolder secondaryTextHolder = (SecondaryTextHolder) recyclerHolder;
                TextLinearTextHolder textLinearTextHolder = secondaryTextHolder.binding;
                // title goes to subtitleText and content to titleText.
                textLinearTextHolder.subtitleText.setText(((ProfileText) this.items.get(i)).title);
                textLinearTextHolder.titleText.setText(((ProfileText) this.items.get(i)).content);
                break;
        }
    }

    @Override // app.recycler.RecyclerAdapter
    public final RecyclerHolder onCreateViewHolder(ViewGroup viewGroup) {
        int i = this.viewType;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                ImageBaseBinding imageBaseBinding = (ImageBaseBinding) ViewBinder.inflate(2131427492, LayoutInflater.from(viewGroup.getContext()), viewGroup);
                Intrinsics.checkNotNullExpressionValue(imageBaseBinding, "binding");
                return new AvatarHolder(imageBaseBinding);
            case 1:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                SummaryRowBinding summaryRowBinding = (SummaryRowBinding) ViewBinder.inflate(2131427497, LayoutInflater.from(viewGroup.getContext()), viewGroup);
                Intrinsics.checkNotNullExpressionValue(summaryRowBinding, "binding");
                return new TextRowHolder(summaryRowBinding);
            default:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                TextLinearTextHolder textLinearTextHolder = (TextLinearTextHolder) ViewBinder.inflate(2131427501, LayoutInflater.from(viewGroup.getContext()), viewGroup);
                Intrinsics.checkNotNullExpressionValue(textLinearTextHolder, "binding");
                return new SecondaryTextHolder(textLinearTextHolder);
        }
    }
}
