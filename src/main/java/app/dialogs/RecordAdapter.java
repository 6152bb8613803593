package app.dialogs;

import kotlin.collections.CollectionsKt;

import app.ui.HomeListFragment;
import app.ui.ListFragment2;
import app.ui.CrossingSettingFragment;
import app.ui.SearchSettingFragment;

import kotlin.text.StringsKt;

import app.ui.DateTimeUtil;

import app.billing2.ItemClickListener;

import kotlin.jvm.internal.Intrinsics;

import androidx.databinding.DataBindingUtil;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.databinding.LinearTextBaseBinding;
import app.databinding.DummyUserRepository;
import app.databinding.ItemBaseBinding;
import app.databinding.ImageBindingBase2;
import app.databinding.ListScreenBindingBase;
import app.databinding.ItemCardBinding;
import app.databinding.MainRefreshBinding;
import app.databinding.TitleLinearBinding;

import app.dto.CrossingItem;
import app.dto.UserProfile;
import app.dto.ProductId;
import app.dto.SearchSetting;

import app.billing2.ActionClickListener;
import app.billing2.AddressHolder;
import app.billing2.BbsPostHolder;
import app.billing2.RemoveUserClickListener;
import app.billing2.BlockListHolder;
import app.billing2.CrossingSettingHolder;
import app.billing2.ProductBannerHolder;
import app.billing2.SearchListHolder;
import app.billing2.SearchSettingHolder;

import profile.ProfileOptions;

import androidx.recyclerview.widget.RecyclerView;
import net.melvodex.R;

/**
 * One adapter serving six lists; type fixes at construction which holder, layout and item class
 * are used, and every switch below must agree on it.
 */
public final class RecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Replaced wholesale by callers rather than mutated; constructors start types 0, 2, 4 and 6 on
     * a shared empty list and the rest on a fresh ArrayList.
     */
    public List items;
    /**
     * Owner passed to the constructor; click listeners receive the adapter and can reach it from
     * here.
     */
    public final Object source;
    public final int type;

    @Override
    public final int getItemCount() {
        switch (type) {
            default:
                // Types 0, 2, 4 and 6 only call size(), so they accept any List, including the
                // shared empty one.
                int size = this.items.size();
                return size;
            case 1:
                // Types 1, 3 and 5 cast to ArrayList; assigning any other List implementation to
                // items for these types throws ClassCastException here.
                ArrayList list = (ArrayList) this.items;
                int size2 = list.size();
                return size2;
            case 2:
                int size3 = this.items.size();
                return size3;
            case 3:
                ArrayList list2 = (ArrayList) this.items;
                int size4 = list2.size();
                return size4;
            case 4:
                int size5 = this.items.size();
                return size5;
            case 5:
                ArrayList list3 = (ArrayList) this.items;
                int size6 = list3.size();
                return size6;
        }
    }

    /**
     * Type 0: plain strings, clicked by position. Starts empty until the dialog assigns the map
     * values.
     */
    public RecordAdapter(SerializedListDialog dialog) {
        super();
        this.type = 0;
        this.source = dialog;
        List EMPTY_LIST = CollectionsKt.emptyList();
        this.items = EMPTY_LIST;
    }

    /**
     * Each case casts holder and item to the classes its type expects; a list holding the wrong
     * item class fails with ClassCastException at bind time.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String str;
        Map STRING_HASH_MAP;
        CharSequence charSequence;
        switch (this.type) {
            case 0: {
                AddressHolder holder2 = (AddressHolder) holder;
                CharSequence item = (CharSequence) this.items.get(position);
                LinearTextBaseBinding binding = holder2.binding;
                binding.titleView.setText(item);
                // The last argument tags which list a click came from (0 here, 3 for gifts, 2 for
                // crossing, 4 for search settings), so these numbers must stay distinct.
                ActionClickListener actionClickListener = new ActionClickListener(this, position, 0);
                binding.container.setOnClickListener(actionClickListener);
                break;
            }
            case 1: {
                BbsPostHolder holder3 = (BbsPostHolder) holder;
                ArrayList UserProfile = (ArrayList) this.items;
                UserProfile record = (UserProfile) UserProfile.get(position);
                String imageUrl = record.imageUrl;
                DummyUserRepository binding2 = holder3.binding;
                // With no image URL a placeholder icon is picked by sexCd: 1 gets one drawable,
                // every other value, including 0, gets the other.
                if (!StringsKt.isBlank(imageUrl)) {
                    RequestBuilder propertyGetter = Glide.with(binding2.imageView.getContext()).load(record.imageUrl);
                    ((RequestBuilder) propertyGetter.circleCrop()).into(binding2.imageView);
                } else {
                    int sex = record.sexCd;
                    RequestBuilder drawable = null;
                    if (sex == 1) {
                        RequestManager m2 = Glide.with(binding2.imageView.getContext());
                        RequestBuilder iconRequest = (RequestBuilder) m2.load(Integer.valueOf(R.drawable.ic_icon_man));
                        drawable = iconRequest;
                    } else {
                        RequestManager m3 = Glide.with(binding2.imageView.getContext());
                        RequestBuilder iconRequest2 = (RequestBuilder) m3.load(Integer.valueOf(R.drawable.ic_icon_woman));
                        drawable = iconRequest2;
                    }
                    drawable.into(binding2.imageView);
                }
                binding2.nickNameText.setText(record.nickName);
                String dateTime = record.boardDatetime;
                TextView textView = binding2.dateTimeText;
                Context requireContext = textView.getContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "binding.datetime.context");
                // The date string is formatted against the view's context, so the result follows
                // that context's locale and resources.
                String formatDateTime = DateTimeUtil.formatTime(requireContext, dateTime);
                textView.setText(formatDateTime);
                String address = record.address;
                TextView textView2 = binding2.addressText;
                textView2.setText(address);
                String categoryName = record.boardCategoryName;
                TextView textView3 = binding2.categoryText;
                textView3.setText(categoryName);
                String valueOf = String.valueOf(record.boardViews);
                TextView textView4 = binding2.viewsText;
                textView4.setText(valueOf);
                String title = record.boardTitle;
                TextView textView5 = binding2.titleText;
                textView5.setText(title);
                // Listener tag 1 marks this list; the blocked-user list uses 4 with the same
                // listener class.
                ItemClickListener itemClickListener = new ItemClickListener(this, 1, record);
                binding2.container.setOnClickListener(itemClickListener);
                break;
            }
            case 2: {
                ProductBannerHolder holder4 = (ProductBannerHolder) holder;
                ProductId productId = (ProductId) this.items.get(position);
                ImageBindingBase2 binding3 = holder4.binding;
                // Integer.MIN_VALUE for both sides is Glide's SIZE_ORIGINAL, loading the banner at
                // full size instead of fitting the view. Uri.parse fails on a null bannerUrl.
                RequestBuilder m = (RequestBuilder) Glide.with(binding3.imageView.getContext()).load(Uri.parse(productId.bannerUrl)).override(Integer.MIN_VALUE, Integer.MIN_VALUE);
                ImageView imageView = binding3.imageView;
                m.into(imageView);
                ActionClickListener actionClickListener2 = new ActionClickListener(this, position, 3);
                imageView.setOnClickListener(actionClickListener2);
                break;
            }
            case 3: {
                BlockListHolder holder5 = (BlockListHolder) holder;
                ArrayList UserProfile2 = (ArrayList) this.items;
                UserProfile record2 = (UserProfile) UserProfile2.get(position);
                String thumbnailUrl = record2.thumbnailUrl;
                ItemBaseBinding binding4 = holder5.binding;
                if (!StringsKt.isBlank(thumbnailUrl)) {
                    RequestBuilder propertyGetter2 = Glide.with(binding4.iconView.getContext()).load(record2.thumbnailUrl);
                    ((RequestBuilder) propertyGetter2.circleCrop()).into(binding4.iconView);
                } else {
                    int sex2 = record2.sexCd;
                    RequestBuilder drawable2 = null;
                    if (sex2 == 1) {
                        RequestManager m4 = Glide.with(binding4.iconView.getContext());
                        RequestBuilder iconRequest3 = (RequestBuilder) m4.load(Integer.valueOf(R.drawable.ic_icon_man));
                        drawable2 = iconRequest3;
                    } else {
                        RequestManager m5 = Glide.with(binding4.iconView.getContext());
                        RequestBuilder iconRequest4 = (RequestBuilder) m5.load(Integer.valueOf(R.drawable.ic_icon_woman));
                        drawable2 = iconRequest4;
                    }
                    drawable2.into(binding4.iconView);
                }
                // Only non-empty parts are joined, so a missing name or address leaves no stray
                // space; with both empty the subtitle is "".
                List ArrayList2 = new ArrayList();
                String nickName = record2.nickName;
                if (!StringsKt.isBlank(nickName)) {
                    ArrayList2.add(record2.nickName);
                }
                String address2 = record2.address;
                if (!StringsKt.isBlank(address2)) {
                    ArrayList2.add(record2.address);
                }
                // 62 is the Kotlin default-arguments bitmask, leaving prefix, postfix and limit at
                // their defaults so only the " " separator is used.
                String str2 = CollectionsKt.joinToString(ArrayList2, " ", "", "", -1, "...", null);
                binding4.subtitleView.setText(str2);
                String introduction = record2.selfIntroduction;
                binding4.titleView.setText(introduction);
                // The row and the image view get the same listener class with modes 0 and 1, so a
                // row tap and an image tap are told apart.
                RemoveUserClickListener removeUserClickListener = new RemoveUserClickListener(this, record2, 0);
                binding4.container.setOnClickListener(removeUserClickListener);
                RemoveUserClickListener removeUserClickListener2 = new RemoveUserClickListener(this, record2, 1);
                binding4.imageView.setOnClickListener(removeUserClickListener2);
                break;
            }
            case 4: {
                CrossingSettingHolder holder6 = (CrossingSettingHolder) holder;
                CrossingItem it = (CrossingItem) this.items.get(position);
                TitleLinearBinding binding5 = holder6.binding;
                RecordAdapter adapter = this;
                Context context = binding5.container.getContext();
                TextView textView6 = binding5.titleText;
                // Cleared first because holders are recycled; a kind matched by no case would
                // otherwise keep the previous row's value.
                textView6.setText("");
                TextView textView7 = binding5.subtitleText;
                switch (it.type) {
                    case 1:
                        textView7.setText(context.getString(R.string.text_crossing_notice));
                        STRING_HASH_MAP = ProfileOptions.toggleStates;
                        // Map lookups box the int value; a value with no entry yields null and
                        // shows empty text.
                        charSequence = (CharSequence) STRING_HASH_MAP.get(it.value);
                        textView6.setText(charSequence);
                        break;
                    case 2:
                        textView7.setText(context.getString(R.string.text_crossing_area));
                        STRING_HASH_MAP = ProfileOptions.distanceFilters;
                        charSequence = (CharSequence) STRING_HASH_MAP.get(it.value);
                        textView6.setText(charSequence);
                        break;
                    case 3:
                        textView7.setText(context.getString(R.string.text_sex));
                        STRING_HASH_MAP = ProfileOptions.genderFilters;
                        charSequence = (CharSequence) STRING_HASH_MAP.get(it.value);
                        textView6.setText(charSequence);
                        break;
                    case 4:
                        textView7.setText(context.getString(R.string.text_age));
                        int value = it.value;
                        // Range display: both bounds above 0 pick the "from-to" string, one bound
                        // picks a one-sided string, neither picks the shared "any" string.
                        // Example: value 20, value2 0 uses the lower-bound-only format with 20.
                        if (value > 0 && it.value2 > 0) {
                            Object[] args = {Integer.valueOf(value), Integer.valueOf(it.value2)};
                            str = context.getString(R.string.text_range_age, args);
                            textView6.setText(str);
                        } else {
                            if (value > 0) {
                                Object[] args2 = {Integer.valueOf(value)};
                                str = context.getString(R.string.text_range_age_min, args2);
                                textView6.setText(str);
                            } else {
                                int value2 = it.value2;
                                if (value2 > 0) {
                                    Object[] args3 = {Integer.valueOf(value2)};
                                    str = context.getString(R.string.text_range_age_max, args3);
                                    textView6.setText(str);
                                } else {
                                    str = context.getString(R.string.text_no_specified);
                                    textView6.setText(str);
                                }
                            }
                        }
                        break;
                    case 5:
                        textView7.setText(context.getString(R.string.text_height));
                        int value3 = it.value;
                        if (value3 > 0 && it.value2 > 0) {
                            Object[] args4 = {Integer.valueOf(value3), Integer.valueOf(it.value2)};
                            str = context.getString(R.string.text_range_height, args4);
                            textView6.setText(str);
                        } else {
                            if (value3 > 0) {
                                Object[] args5 = {Integer.valueOf(value3)};
                                str = context.getString(R.string.text_range_height_min, args5);
                                textView6.setText(str);
                            } else {
                                int value4 = it.value2;
                                if (value4 > 0) {
                                    Object[] args6 = {Integer.valueOf(value4)};
                                    str = context.getString(R.string.text_range_height_max, args6);
                                    textView6.setText(str);
                                } else {
                                    str = context.getString(R.string.text_no_specified);
                                    textView6.setText(str);
                                }
                            }
                        }
                        break;
                    case 6:
                        textView7.setText(context.getString(R.string.text_profile_param1));
                        STRING_HASH_MAP = ProfileOptions.occupationFilters;
                        charSequence = (CharSequence) STRING_HASH_MAP.get(it.value);
                        textView6.setText(charSequence);
                        break;
                    case 7:
                        textView7.setText(context.getString(R.string.text_profile_param2));
                        STRING_HASH_MAP = ProfileOptions.incomeFilters;
                        charSequence = (CharSequence) STRING_HASH_MAP.get(it.value);
                        textView6.setText(charSequence);
                        break;
                    case 8:
                        textView7.setText(context.getString(R.string.text_profile_param3));
                        STRING_HASH_MAP = ProfileOptions.bloodTypeFilters;
                        charSequence = (CharSequence) STRING_HASH_MAP.get(it.value);
                        textView6.setText(charSequence);
                        break;
                    case 9:
                        textView7.setText(context.getString(R.string.text_profile_param4));
                        STRING_HASH_MAP = ProfileOptions.zodiacFilters;
                        charSequence = (CharSequence) STRING_HASH_MAP.get(it.value);
                        textView6.setText(charSequence);
                        break;
                    case 10:
                        textView7.setText(context.getString(R.string.text_search_attachment));
                        STRING_HASH_MAP = ProfileOptions.mediaFilters;
                        charSequence = (CharSequence) STRING_HASH_MAP.get(it.value);
                        textView6.setText(charSequence);
                        break;
                    case 11:
                        textView7.setText(context.getString(R.string.text_search_word));
                        // Kinds 11 and 13 show free text from stringValue instead of a table
                        // lookup.
                        String str3 = it.stringValue;
                        textView6.setText(str3);
                        break;
                    case 12:
                        textView7.setText(context.getString(R.string.text_crossing_send_message));
                        STRING_HASH_MAP = ProfileOptions.toggleStates;
                        charSequence = (CharSequence) STRING_HASH_MAP.get(it.value);
                        textView6.setText(charSequence);
                        break;
                    case 13:
                        textView7.setText(context.getString(R.string.text_crossing_message));
                        String str4 = it.stringValue;
                        textView6.setText(str4);
                        break;
                }
                ActionClickListener actionClickListener3 = new ActionClickListener(adapter, position, 2);
                binding5.container.setOnClickListener(actionClickListener3);
                break;
            }
            case 5: {
                SearchListHolder holder7 = (SearchListHolder) holder;
                ArrayList UserProfile3 = (ArrayList) this.items;
                UserProfile record3 = (UserProfile) UserProfile3.get(position);
                String imageUrl2 = record3.imageUrl;
                ItemCardBinding binding6 = holder7.binding;
                if (!StringsKt.isBlank(imageUrl2)) {
                    RequestBuilder propertyGetter3 = Glide.with(binding6.iconView.getContext()).load(record3.imageUrl);
                    ((RequestBuilder) propertyGetter3.circleCrop()).into(binding6.iconView);
                } else {
                    int sex3 = record3.sexCd;
                    RequestBuilder drawable3 = null;
                    if (sex3 == 1) {
                        RequestManager m6 = Glide.with(binding6.iconView.getContext());
                        RequestBuilder iconRequest5 = (RequestBuilder) m6.load(Integer.valueOf(R.drawable.ic_icon_man));
                        drawable3 = iconRequest5;
                    } else {
                        RequestManager m7 = Glide.with(binding6.iconView.getContext());
                        RequestBuilder iconRequest6 = (RequestBuilder) m7.load(Integer.valueOf(R.drawable.ic_icon_woman));
                        drawable3 = iconRequest6;
                    }
                    drawable3.into(binding6.iconView);
                }
                String nickName2 = record3.nickName;
                String description = nickName2;
                // Age is appended only when positive; e.g. age 0 shows the nickname alone, age 25
                // shows the nickname, a space, and the formatted age.
                if (record3.age > 0) {
                    TextView textView8 = binding6.titleText;
                    Object[] args7 = {Integer.valueOf(record3.age)};
                    String string = textView8.getContext().getString(R.string.text_age_value, args7);
                    description = nickName2 + " " + string;
                }
                binding6.titleText.setText(description);
                String introduction2 = record3.selfIntroduction;
                binding6.subtitleText.setText(introduction2);
                ItemClickListener itemClickListener2 = new ItemClickListener(this, 4, record3);
                binding6.container.setOnClickListener(itemClickListener2);
                break;
            }
            // Type 6 (search settings) and any unknown type land here. Its kind numbers differ
            // from the crossing list, e.g. 1 is gender here and toggle there, so the two switches
            // cannot be merged by number.
            default: {
                SearchSettingHolder holder8 = (SearchSettingHolder) holder;
                List items = this.items;
                SearchSetting follow = (SearchSetting) items.get(position);
                TitleLinearBinding binding7 = holder8.binding;
                Context context2 = binding7.container.getContext();
                TextView textView9 = binding7.titleText;
                textView9.setText("");
                TextView textView10 = binding7.subtitleText;
                switch (follow.type) {
                    case 1:
                        textView10.setText(context2.getString(R.string.text_sex));
                        Map STRING_HASH_MAP2 = ProfileOptions.genderFilters;
                        CharSequence charSequence2 = (CharSequence) STRING_HASH_MAP2.get(follow.intValue1);
                        textView9.setText(charSequence2);
                        break;
                    case 2:
                        textView10.setText(context2.getString(R.string.text_age));
                        int value5 = follow.intValue1;
                        // Same range rule as the crossing list: both bounds, lower only, upper
                        // only, else the shared "any" string.
                        if (value5 > 0 && follow.intValue2 > 0) {
                            Object[] args8 = {Integer.valueOf(value5), Integer.valueOf(follow.intValue2)};
                            str = context2.getString(R.string.text_range_age, args8);
                            textView9.setText(str);
                        } else {
                            if (value5 > 0) {
                                Object[] args9 = {Integer.valueOf(value5)};
                                str = context2.getString(R.string.text_range_age_min, args9);
                                textView9.setText(str);
                            } else {
                                int value6 = follow.intValue2;
                                if (value6 > 0) {
                                    Object[] args10 = {Integer.valueOf(value6)};
                                    str = context2.getString(R.string.text_range_age_max, args10);
                                    textView9.setText(str);
                                } else {
                                    str = context2.getString(R.string.text_no_specified);
                                    textView9.setText(str);
                                }
                            }
                        }
                        break;
                    case 3:
                        textView10.setText(context2.getString(R.string.text_area));
                        Map FrameLayout2 = ProfileOptions.distanceFilters;
                        CharSequence charSequence3 = (CharSequence) FrameLayout2.get(follow.intValue1);
                        textView9.setText(charSequence3);
                        break;
                    case 4:
                        textView10.setText(context2.getString(R.string.text_height));
                        int value7 = follow.intValue1;
                        if (value7 > 0 && follow.intValue2 > 0) {
                            Object[] args11 = {Integer.valueOf(value7), Integer.valueOf(follow.intValue2)};
                            str = context2.getString(R.string.text_range_height, args11);
                            textView9.setText(str);
                        } else {
                            if (value7 > 0) {
                                Object[] args12 = {Integer.valueOf(value7)};
                                str = context2.getString(R.string.text_range_height_min, args12);
                                textView9.setText(str);
                            } else {
                                int value8 = follow.intValue2;
                                if (value8 > 0) {
                                    Object[] args13 = {Integer.valueOf(value8)};
                                    str = context2.getString(R.string.text_range_height_max, args13);
                                    textView9.setText(str);
                                } else {
                                    str = context2.getString(R.string.text_no_specified);
                                    textView9.setText(str);
                                }
                            }
                        }
                        break;
                    case 5:
                        textView10.setText(context2.getString(R.string.text_profile_param3));
                        STRING_HASH_MAP = ProfileOptions.bloodTypeFilters;
                        charSequence = (CharSequence) STRING_HASH_MAP.get(follow.intValue1);
                        textView9.setText(charSequence);
                        break;
                    case 6:
                        textView10.setText(context2.getString(R.string.text_profile_param1));
                        STRING_HASH_MAP = ProfileOptions.occupationFilters;
                        charSequence = (CharSequence) STRING_HASH_MAP.get(follow.intValue1);
                        textView9.setText(charSequence);
                        break;
                    case 7:
                        textView10.setText(context2.getString(R.string.text_profile_param4));
                        STRING_HASH_MAP = ProfileOptions.zodiacFilters;
                        charSequence = (CharSequence) STRING_HASH_MAP.get(follow.intValue1);
                        textView9.setText(charSequence);
                        break;
                    case 8:
                        textView10.setText(context2.getString(R.string.text_profile_param2));
                        STRING_HASH_MAP = ProfileOptions.incomeFilters;
                        charSequence = (CharSequence) STRING_HASH_MAP.get(follow.intValue1);
                        textView9.setText(charSequence);
                        break;
                    case 9:
                        textView10.setText(context2.getString(R.string.text_search_attachment));
                        STRING_HASH_MAP = ProfileOptions.mediaFilters;
                        charSequence = (CharSequence) STRING_HASH_MAP.get(follow.intValue1);
                        textView9.setText(charSequence);
                        break;
                    case 10:
                        textView10.setText(context2.getString(R.string.text_search_word));
                        String str7 = follow.stringValue;
                        textView9.setText(str7);
                        break;
                    case 11:
                        textView10.setText(context2.getString(R.string.text_order));
                        STRING_HASH_MAP = ProfileOptions.sortOrders;
                        charSequence = (CharSequence) STRING_HASH_MAP.get(follow.intValue1);
                        textView9.setText(charSequence);
                        break;
                }
                ActionClickListener actionClickListener4 = new ActionClickListener(this, position, 4);
                binding7.container.setOnClickListener(actionClickListener4);
                break;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
        // Must return the holder class onBindViewHolder casts to for the same type; types 4 and 6
        // share one layout but need different holder classes.
        switch (this.type) {
            case 0: {
                Intrinsics.checkNotNullParameter(group, "parent");
                LayoutInflater instance = LayoutInflater.from(group.getContext());
                LinearTextBaseBinding it = DataBindingUtil.inflate(instance, R.layout.view_address_list, group, false);
                Intrinsics.checkNotNullExpressionValue(it, "binding");
                return new AddressHolder(it);
            }
            case 1: {
                Intrinsics.checkNotNullParameter(group, "parent");
                LayoutInflater instance2 = LayoutInflater.from(group.getContext());
                DummyUserRepository it2 = DataBindingUtil.inflate(instance2, R.layout.view_bbs_search_list, group, false);
                Intrinsics.checkNotNullExpressionValue(it2, "binding");
                return new BbsPostHolder(it2);
            }
            case 2: {
                Intrinsics.checkNotNullParameter(group, "parent");
                LayoutInflater instance3 = LayoutInflater.from(group.getContext());
                ImageBindingBase2 it3 = DataBindingUtil.inflate(instance3, R.layout.view_prduct_banner_item, group, false);
                Intrinsics.checkNotNullExpressionValue(it3, "binding");
                return new ProductBannerHolder(it3);
            }
            case 3: {
                Intrinsics.checkNotNullParameter(group, "parent");
                LayoutInflater instance4 = LayoutInflater.from(group.getContext());
                ItemBaseBinding it4 = DataBindingUtil.inflate(instance4, R.layout.view_block_list, group, false);
                Intrinsics.checkNotNullExpressionValue(it4, "binding");
                return new BlockListHolder(it4);
            }
            case 4: {
                Intrinsics.checkNotNullParameter(group, "parent");
                LayoutInflater instance5 = LayoutInflater.from(group.getContext());
                TitleLinearBinding it5 = DataBindingUtil.inflate(instance5, R.layout.view_search_setting, group, false);
                Intrinsics.checkNotNullExpressionValue(it5, "binding");
                return new CrossingSettingHolder(it5);
            }
            case 5: {
                Intrinsics.checkNotNullParameter(group, "parent");
                LayoutInflater instance6 = LayoutInflater.from(group.getContext());
                ItemCardBinding it6 = DataBindingUtil.inflate(instance6, R.layout.view_search_list, group, false);
                Intrinsics.checkNotNullExpressionValue(it6, "binding");
                return new SearchListHolder(it6);
            }
            default: {
                Intrinsics.checkNotNullParameter(group, "parent");
                LayoutInflater instance7 = LayoutInflater.from(group.getContext());
                TitleLinearBinding it7 = DataBindingUtil.inflate(instance7, R.layout.view_search_setting, group, false);
                Intrinsics.checkNotNullExpressionValue(it7, "binding");
                return new SearchSettingHolder(it7);
            }
        }
    }

    /**
     * Type 3 gets a fresh ArrayList because its count and bind code cast items to ArrayList.
     */
    public RecordAdapter(ListFragment2 fragment) {
        super();
        this.type = 3;
        this.source = fragment;
        this.items = new ArrayList();
    }

    public RecordAdapter(MainRefreshBinding main) {
        super();
        this.type = 5;
        this.source = main;
        this.items = new ArrayList();
    }

    /**
     * Type 6 reaches the default branches of every switch.
     */
    public RecordAdapter(SearchSettingFragment fragment) {
        super();
        this.type = 6;
        this.source = fragment;
        List EMPTY_LIST = CollectionsKt.emptyList();
        this.items = EMPTY_LIST;
    }

    public RecordAdapter(ListScreenBindingBase binding) {
        super();
        this.type = 1;
        this.source = binding;
        this.items = new ArrayList();
    }

    public RecordAdapter(HomeListFragment fragment) {
        super();
        this.type = 2;
        this.source = fragment;
        List EMPTY_LIST = CollectionsKt.emptyList();
        this.items = EMPTY_LIST;
    }

    public RecordAdapter(CrossingSettingFragment fragment) {
        super();
        this.type = 4;
        this.source = fragment;
        List EMPTY_LIST = CollectionsKt.emptyList();
        this.items = EMPTY_LIST;
    }
}
