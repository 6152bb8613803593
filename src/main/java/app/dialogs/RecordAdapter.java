/*
 * Drives seven different RecyclerView lists from one adapter whose mode is fixed by the
 * constructor used. Each constructor records its owner and a mode number from 0 to 6.
 * getItemCount, onCreateViewHolder and onBindViewHolder all switch on that mode, so the holder
 * class created for a mode must be the one its bind branch casts to. Rows come from the public
 * items list, which modes 1, 3 and 5 start as a mutable ArrayList and the others as an empty
 * immutable list. Binding fills text and Glide-loaded images and attaches click listeners that
 * receive the adapter, a position or record, and a small tag number.
 */
package app.dialogs;

import kotlin.collections.CollectionsKt;

import app.ui.HomeListFragment;
import app.ui.BlockedUserListFragment;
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
import app.databinding.ViewBbsSearchListBinding;
import app.databinding.ItemBaseBinding;
import app.databinding.ViewPrductBannerItemBinding;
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
 * By element type, mode 0 shows CharSequence rows and modes 1, 3 and 5 show UserProfile rows in
 * three layouts. Mode 2 shows ProductId banners. Modes 4 and 6 show label and value rows for
 * CrossingItem and SearchSetting.
 */
public final class RecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * In modes 0, 2, 4 and 6 the initial emptyList cannot be modified, so callers supply rows by
     * assigning a new list. Assigning does not notify the adapter, so rows already on screen need
     * a change notification to refresh.
     */
    public List items;
    /**
     * Owner passed to the constructor. Its class differs per mode, so it is kept as Object.
     */
    public final Object source;
    /**
     * Fixed at construction, and every switch in this class branches on it. Any value other than 0
     * to 5 takes the default branch, which serves mode 6.
     */
    public final int type;

    @Override
    public final int getItemCount() {
        switch (type) {
            default:
                return this.items.size();
            case 1:
                return ((ArrayList) this.items).size();
            case 2:
                return this.items.size();
            case 3:
                return ((ArrayList) this.items).size();
            case 4:
                return this.items.size();
            case 5:
                return ((ArrayList) this.items).size();
        }
    }

    /**
     * Mode 0 starts empty. SerializedListDialog assigns its CharSequence rows after creating the
     * adapter.
     */
    public RecordAdapter(SerializedListDialog dialog) {
        super();
        this.type = 0;
        this.source = dialog;
        this.items = CollectionsKt.emptyList();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String str;
        Map labels;
        CharSequence label;
        switch (this.type) {
            case 0: {
                AddressHolder addressHolder = (AddressHolder) holder;
                // In mode 0 every element must be a CharSequence; any other element type fails at
                // this cast.
                CharSequence item = (CharSequence) this.items.get(position);
                LinearTextBaseBinding binding = addressHolder.binding;
                binding.titleView.setText(item);
                // The last argument tags which list a click came from (0 here, 3 for banners, 2 for
                // crossing, 4 for search settings), so these numbers must stay distinct.
                ActionClickListener actionClickListener = new ActionClickListener(this, position, 0);
                binding.container.setOnClickListener(actionClickListener);
                break;
            }
            case 1: {
                BbsPostHolder postHolder = (BbsPostHolder) holder;
                ArrayList users = (ArrayList) this.items;
                UserProfile record = (UserProfile) users.get(position);
                String imageUrl = record.imageUrl;
                ViewBbsSearchListBinding binding = postHolder.binding;
                // A blank or whitespace-only URL falls back to a placeholder icon. Otherwise Glide
                // loads the photo and crops it to a circle.
                if (!StringsKt.isBlank(imageUrl)) {
                    RequestBuilder request = Glide.with(binding.imageView.getContext()).load(record.imageUrl);
                    ((RequestBuilder) request.circleCrop()).into(binding.imageView);
                } else {
                    int sex = record.sexCd;
                    RequestBuilder drawable = null;
                    // sexCd 1 picks the man icon; every other value, including 0, picks the woman
                    // icon.
                    if (sex == 1) {
                        RequestManager glide = Glide.with(binding.imageView.getContext());
                        drawable = glide.load(R.drawable.ic_icon_man);
                    } else {
                        RequestManager glide = Glide.with(binding.imageView.getContext());
                        drawable = glide.load(R.drawable.ic_icon_woman);
                    }
                    drawable.into(binding.imageView);
                }
                binding.nickNameText.setText(record.nickName);
                String dateTime = record.boardDatetime;
                TextView dateTimeView = binding.dateTimeText;
                Context context = dateTimeView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "binding.datetime.context");
                String formatDateTime = DateTimeUtil.formatTime(context, dateTime);
                dateTimeView.setText(formatDateTime);
                String address = record.address;
                TextView addressView = binding.addressText;
                addressView.setText(address);
                String categoryName = record.boardCategoryName;
                TextView categoryView = binding.categoryText;
                categoryView.setText(categoryName);
                // boardViews is turned into text first, because passing an int to setText would be
                // taken as a string resource id.
                String views = String.valueOf(record.boardViews);
                TextView viewsView = binding.viewsText;
                viewsView.setText(views);
                String title = record.boardTitle;
                TextView titleView = binding.titleText;
                titleView.setText(title);
                // Listener tag 1 marks this list; the user-search list uses 4 with the same
                // listener class.
                ItemClickListener itemClickListener = new ItemClickListener(this, 1, record);
                binding.container.setOnClickListener(itemClickListener);
                break;
            }
            case 2: {
                ProductBannerHolder bannerHolder = (ProductBannerHolder) holder;
                // Mode 2 rows are ProductId entries, and each bannerUrl is parsed into a Uri for
                // Glide.
                ProductId productId = (ProductId) this.items.get(position);
                ViewPrductBannerItemBinding binding = bannerHolder.binding;
                // Integer.MIN_VALUE for both sides is Glide's SIZE_ORIGINAL, so the banner is
                // decoded at its own pixel size rather than the view's size.
                RequestBuilder request = Glide.with(binding.imageView.getContext()).load(Uri.parse(productId.bannerUrl)).override(Integer.MIN_VALUE, Integer.MIN_VALUE);
                ImageView imageView = binding.imageView;
                request.into(imageView);
                ActionClickListener actionClickListener2 = new ActionClickListener(this, position, 3);
                imageView.setOnClickListener(actionClickListener2);
                break;
            }
            case 3: {
                BlockListHolder blockHolder = (BlockListHolder) holder;
                ArrayList users = (ArrayList) this.items;
                UserProfile record = (UserProfile) users.get(position);
                String thumbnailUrl = record.thumbnailUrl;
                ItemBaseBinding binding = blockHolder.binding;
                // Same placeholder rule as mode 1, but driven by thumbnailUrl and drawn into
                // iconView.
                if (!StringsKt.isBlank(thumbnailUrl)) {
                    RequestBuilder request = Glide.with(binding.iconView.getContext()).load(record.thumbnailUrl);
                    ((RequestBuilder) request.circleCrop()).into(binding.iconView);
                } else {
                    int sex = record.sexCd;
                    RequestBuilder drawable = null;
                    if (sex == 1) {
                        RequestManager glide = Glide.with(binding.iconView.getContext());
                        drawable = glide.load(R.drawable.ic_icon_man);
                    } else {
                        RequestManager glide = Glide.with(binding.iconView.getContext());
                        drawable = glide.load(R.drawable.ic_icon_woman);
                    }
                    drawable.into(binding.iconView);
                }
                // The subtitle holds only the non-blank parts. Nickname A and address B give "A
                // B", a blank nickname gives "B", and both blank give an empty string.
                List parts = new ArrayList();
                String nickName = record.nickName;
                if (!StringsKt.isBlank(nickName)) {
                    parts.add(record.nickName);
                }
                String address = record.address;
                if (!StringsKt.isBlank(address)) {
                    parts.add(record.address);
                }
                // Arguments are a single space as separator, no prefix or postfix, and limit -1.
                // With that limit no element is cut, so the "..." marker never appears.
                String subtitle = CollectionsKt.joinToString(parts, " ", "", "", -1, "...", null);
                binding.subtitleView.setText(subtitle);
                String introduction = record.selfIntroduction;
                binding.titleView.setText(introduction);
                // The row and its image get separate listeners for the same record, told apart by
                // tag 0 for the row and 1 for the image.
                RemoveUserClickListener removeUserClickListener = new RemoveUserClickListener(this, record, 0);
                binding.container.setOnClickListener(removeUserClickListener);
                RemoveUserClickListener removeUserClickListener2 = new RemoveUserClickListener(this, record, 1);
                binding.imageView.setOnClickListener(removeUserClickListener2);
                break;
            }
            case 4: {
                CrossingSettingHolder crossingHolder = (CrossingSettingHolder) holder;
                CrossingItem item = (CrossingItem) this.items.get(position);
                TitleLinearBinding binding = crossingHolder.binding;
                // Label strings and formatted values are resolved through the row container's
                // context.
                Context context = binding.container.getContext();
                TextView valueView = binding.titleText;
                // The value view is cleared first because holders are reused, so an item type that
                // matches no case shows an empty value rather than the previous row's.
                valueView.setText("");
                TextView labelView = binding.subtitleText;
                // item.type picks both the label and how the value is shown. Cases 1-3, 6-10 and
                // 12 look item.value up in a ProfileOptions map. Cases 4 and 5 format a range from
                // value and value2, and cases 11 and 13 show stringValue unchanged.
                switch (item.type) {
                    case 1:
                        labelView.setText(context.getString(R.string.text_crossing_notice));
                        labels = ProfileOptions.toggleStates;
                        // The int is boxed to an Integer key. A value absent from the map yields
                        // null, which is passed to setText as is.
                        label = (CharSequence) labels.get(item.value);
                        valueView.setText(label);
                        break;
                    case 2:
                        labelView.setText(context.getString(R.string.text_crossing_area));
                        labels = ProfileOptions.distanceFilters;
                        label = (CharSequence) labels.get(item.value);
                        valueView.setText(label);
                        break;
                    case 3:
                        labelView.setText(context.getString(R.string.text_sex));
                        labels = ProfileOptions.genderFilters;
                        label = (CharSequence) labels.get(item.value);
                        valueView.setText(label);
                        break;
                    case 4:
                        labelView.setText(context.getString(R.string.text_age));
                        // Range rule, traced: value 20 with value2 30 uses text_range_age with
                        // both numbers. 20 with 0 uses the minimum-only string, and 0 with 30 uses
                        // the maximum-only string. Zero or negative on both sides shows
                        // text_no_specified.
                        int value = item.value;
                        if (value > 0 && item.value2 > 0) {
                            Object[] args = {Integer.valueOf(value), Integer.valueOf(item.value2)};
                            str = context.getString(R.string.text_range_age, args);
                            valueView.setText(str);
                        } else {
                            if (value > 0) {
                                Object[] args2 = {Integer.valueOf(value)};
                                str = context.getString(R.string.text_range_age_min, args2);
                                valueView.setText(str);
                            } else {
                                int value2 = item.value2;
                                if (value2 > 0) {
                                    Object[] args3 = {Integer.valueOf(value2)};
                                    str = context.getString(R.string.text_range_age_max, args3);
                                    valueView.setText(str);
                                } else {
                                    str = context.getString(R.string.text_no_specified);
                                    valueView.setText(str);
                                }
                            }
                        }
                        break;
                    case 5:
                        labelView.setText(context.getString(R.string.text_height));
                        // Height follows the same four-way rule as age, using the height strings
                        // with value as the lower and value2 as the upper bound.
                        int value3 = item.value;
                        if (value3 > 0 && item.value2 > 0) {
                            Object[] args4 = {Integer.valueOf(value3), Integer.valueOf(item.value2)};
                            str = context.getString(R.string.text_range_height, args4);
                            valueView.setText(str);
                        } else {
                            if (value3 > 0) {
                                Object[] args5 = {Integer.valueOf(value3)};
                                str = context.getString(R.string.text_range_height_min, args5);
                                valueView.setText(str);
                            } else {
                                int value4 = item.value2;
                                if (value4 > 0) {
                                    Object[] args6 = {Integer.valueOf(value4)};
                                    str = context.getString(R.string.text_range_height_max, args6);
                                    valueView.setText(str);
                                } else {
                                    str = context.getString(R.string.text_no_specified);
                                    valueView.setText(str);
                                }
                            }
                        }
                        break;
                    case 6:
                        // Cases 6 to 9 pair text_profile_param1 to param4 with occupationFilters,
                        // incomeFilters, bloodTypeFilters and zodiacFilters in that order.
                        labelView.setText(context.getString(R.string.text_profile_param1));
                        labels = ProfileOptions.occupationFilters;
                        label = (CharSequence) labels.get(item.value);
                        valueView.setText(label);
                        break;
                    case 7:
                        labelView.setText(context.getString(R.string.text_profile_param2));
                        labels = ProfileOptions.incomeFilters;
                        label = (CharSequence) labels.get(item.value);
                        valueView.setText(label);
                        break;
                    case 8:
                        labelView.setText(context.getString(R.string.text_profile_param3));
                        labels = ProfileOptions.bloodTypeFilters;
                        label = (CharSequence) labels.get(item.value);
                        valueView.setText(label);
                        break;
                    case 9:
                        labelView.setText(context.getString(R.string.text_profile_param4));
                        labels = ProfileOptions.zodiacFilters;
                        label = (CharSequence) labels.get(item.value);
                        valueView.setText(label);
                        break;
                    case 10:
                        labelView.setText(context.getString(R.string.text_search_attachment));
                        labels = ProfileOptions.mediaFilters;
                        label = (CharSequence) labels.get(item.value);
                        valueView.setText(label);
                        break;
                    case 11:
                        labelView.setText(context.getString(R.string.text_search_word));
                        // Free-text settings show stringValue as stored, with no lookup.
                        valueView.setText(item.stringValue);
                        break;
                    case 12:
                        labelView.setText(context.getString(R.string.text_crossing_send_message));
                        labels = ProfileOptions.toggleStates;
                        label = (CharSequence) labels.get(item.value);
                        valueView.setText(label);
                        break;
                    case 13:
                        labelView.setText(context.getString(R.string.text_crossing_message));
                        valueView.setText(item.stringValue);
                        break;
                }
                ActionClickListener actionClickListener3 = new ActionClickListener(this, position, 2);
                binding.container.setOnClickListener(actionClickListener3);
                break;
            }
            case 5: {
                SearchListHolder searchHolder = (SearchListHolder) holder;
                ArrayList users = (ArrayList) this.items;
                // Mode 5 reads UserProfile rows through the ArrayList cast, like modes 1 and 3.
                UserProfile record = (UserProfile) users.get(position);
                String imageUrl = record.imageUrl;
                ItemCardBinding binding = searchHolder.binding;
                if (!StringsKt.isBlank(imageUrl)) {
                    RequestBuilder request = Glide.with(binding.iconView.getContext()).load(record.imageUrl);
                    ((RequestBuilder) request.circleCrop()).into(binding.iconView);
                } else {
                    int sex = record.sexCd;
                    RequestBuilder drawable = null;
                    if (sex == 1) {
                        RequestManager glide = Glide.with(binding.iconView.getContext());
                        drawable = glide.load(R.drawable.ic_icon_man);
                    } else {
                        RequestManager glide = Glide.with(binding.iconView.getContext());
                        drawable = glide.load(R.drawable.ic_icon_woman);
                    }
                    drawable.into(binding.iconView);
                }
                // The title is the nickname alone unless age is positive. With age 25 it becomes
                // the nickname, a space, and text_age_value formatted with 25. With age 0 it stays
                // the nickname alone.
                String nickName = record.nickName;
                String description = nickName;
                if (record.age > 0) {
                    TextView titleView = binding.titleText;
                    Object[] args7 = {Integer.valueOf(record.age)};
                    String age = titleView.getContext().getString(R.string.text_age_value, args7);
                    description = nickName + " " + age;
                }
                binding.titleText.setText(description);
                String introduction = record.selfIntroduction;
                binding.subtitleText.setText(introduction);
                ItemClickListener itemClickListener2 = new ItemClickListener(this, 4, record);
                binding.container.setOnClickListener(itemClickListener2);
                break;
            }
            default: {
                // Mode 6 and any unknown mode land here, and items must hold SearchSetting rows.
                SearchSettingHolder settingHolder = (SearchSettingHolder) holder;
                List items = this.items;
                SearchSetting setting = (SearchSetting) items.get(position);
                TitleLinearBinding binding = settingHolder.binding;
                Context context = binding.container.getContext();
                TextView valueView = binding.titleText;
                valueView.setText("");
                TextView labelView = binding.subtitleText;
                // The case numbers differ from mode 4. Here 1 is genderFilters, 2 the age range, 3
                // distanceFilters, 4 the height range, 5 bloodTypeFilters, 6 occupationFilters, 7
                // zodiacFilters, 8 incomeFilters, 9 mediaFilters, 10 the search word and 11
                // sortOrders. All of them read intValue1 and intValue2 rather than value and
                // value2.
                switch (setting.type) {
                    case 1:
                        labelView.setText(context.getString(R.string.text_sex));
                        labels = ProfileOptions.genderFilters;
                        label = (CharSequence) labels.get(setting.intValue1);
                        valueView.setText(label);
                        break;
                    case 2:
                        labelView.setText(context.getString(R.string.text_age));
                        int value5 = setting.intValue1;
                        // Same four-way range rule as mode 4, with intValue1 as the lower and
                        // intValue2 as the upper bound. For example, 0 with 40 shows the
                        // maximum-only string for 40.
                        if (value5 > 0 && setting.intValue2 > 0) {
                            Object[] args8 = {Integer.valueOf(value5), Integer.valueOf(setting.intValue2)};
                            str = context.getString(R.string.text_range_age, args8);
                            valueView.setText(str);
                        } else {
                            if (value5 > 0) {
                                Object[] args9 = {Integer.valueOf(value5)};
                                str = context.getString(R.string.text_range_age_min, args9);
                                valueView.setText(str);
                            } else {
                                int value6 = setting.intValue2;
                                if (value6 > 0) {
                                    Object[] args10 = {Integer.valueOf(value6)};
                                    str = context.getString(R.string.text_range_age_max, args10);
                                    valueView.setText(str);
                                } else {
                                    str = context.getString(R.string.text_no_specified);
                                    valueView.setText(str);
                                }
                            }
                        }
                        break;
                    case 3:
                        labelView.setText(context.getString(R.string.text_area));
                        labels = ProfileOptions.distanceFilters;
                        label = (CharSequence) labels.get(setting.intValue1);
                        valueView.setText(label);
                        break;
                    case 4:
                        labelView.setText(context.getString(R.string.text_height));
                        // Height range again, using intValue1 and intValue2 with the height
                        // strings.
                        int value7 = setting.intValue1;
                        if (value7 > 0 && setting.intValue2 > 0) {
                            Object[] args11 = {Integer.valueOf(value7), Integer.valueOf(setting.intValue2)};
                            str = context.getString(R.string.text_range_height, args11);
                            valueView.setText(str);
                        } else {
                            if (value7 > 0) {
                                Object[] args12 = {Integer.valueOf(value7)};
                                str = context.getString(R.string.text_range_height_min, args12);
                                valueView.setText(str);
                            } else {
                                int value8 = setting.intValue2;
                                if (value8 > 0) {
                                    Object[] args13 = {Integer.valueOf(value8)};
                                    str = context.getString(R.string.text_range_height_max, args13);
                                    valueView.setText(str);
                                } else {
                                    str = context.getString(R.string.text_no_specified);
                                    valueView.setText(str);
                                }
                            }
                        }
                        break;
                    case 5:
                        labelView.setText(context.getString(R.string.text_profile_param3));
                        labels = ProfileOptions.bloodTypeFilters;
                        label = (CharSequence) labels.get(setting.intValue1);
                        valueView.setText(label);
                        break;
                    case 6:
                        labelView.setText(context.getString(R.string.text_profile_param1));
                        labels = ProfileOptions.occupationFilters;
                        label = (CharSequence) labels.get(setting.intValue1);
                        valueView.setText(label);
                        break;
                    case 7:
                        labelView.setText(context.getString(R.string.text_profile_param4));
                        labels = ProfileOptions.zodiacFilters;
                        label = (CharSequence) labels.get(setting.intValue1);
                        valueView.setText(label);
                        break;
                    case 8:
                        labelView.setText(context.getString(R.string.text_profile_param2));
                        labels = ProfileOptions.incomeFilters;
                        label = (CharSequence) labels.get(setting.intValue1);
                        valueView.setText(label);
                        break;
                    case 9:
                        labelView.setText(context.getString(R.string.text_search_attachment));
                        labels = ProfileOptions.mediaFilters;
                        label = (CharSequence) labels.get(setting.intValue1);
                        valueView.setText(label);
                        break;
                    case 10:
                        labelView.setText(context.getString(R.string.text_search_word));
                        valueView.setText(setting.stringValue);
                        break;
                    case 11:
                        labelView.setText(context.getString(R.string.text_order));
                        // sortOrders is looked up only in this mode; mode 4 has no ordering row.
                        labels = ProfileOptions.sortOrders;
                        label = (CharSequence) labels.get(setting.intValue1);
                        valueView.setText(label);
                        break;
                }
                ActionClickListener actionClickListener4 = new ActionClickListener(this, position, 4);
                binding.container.setOnClickListener(actionClickListener4);
                break;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
        switch (this.type) {
            case 0: {
                Intrinsics.checkNotNullParameter(group, "parent");
                LayoutInflater inflater = LayoutInflater.from(group.getContext());
                LinearTextBaseBinding binding = DataBindingUtil.inflate(inflater, R.layout.view_address_list, group, false);
                Intrinsics.checkNotNullExpressionValue(binding, "binding");
                return new AddressHolder(binding);
            }
            case 1: {
                Intrinsics.checkNotNullParameter(group, "parent");
                LayoutInflater inflater = LayoutInflater.from(group.getContext());
                ViewBbsSearchListBinding binding = DataBindingUtil.inflate(inflater, R.layout.view_bbs_search_list, group, false);
                Intrinsics.checkNotNullExpressionValue(binding, "binding");
                return new BbsPostHolder(binding);
            }
            case 2: {
                Intrinsics.checkNotNullParameter(group, "parent");
                LayoutInflater inflater = LayoutInflater.from(group.getContext());
                ViewPrductBannerItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.view_prduct_banner_item, group, false);
                Intrinsics.checkNotNullExpressionValue(binding, "binding");
                return new ProductBannerHolder(binding);
            }
            case 3: {
                Intrinsics.checkNotNullParameter(group, "parent");
                LayoutInflater inflater = LayoutInflater.from(group.getContext());
                ItemBaseBinding binding = DataBindingUtil.inflate(inflater, R.layout.view_block_list, group, false);
                Intrinsics.checkNotNullExpressionValue(binding, "binding");
                return new BlockListHolder(binding);
            }
            case 4: {
                Intrinsics.checkNotNullParameter(group, "parent");
                LayoutInflater inflater = LayoutInflater.from(group.getContext());
                // Modes 4 and 6 inflate the same view_search_setting layout but wrap it in
                // different holder classes, which their bind branches cast to.
                TitleLinearBinding binding = DataBindingUtil.inflate(inflater, R.layout.view_search_setting, group, false);
                Intrinsics.checkNotNullExpressionValue(binding, "binding");
                return new CrossingSettingHolder(binding);
            }
            case 5: {
                Intrinsics.checkNotNullParameter(group, "parent");
                LayoutInflater inflater = LayoutInflater.from(group.getContext());
                ItemCardBinding binding = DataBindingUtil.inflate(inflater, R.layout.view_search_list, group, false);
                Intrinsics.checkNotNullExpressionValue(binding, "binding");
                return new SearchListHolder(binding);
            }
            default: {
                Intrinsics.checkNotNullParameter(group, "parent");
                LayoutInflater inflater = LayoutInflater.from(group.getContext());
                TitleLinearBinding binding = DataBindingUtil.inflate(inflater, R.layout.view_search_setting, group, false);
                Intrinsics.checkNotNullExpressionValue(binding, "binding");
                return new SearchSettingHolder(binding);
            }
        }
    }

    /**
     * Mode 3 starts with a mutable ArrayList, matching the ArrayList casts used when counting and
     * binding.
     */
    public RecordAdapter(BlockedUserListFragment fragment) {
        super();
        this.type = 3;
        this.source = fragment;
        this.items = new ArrayList();
    }

    /**
     * Mode 5 is owned by a binding object rather than a fragment. It starts with an ArrayList
     * because its rows are read through an ArrayList cast.
     */
    public RecordAdapter(MainRefreshBinding main) {
        super();
        this.type = 5;
        this.source = main;
        this.items = new ArrayList();
    }

    /**
     * Mode 6 is served by the default branches and starts with an immutable empty list, so rows
     * arrive by assigning items.
     */
    public RecordAdapter(SearchSettingFragment fragment) {
        super();
        this.type = 6;
        this.source = fragment;
        this.items = CollectionsKt.emptyList();
    }

    /**
     * Mode 1 starts with an ArrayList, which the counting and binding casts require.
     */
    public RecordAdapter(ListScreenBindingBase binding) {
        super();
        this.type = 1;
        this.source = binding;
        this.items = new ArrayList();
    }

    /**
     * Mode 2 holds ProductId banners and starts with an immutable empty list.
     */
    public RecordAdapter(HomeListFragment fragment) {
        super();
        this.type = 2;
        this.source = fragment;
        this.items = CollectionsKt.emptyList();
    }

    /**
     * Mode 4 holds CrossingItem rows and starts with an immutable empty list.
     */
    public RecordAdapter(CrossingSettingFragment fragment) {
        super();
        this.type = 4;
        this.source = fragment;
        this.items = CollectionsKt.emptyList();
    }
}
