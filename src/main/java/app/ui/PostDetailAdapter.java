package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import app.databinding.ItemBase2Binding;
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

/**
 * One adapter class serves two lists. Mode 0 shows search settings for the search fragment, and
 * mode 1 shows user profiles for the favorites list. The mode is fixed by which constructor is
 * used.
 */
public final class PostDetailAdapter extends RecyclerView.Adapter {
    public Object data;
    public List items;
    public final int mode;

    public final Fragment host;

    public PostDetailAdapter(RecyclerBaseBinding recyclerBinding, FavoriteListFragment favoriteListFragment) {
        super();
        mode = 1;
        // In mode 1, data holds the recycler binding rather than a list, so the category lookup
        // for mode 0 must never run in this mode.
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
                // Mode 1 always starts with an ArrayList, so this cast holds only as long as items
                // is never replaced with another list type.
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
                CharSequence str2;
                CharSequence str;
                Object obj;
                // The title is cleared first so that a recycled row does not keep old text when
                // the setting type matches none of the cases below.
                excludeRowBinding.titleText.setText("");
                switch (excludeSetting.type) {
                    case 1:
                        excludeRowBinding.subtitleText.setText(context.getString(2131820994));
                        Map<Integer, String> map = ProfileOptions.genderFilters;
                        // A value missing from the map gives null, which leaves the title blank.
                        str2 = map.get(excludeSetting.intValue1);
                        excludeRowBinding.titleText.setText(str2);
                        break;
                    case 2:
                        excludeRowBinding.subtitleText.setText(context.getString(2131820870));
                        // A value of 0 or below counts as unset. If both values are set, one
                        // format is used; if only one is set, a format for that side is used; if
                        // neither is set, a "not specified" text is shown.
                        if (excludeSetting.intValue1 > 0 && excludeSetting.intValue2 > 0) {
                            str2 = context.getString(2131820982, Integer.valueOf(excludeSetting.intValue1), Integer.valueOf(excludeSetting.intValue2));
                            excludeRowBinding.titleText.setText(str2);
                        } else if (excludeSetting.intValue1 > 0) {
                            str2 = context.getString(2131820983, Integer.valueOf(excludeSetting.intValue1));
                            excludeRowBinding.titleText.setText(str2);
                        } else if (excludeSetting.intValue2 > 0) {
                            str2 = context.getString(2131820984, Integer.valueOf(excludeSetting.intValue2));
                            excludeRowBinding.titleText.setText(str2);
                        } else {
                            str2 = context.getString(2131820948);
                            excludeRowBinding.titleText.setText(str2);
                        }
                        break;
                    case 3:
                        excludeRowBinding.subtitleText.setText(context.getString(2131820873));
                        Map<Integer, String> map2 = ProfileOptions.distanceFilters;
                        str2 = map2.get(excludeSetting.intValue1);
                        excludeRowBinding.titleText.setText(str2);
                        break;
                    case 4:
                        excludeRowBinding.subtitleText.setText(context.getString(2131820880));
                        if (excludeSetting.intValue1 > 0) {
                            Iterator it = ((List) data).iterator();
                            while (true) {
                                if (!it.hasNext()) {
                                    obj = null;
                                    break;
                                }
                                obj = it.next();
                                // This finds the first category whose id matches. If none matches,
                                // or the match has no name, the "not specified" text is shown.
                                if (((BbsCategory) obj).categoryId == excludeSetting.intValue1) {
                                    break;
                                }
                            }
                            BbsCategory bbsCategory = (BbsCategory) obj;
                            if (bbsCategory == null || (str = bbsCategory.categoryName) == null) {
                                str = context.getString(2131820948);
                                Intrinsics.checkNotNullExpressionValue(str, "context.getString(R.string.text_no_specified)");
                            }
                            excludeRowBinding.titleText.setText(str);
                            break;
                        } else {
                            str = context.getString(2131820948);
                            excludeRowBinding.titleText.setText(str);
                            break;
                        }
                    case 5:
                        excludeRowBinding.subtitleText.setText(context.getString(2131820917));
                        if (excludeSetting.intValue1 > 0 && excludeSetting.intValue2 > 0) {
                            str = context.getString(2131820986, Integer.valueOf(excludeSetting.intValue1), Integer.valueOf(excludeSetting.intValue2));
                            excludeRowBinding.titleText.setText(str);
                            break;
                        } else if (excludeSetting.intValue1 > 0) {
                            str = context.getString(2131820987, Integer.valueOf(excludeSetting.intValue1));
                            excludeRowBinding.titleText.setText(str);
                            break;
                        } else if (excludeSetting.intValue2 > 0) {
                            str = context.getString(2131820988, Integer.valueOf(excludeSetting.intValue2));
                            excludeRowBinding.titleText.setText(str);
                            break;
                        } else {
                            str = context.getString(2131820948);
                            excludeRowBinding.titleText.setText(str);
                            break;
                        }
                    case 6:
                        excludeRowBinding.subtitleText.setText(context.getString(2131820966));
                        Map<Integer, String> map3 = ProfileOptions.occupationFilters;
                        str = map3.get(excludeSetting.intValue1);
                        excludeRowBinding.titleText.setText(str);
                        break;
                    case 7:
                        excludeRowBinding.subtitleText.setText(context.getString(2131820967));
                        Map<Integer, String> map4 = ProfileOptions.incomeFilters;
                        str = map4.get(excludeSetting.intValue1);
                        excludeRowBinding.titleText.setText(str);
                        break;
                    case 8:
                        excludeRowBinding.subtitleText.setText(context.getString(2131820968));
                        Map<Integer, String> map5 = ProfileOptions.bloodTypeFilters;
                        str = map5.get(excludeSetting.intValue1);
                        excludeRowBinding.titleText.setText(str);
                        break;
                    case 9:
                        excludeRowBinding.subtitleText.setText(context.getString(2131820969));
                        Map<Integer, String> map6 = ProfileOptions.zodiacFilters;
                        str = map6.get(excludeSetting.intValue1);
                        excludeRowBinding.titleText.setText(str);
                        break;
                    case 10:
                        excludeRowBinding.subtitleText.setText(context.getString(2131820973));
                        Map<Integer, String> map7 = ProfileOptions.mediaFilters;
                        str = map7.get(excludeSetting.intValue1);
                        excludeRowBinding.titleText.setText(str);
                        break;
                    case 11:
                        excludeRowBinding.subtitleText.setText(context.getString(2131820979));
                        str2 = excludeSetting.stringValue;
                        excludeRowBinding.titleText.setText(str2);
                        break;
                }
                ActionClickListener excludeClickListener = new ActionClickListener(this, index, 1);
                excludeRowBinding.container.setOnClickListener(excludeClickListener);
                return;
            default:
                FavoriteHolder holder = (FavoriteHolder) viewHolder;
                UserProfile user = (UserProfile) ((ArrayList) items).get(index);
                ItemBase2Binding binding = holder.binding;
                // A blank image URL falls back to a bundled icon chosen by sexCd: code 1 gets one
                // drawable, and any other code gets the other.
                RequestBuilder load = !StringsKt.isBlank(user.imageUrl)
                        ? (RequestBuilder) Glide.with(binding.iconView.getContext()).load(user.imageUrl).circleCrop()
                        : user.sexCd == 1
                        ? Glide.with(binding.iconView.getContext()).load(Integer.valueOf(2131165474))
                        : Glide.with(binding.iconView.getContext()).load(Integer.valueOf(2131165475));
                load.into(binding.iconView);

                // Only the parts that are present are joined with a space. For example, a
                // nickname, age 30 and a blank address give two parts.
                ArrayList lines = new ArrayList();
                if (!StringsKt.isBlank(user.nickName)) {
                    lines.add(user.nickName);
                }
                if (user.age > 0) {
                    String ageLabel = binding.subtitleView.getContext().getString(2131820871, Integer.valueOf(user.age));
                    Intrinsics.checkNotNullExpressionValue(ageLabel, "binding.subtitleView.context…text_age_value, user.age)");
                    lines.add(ageLabel);
                }
                if (!StringsKt.isBlank(user.address)) {
                    lines.add(user.address);
                }
                binding.subtitleView.setText(CollectionsKt.joinToString(lines, " ", "", "", -1, "...", null));
                binding.titleView.setText(user.selfIntroduction);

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
                TitleLinearBinding inflate = (TitleLinearBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), 2131427504, viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(inflate, "binding");
                return new BbsSearchSettingHolder(inflate);
            default:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                ItemBase2Binding itemBinding = (ItemBase2Binding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), 2131427493, viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(itemBinding, "binding");
                return new FavoriteHolder(itemBinding);

        }
    }
    public PostDetailAdapter(BbsSearchFragment searchFragment) {
        super();
        // In mode 0, both the categories and the items start as the shared empty list until they
        // are replaced.
        List emptyList = EmptyList.INSTANCE;
        mode = 0;
        host = searchFragment;
        data = emptyList;
        items = emptyList;
    }
}
