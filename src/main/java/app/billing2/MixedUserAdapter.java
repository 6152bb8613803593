/*
 * Adapter whose constructor argument fixes one row kind for the whole list. Mode 0 is
 * view_history_list cards of users, 1 is view_search_thumbnail rows of users, 2 is
 * view_setting_item rows of ActionEvents, and any other value is view_profile_list rows of plain
 * text. That mode picks the layout in onCreateViewHolder and the holder cast and element type in
 * onBindViewHolder. Each bound row gets a click listener that is given this adapter plus a code.
 * Subclasses may override the three empty hooks at the end.
 */
package app.billing2;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

import app.databinding.HeaderRowBinding;
import app.databinding.ItemConstraintBinding;
import app.databinding.LinearTextItemHolder;
import app.databinding.TextCardBinding;

import app.dto.ActionEvent;
import app.dto.UserProfile;

import kotlin.jvm.internal.Intrinsics;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import net.melvodex.R;

public abstract class MixedUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Elements are UserProfile for modes 0 and 1, ActionEvent for mode 2, and CharSequence
     * otherwise. Modes 0–2 cast this list to ArrayList, so assigning another List implementation
     * makes getItemCount and onBindViewHolder throw ClassCastException.
     */
    public List items;
    public final int viewType;

    public MixedUserAdapter(int viewType) {
        this.viewType = viewType;
        // Mode 3 starts with Kotlin's immutable empty list, so it shows no rows until items is
        // replaced. Modes 0, 1, 2 and all other values start with a new empty ArrayList.
        switch (viewType) {
            case 1:
                this.items = new ArrayList();
                return;
            case 2:
                this.items = new ArrayList();
                return;
            case 3:
                this.items = CollectionsKt.emptyList();
                return;
            default:
                this.items = new ArrayList();
                return;
        }
    }

    @Override
    public final int getItemCount() {
        // The ArrayList casts in modes 0–2 return the same count as the default branch, as long as
        // items really is an ArrayList.
        switch (this.viewType) {
            case 0:
                return ((ArrayList) this.items).size();
            case 1:
                return ((ArrayList) this.items).size();
            case 2:
                return ((ArrayList) this.items).size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder recyclerHolder, int position) {
        switch (this.viewType) {
            case 0:
                UserCardHolder userCardHolder = (UserCardHolder) recyclerHolder;
                UserProfile userProfile = (UserProfile) ((ArrayList) this.items).get(position);
                // isBlank treats an empty and a whitespace-only URL alike, so both take the
                // bundled-drawable branch. A non-blank URL is loaded and circle-cropped.
                boolean hasImage = !StringsKt.isBlank(userProfile.imageUrl);
                HeaderRowBinding headerRowBinding = userCardHolder.binding;
                RequestBuilder requestBuilder = null;
                if (hasImage) {
                    requestBuilder = Glide.with(headerRowBinding.iconView.getContext()).load(userProfile.imageUrl).circleCrop();
                } else {
                    // Only the placeholder resource below depends on sexCd; the manager is the
                    // same for both.
                    RequestManager glide = Glide.with(headerRowBinding.iconView.getContext());
                    requestBuilder = glide.load(userProfile.sexCd == 1 ? R.drawable.ic_icon_man : R.drawable.ic_icon_woman);
                }
                requestBuilder.into(headerRowBinding.iconView);
                // Collects whichever parts are present. For example, nickname "abc", age 0 and
                // address "xyz" give "abc xyz"; age is skipped when it is zero or negative.
                ArrayList arrayList = new ArrayList();
                if (!StringsKt.isBlank(userProfile.nickName)) {
                    arrayList.add(userProfile.nickName);
                }
                if (userProfile.age > 0) {
                    String string = headerRowBinding.subtitleText.getContext().getString(R.string.text_age_value, Integer.valueOf(userProfile.age));
                    Intrinsics.checkNotNullExpressionValue(string, "binding.userInfo.context…text_age_value, user.age)");
                    arrayList.add(string);
                }
                if (!StringsKt.isBlank(userProfile.address)) {
                    arrayList.add(userProfile.address);
                }
                // A limit of -1 means joinToString never truncates, so the "..." argument has no
                // effect. Prefix and postfix are empty, leaving only single-space separators.
                headerRowBinding.subtitleText.setText(CollectionsKt.joinToString(arrayList, " ", "", "", -1, "...", null));
                headerRowBinding.titleText.setText(userProfile.selfIntroduction);
                // Each mode passes its own code to ItemClickListener: 2 here, 5 for search rows
                // and 6 for setting rows.
                headerRowBinding.container.setOnClickListener(new ItemClickListener(this, 2, userProfile));
                return;
            case 1:
                UserRowHolder userRowHolder = (UserRowHolder) recyclerHolder;
                UserProfile userProfile2 = (UserProfile) ((ArrayList) this.items).get(position);
                boolean hasImageUrl = !StringsKt.isBlank(userProfile2.imageUrl);
                ItemConstraintBinding itemConstraintBinding = userRowHolder.binding;
                RequestBuilder request = null;
                if (hasImageUrl) {
                    // When imageUrl is non-blank this loads thumbnailUrl, center-cropped.
                    // Otherwise it loads a bundled thumbnail chosen by sexCd: 1 gives the man
                    // thumbnail, any other value the woman one.
                    request = Glide.with(itemConstraintBinding.iconView.getContext()).load(userProfile2.thumbnailUrl).centerCrop();
                } else {
                    RequestManager glide = Glide.with(itemConstraintBinding.iconView.getContext());
                    request = glide.load(userProfile2.sexCd == 1 ? R.drawable.thumbnail_man : R.drawable.thumbnail_woman);
                }
                request.into(itemConstraintBinding.iconView);
                itemConstraintBinding.titleText.setText(userProfile2.nickName);
                String str = userProfile2.address;
                boolean hasAge = userProfile2.age > 0;
                TextView textView = itemConstraintBinding.subtitleText;
                // With a positive age the subtitle is the address, a space and the formatted age,
                // e.g. "xyz" plus the age string; otherwise it is the address alone. Unlike mode
                // 0, a blank address is kept, so the text can begin with a space.
                textView.setText(hasAge ? str + " " + textView.getContext().getString(R.string.text_age_value, Integer.valueOf(userProfile2.age)) : str);
                itemConstraintBinding.rootLayout.setOnClickListener(new ItemClickListener(this, 5, userProfile2));
                return;
            case 2:
                SettingItemHolder settingHolder = (SettingItemHolder) recyclerHolder;
                ActionEvent actionEvent = (ActionEvent) ((ArrayList) this.items).get(position);
                TextCardBinding textCardBinding = settingHolder.binding;
                // An ActionEvent's body fills the subtitle and its title fills the title view.
                textCardBinding.subtitleText.setText(actionEvent.body);
                textCardBinding.titleText.setText(actionEvent.title);
                textCardBinding.container.setOnClickListener(new ItemClickListener(this, 6, actionEvent));
                return;
            default:
                // Any viewType outside 0–2 shows the element as plain text.
                OptionHolder optionHolder = (OptionHolder) recyclerHolder;
                LinearTextItemHolder linearTextItemHolder = optionHolder.binding;
                linearTextItemHolder.titleText.setText((CharSequence) this.items.get(position));
                // ActionClickListener receives the position known at bind time and code 5, so a
                // later insert or removal above the row leaves that index stale until the row is
                // rebound.
                linearTextItemHolder.linearLayout.setOnClickListener(new ActionClickListener(this, position, 5));
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        // The type argument is never read, so every row in one adapter uses the layout for its
        // viewType. Inflating with attachToParent false lets RecyclerView add the view itself.
        switch (this.viewType) {
            case 0:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                HeaderRowBinding headerRowBinding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.view_history_list, viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(headerRowBinding, "binding");
                return new UserCardHolder(headerRowBinding);
            case 1:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                ItemConstraintBinding itemConstraintBinding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.view_search_thumbnail, viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(itemConstraintBinding, "binding");
                return new UserRowHolder(itemConstraintBinding);
            case 2:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                TextCardBinding textCardBinding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.view_setting_item, viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(textCardBinding, "binding");
                return new SettingItemHolder(textCardBinding);
            default:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                LinearTextItemHolder linearTextItemHolder = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.view_profile_list, viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(linearTextItemHolder, "binding");
                return new OptionHolder(linearTextItemHolder);
        }
    }

    /**
     * These are empty hooks for subclasses; nothing in this class calls them.
     */
    public void onPageChanged(int i) {
    }

    public void onSettingSelected(ActionEvent actionEvent) {
    }

    public void onUserSelected(UserProfile userProfile) {
    }
}
