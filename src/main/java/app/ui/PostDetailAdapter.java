/*
 * Serves two unrelated row lists from one RecyclerView adapter, picked by the final mode field
 * that each constructor sets. Mode 0, built from a BbsSearchFragment, shows search settings: each
 * BbsSearchSetting type picks a subtitle label and turns its int or string values into a title,
 * and data supplies the categories that type 4 looks up. Mode 1, built from a binding and a
 * FavoriteListFragment, shows UserProfile rows with an icon, a subtitle joined from profile
 * fields, the self-introduction and two click listeners. getItemCount, onCreateViewHolder and
 * onBindViewHolder all switch on mode, so the holder created and the item casts in binding always
 * match the same mode.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import app.databinding.ViewFavoriteListBinding;
import app.databinding.RecyclerBaseBinding;
import app.databinding.TitleLinearBinding;
import app.billing2.ActionClickListener;
import app.billing2.BbsSearchSettingHolder;
import app.billing2.FavoriteHolder;
import app.billing2.UserClickListener;
import kotlin.jvm.internal.Intrinsics;
import app.dto.BbsCategory;
import app.dto.BbsSearchSetting;
import app.dto.UserProfile;
import profile.ProfileOptions;
import kotlin.text.StringsKt;
import net.melvodex.R;

public final class PostDetailAdapter extends RecyclerView.Adapter {
    /**
     * In mode 0 this is read as a List of BbsCategory for resolving category names. In mode 1 it
     * holds the RecyclerBaseBinding passed to the constructor and is not read here.
     */
    public Object data;
    /**
     * Mode 0 expects BbsSearchSetting elements and mode 1 expects UserProfile elements in an
     * ArrayList, because each bind casts to that type.
     */
    public List items;
    /**
     * 0 means search-setting rows, and any other value means favorite-user rows. Being final, it
     * never changes after construction.
     */
    public final int mode;

    public final Fragment host;

    /**
     * This constructor sets mode 1 and starts with a fresh, mutable, empty ArrayList, so the row
     * count is 0 until users are added.
     */
    public PostDetailAdapter(RecyclerBaseBinding recyclerBinding, FavoriteListFragment favoriteListFragment) {
        super();
        mode = 1;
        data = recyclerBinding;
        host = favoriteListFragment;
        items = new ArrayList();
    }

    @Override
    public final int getItemCount() {
        switch (mode) {
            case 0:
                return items.size();
            default:
                // The cast holds while items is still the ArrayList created in the mode 1
                // constructor or has been replaced by another ArrayList.
                return ((ArrayList<?>) items).size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int index) {
        switch (mode) {
            case 0:
                BbsSearchSettingHolder excludeSelectHolder = (BbsSearchSettingHolder) viewHolder;
                BbsSearchSetting excludeSetting = (BbsSearchSetting) items.get(index);
                TitleLinearBinding excludeRowBinding = excludeSelectHolder.binding;
                Context context = excludeRowBinding.container.getContext();
                CharSequence title;
                Object found;
                // The title is cleared first so that a recycled row does not keep an old title. A
                // setting type outside 1 to 11 therefore shows an empty title and the previous
                // subtitle.
                excludeRowBinding.titleText.setText("");
                switch (excludeSetting.type) {
                    case 1:
                        excludeRowBinding.subtitleText.setText(context.getString(R.string.text_sex));
                        // intValue1 acts as the key that picks the display label from the gender
                        // options. Types 3 and 6 to 10 follow the same pattern with their own
                        // option tables.
                        title = ProfileOptions.genderFilters.get(excludeSetting.intValue1);
                        excludeRowBinding.titleText.setText(title);
                        break;
                    case 2:
                        excludeRowBinding.subtitleText.setText(context.getString(R.string.text_age));
                        // A bound of zero or less counts as unset. For example, 20 and 30 gives
                        // the full range string, 20 and 0 gives the minimum-only string, 0 and 30
                        // gives the maximum-only string, and 0 and 0 gives "not specified".
                        if (excludeSetting.intValue1 > 0 && excludeSetting.intValue2 > 0) {
                            title = context.getString(R.string.text_range_age, Integer.valueOf(excludeSetting.intValue1), Integer.valueOf(excludeSetting.intValue2));
                            excludeRowBinding.titleText.setText(title);
                        } else if (excludeSetting.intValue1 > 0) {
                            title = context.getString(R.string.text_range_age_min, Integer.valueOf(excludeSetting.intValue1));
                            excludeRowBinding.titleText.setText(title);
                        } else if (excludeSetting.intValue2 > 0) {
                            title = context.getString(R.string.text_range_age_max, Integer.valueOf(excludeSetting.intValue2));
                            excludeRowBinding.titleText.setText(title);
                        } else {
                            title = context.getString(R.string.text_no_specified);
                            excludeRowBinding.titleText.setText(title);
                        }
                        break;
                    case 3:
                        excludeRowBinding.subtitleText.setText(context.getString(R.string.text_area));
                        title = ProfileOptions.distanceFilters.get(excludeSetting.intValue1);
                        excludeRowBinding.titleText.setText(title);
                        break;
                    case 4:
                        excludeRowBinding.subtitleText.setText(context.getString(R.string.text_category));
                        if (excludeSetting.intValue1 > 0) {
                            // This is a linear search of the category list for the first entry
                            // whose categoryId equals intValue1. If nothing matches, found is left
                            // null when the iterator runs out.
                            Iterator it = ((List) data).iterator();
                            while (true) {
                                if (!it.hasNext()) {
                                    found = null;
                                    break;
                                }
                                found = it.next();
                                if (((BbsCategory) found).categoryId == excludeSetting.intValue1) {
                                    break;
                                }
                            }
                            BbsCategory bbsCategory = (BbsCategory) found;
                            // The label falls back to "not specified" both when no category
                            // matched and when the matched category has a null name.
                            if (bbsCategory == null || (title = bbsCategory.categoryName) == null) {
                                title = context.getString(R.string.text_no_specified);
                                Intrinsics.checkNotNullExpressionValue(title, "context.getString(R.string.text_no_specified)");
                            }
                            excludeRowBinding.titleText.setText(title);
                            break;
                        } else {
                            title = context.getString(R.string.text_no_specified);
                            excludeRowBinding.titleText.setText(title);
                            break;
                        }
                    case 5:
                        excludeRowBinding.subtitleText.setText(context.getString(R.string.text_height));
                        // Height uses the same four-way rule as age. For example, 150 and 0
                        // selects the minimum-only height string.
                        if (excludeSetting.intValue1 > 0 && excludeSetting.intValue2 > 0) {
                            title = context.getString(R.string.text_range_height, Integer.valueOf(excludeSetting.intValue1), Integer.valueOf(excludeSetting.intValue2));
                            excludeRowBinding.titleText.setText(title);
                            break;
                        } else if (excludeSetting.intValue1 > 0) {
                            title = context.getString(R.string.text_range_height_min, Integer.valueOf(excludeSetting.intValue1));
                            excludeRowBinding.titleText.setText(title);
                            break;
                        } else if (excludeSetting.intValue2 > 0) {
                            title = context.getString(R.string.text_range_height_max, Integer.valueOf(excludeSetting.intValue2));
                            excludeRowBinding.titleText.setText(title);
                            break;
                        } else {
                            title = context.getString(R.string.text_no_specified);
                            excludeRowBinding.titleText.setText(title);
                            break;
                        }
                    case 6:
                        excludeRowBinding.subtitleText.setText(context.getString(R.string.text_profile_param1));
                        title = ProfileOptions.occupationFilters.get(excludeSetting.intValue1);
                        excludeRowBinding.titleText.setText(title);
                        break;
                    case 7:
                        excludeRowBinding.subtitleText.setText(context.getString(R.string.text_profile_param2));
                        title = ProfileOptions.incomeFilters.get(excludeSetting.intValue1);
                        excludeRowBinding.titleText.setText(title);
                        break;
                    case 8:
                        excludeRowBinding.subtitleText.setText(context.getString(R.string.text_profile_param3));
                        title = ProfileOptions.bloodTypeFilters.get(excludeSetting.intValue1);
                        excludeRowBinding.titleText.setText(title);
                        break;
                    case 9:
                        excludeRowBinding.subtitleText.setText(context.getString(R.string.text_profile_param4));
                        title = ProfileOptions.zodiacFilters.get(excludeSetting.intValue1);
                        excludeRowBinding.titleText.setText(title);
                        break;
                    case 10:
                        excludeRowBinding.subtitleText.setText(context.getString(R.string.text_search_attachment));
                        title = ProfileOptions.mediaFilters.get(excludeSetting.intValue1);
                        excludeRowBinding.titleText.setText(title);
                        break;
                    case 11:
                        excludeRowBinding.subtitleText.setText(context.getString(R.string.text_search_word));
                        // The free-text search word is shown as stored, with no label lookup.
                        title = excludeSetting.stringValue;
                        excludeRowBinding.titleText.setText(title);
                        break;
                }
                // The listener receives this adapter and the row position, so it can find the
                // clicked setting in items.
                ActionClickListener excludeClickListener = new ActionClickListener(this, index, 1);
                excludeRowBinding.container.setOnClickListener(excludeClickListener);
                return;
            default:
                FavoriteHolder holder = (FavoriteHolder) viewHolder;
                UserProfile user = (UserProfile) ((ArrayList) items).get(index);
                ViewFavoriteListBinding binding = holder.binding;
                // The icon source is chosen in order. A non-blank imageUrl loads that image with a
                // circle crop. Otherwise sexCd 1 gives the man drawable, and any other value gives
                // the woman drawable.
                RequestBuilder load = !StringsKt.isBlank(user.imageUrl)
                        ? (RequestBuilder) Glide.with(binding.iconView.getContext()).load(user.imageUrl).circleCrop()
                        : user.sexCd == 1
                        ? Glide.with(binding.iconView.getContext()).load(Integer.valueOf(R.drawable.ic_icon_man))
                        : Glide.with(binding.iconView.getContext()).load(Integer.valueOf(R.drawable.ic_icon_woman));
                load.into(binding.iconView);

                // Nickname, age label and address are added in that order, and each one is skipped
                // when blank or, for age, when 0 or less. For example, nickname "Ken", age 0 and
                // address "Tokyo" give "Ken Tokyo", and if all three are skipped the subtitle is
                // empty.
                ArrayList lines = new ArrayList();
                if (!StringsKt.isBlank(user.nickName)) {
                    lines.add(user.nickName);
                }
                if (user.age > 0) {
                    String ageLabel = binding.subtitleView.getContext().getString(R.string.text_age_value, Integer.valueOf(user.age));
                    Intrinsics.checkNotNullExpressionValue(ageLabel, "binding.subtitleView.context…text_age_value, user.age)");
                    lines.add(ageLabel);
                }
                if (!StringsKt.isBlank(user.address)) {
                    lines.add(user.address);
                }
                // The separator is a single space with empty prefix and suffix. A limit of -1
                // means no truncation, so the "..." marker is never added.
                binding.subtitleView.setText(CollectionsKt.joinToString(lines, " ", "", "", -1, "...", null));
                binding.titleView.setText(user.selfIntroduction);

                // The whole row and the image each get a listener for the same user, told apart
                // only by the variant argument 0 or 1.
                UserClickListener rowClickListener = new UserClickListener(this, user, 0);
                binding.container.setOnClickListener(rowClickListener);

                UserClickListener imageClickListener = new UserClickListener(this, user, 1);
                binding.imageView.setOnClickListener(imageClickListener);
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                // attachToRoot is false because RecyclerView attaches the row view itself. Mode 0
                // rows use view_search_setting through a TitleLinearBinding.
                TitleLinearBinding inflate = (TitleLinearBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.view_search_setting, viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(inflate, "binding");
                return new BbsSearchSettingHolder(inflate);
            default:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                ViewFavoriteListBinding itemBinding = (ViewFavoriteListBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.view_favorite_list, viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(itemBinding, "binding");
                return new FavoriteHolder(itemBinding);

        }
    }
    /**
     * This constructor sets mode 0 for the search-settings screen.
     */
    public PostDetailAdapter(BbsSearchFragment searchFragment) {
        super();
        List emptyList = EmptyList.INSTANCE;
        mode = 0;
        host = searchFragment;
        data = emptyList;
        // data and items share the same empty list, so no setting rows show until a caller assigns
        // real lists.
        items = emptyList;
    }
}
