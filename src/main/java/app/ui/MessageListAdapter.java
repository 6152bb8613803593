/*
 * Shows message threads in a RecyclerView, binding each row from a MessageThread through the
 * view_message_thread layout. allItems holds the full list, while the adapter renders
 * visibleItems, the subset chosen by setFilter. Mode 0 shows everything, mode 1 only messageType
 * 2, mode 2 only messageType 3, and any other mode shows nothing. Rows of messageType 3 are drawn
 * as notices with an icon and no sender details. Other rows show the sender's avatar, name,
 * address and attachment label. Each bind attaches click and long-click listeners that carry that
 * row's thread.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.billing2.MessageThreadLongClickListener;
import app.billing2.MessageThreadHolder;
import androidx.databinding.DataBindingUtil;

import app.databinding.BaseDetailBinding;
import app.databinding.ListHeaderBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.dto.MessageThread;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import net.melvodex.R;

public final class MessageListAdapter extends RecyclerView.Adapter {
    public final ListHeaderBinding owner;
    public final MessageThreadFragment host;
    /**
     * Starts as the shared empty list and can be replaced from outside.
     */
    public List allItems = EmptyList.INSTANCE;
    /**
     * Copied from allItems at construction, so assigning a new allItems has no effect on the rows
     * until setFilter recomputes this list.
     */
    public List visibleItems = allItems;
    /**
     * setFilter returns early when the mode equals this value, so a first call of setFilter(1)
     * leaves visibleItems unfiltered.
     */
    public int filterMode = 1;

    public MessageListAdapter(final ListHeaderBinding owner, final MessageThreadFragment host) {
        super();
        this.owner = owner;
        this.host = host;
    }

    @Override
    public final int getItemCount() {
        // Counts only the filtered items, not allItems.
        return this.visibleItems.size();
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        MessageThreadHolder threadHolder = (MessageThreadHolder)holder;
        MessageThread thread = (MessageThread)this.visibleItems.get(position);
        BaseDetailBinding binding = threadHolder.binding;
        View conversationLayout = binding.conversationLayout;
        // Resets the background first, because a recycled holder may still carry the favourite
        // colour and only the favourite branch below sets it.
        conversationLayout.setBackgroundColor(ContextCompat.getColor(conversationLayout.getContext(), R.color.bg_row));
        int messageType = thread.messageType;

        TextView addressView = binding.address;
        TextView attachmentTypeView = binding.attachmentType;
        TextView userNameView = binding.userName;
        final ImageView image =  binding.image;


        final View attachmentLayout = binding.attachmentLayout;
         // Notice rows hide the attachment area and clear all three sender texts, so a recycled
         // row shows nothing of a previous sender.
         if (messageType == 3) {

            attachmentLayout.setVisibility(View.GONE);
            if(thread.isInquiry) {
                // isInquiry chooses between the inquiry and notice icons; no remote image is
                // loaded for these rows.
                Glide.with(image.getContext()).load(R.drawable.ic_inquiry).into(image);
            } else {
                Glide.with(image.getContext()).load(R.drawable.ic_notice).into(image);
            }
             userNameView.setText("");
             addressView.setText("");
             attachmentTypeView.setText("");
        } else {
             // Made visible again, because a recycled holder may have hidden it for a notice row.
             attachmentLayout.setVisibility(View.VISIBLE);

             String imageUrl = thread.imageUrl;
             RequestBuilder req;
             // isBlank is true for an empty or whitespace-only URL, which falls back to a
             // placeholder; only the remote image is cropped to a circle.
             if (!StringsKt.isBlank(imageUrl)) {
                  req = (RequestBuilder)Glide.with(image.getContext()).load(imageUrl).circleCrop();
             } else {
                 // sexCd 1 selects the male placeholder; every other value, including 0, selects
                 // the female one.
                 if (thread.sexCd == 1) {
                     req = Glide.with(image.getContext()).load(R.drawable.ic_icon_man);
                 } else {
                     req = Glide.with(image.getContext()).load(R.drawable.ic_icon_woman);
                 }
             }
             // A new Glide request into the same ImageView replaces the earlier one, so a
             // fast-scrolled row does not end up with the previous thread's image.
             req.into(image);

             // pointModeText is joined straight in front of the nickname, with no separator.
             userNameView.setText(thread.pointModeText + thread.nickName);
             addressView.setText(thread.address);

             int type = thread.attachmentType;
             String attachmentText = "";
             // attachmentType 1 labels an image and 2 a video; any other value leaves the label
             // empty, clearing a recycled row's old text.
             if (type != 1) {
                 if (type == 2) {
                     attachmentText = attachmentTypeView.getContext().getString(R.string.text_attachment_video);
                 }
             } else {
                 attachmentText = attachmentTypeView.getContext().getString(R.string.text_attachment_image);
             }
             attachmentTypeView.setText(attachmentText);
             // Only non-notice rows can show the favourite background.
             if(thread.isFavorite) {
                 conversationLayout.setBackgroundColor(ContextCompat.getColor(conversationLayout.getContext(), R.color.bg_favorite_row));
             }
        }
        // Message text and time are set for both row kinds.
        binding.message.setText(thread.message);
        TextView timeView = binding.messageTime;
        Context ctx = timeView.getContext();
        Intrinsics.checkNotNullExpressionValue(ctx, "binding.messageTime.context");
        timeView.setText(DateTimeUtil.formatTime(ctx, thread.messageDateTime));
        View newView = binding.unread;

        // Only received unread threads blink. The marker fades between transparent and opaque
        // every 200 ms after a 100 ms offset, reversing without end.
        if (thread.isUnread && thread.isReceived) {
            Intrinsics.checkNotNullExpressionValue(newView, "binding.unread");
            AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
            alphaAnimation.setDuration(200L);
            alphaAnimation.setStartOffset(100L);
            alphaAnimation.setRepeatMode(Animation.REVERSE);
            alphaAnimation.setRepeatCount(Animation.INFINITE);
            newView.startAnimation(alphaAnimation);
            newView.setVisibility(View.VISIBLE);
        } else {
            // A recycled row may still carry the blinking animation, which keeps the view drawn
            newView.clearAnimation();
            newView.setVisibility(View.INVISIBLE);
        }


        // New listeners are set on every bind, replacing any from an earlier bind, so a click
        // always carries the thread now shown in this row.
        conversationLayout.setOnClickListener(new ItemClickListener(this,3, thread));
        conversationLayout.setOnLongClickListener(new MessageThreadLongClickListener(this, thread));
    }



    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToParent is false because RecyclerView adds the row view itself.
        BaseDetailBinding itemBinding = (BaseDetailBinding) DataBindingUtil.inflate(inflater, R.layout.view_message_thread, parent, false);
        Intrinsics.checkNotNullExpressionValue(itemBinding, "binding");
        return new MessageThreadHolder(itemBinding);
    }

    /**
     * Rebuilds visibleItems from allItems for the given mode and redraws the list. Because of the
     * early return, calling it again with the current mode does not pick up changes to allItems.
     */
    public final void setFilter(final int mode) {
        if (this.filterMode == mode) {
            return;
        }
        this.filterMode = mode;
        List filtered;
        switch(mode) {
            case 0:
                // Mode 0 shares the allItems list itself rather than copying it.
                filtered = this.allItems;
                break;
            case 1: {
                Iterable items = (Iterable)this.allItems;
                Collection matches = new ArrayList();
                Iterator itemIterator = items.iterator();
                while(itemIterator.hasNext()) {
                    Object item = itemIterator.next();
                    if (((MessageThread)item).messageType == 2) {
                        matches.add(item);
                    }
                }

                // The new ArrayList holds only type 2 threads, in their original order.
                filtered = (List)matches;
                break;
            }
            case 2: {
                Iterable iterableResult = (Iterable)this.allItems;
                Collection collectionResult = new ArrayList();
                Iterator iterator = iterableResult.iterator();
                while(iterator.hasNext()) {
                    Object o = iterator.next();
                    if (((MessageThread)o).messageType == 3) {
                        collectionResult.add(o);
                    }
                }

                // The new ArrayList holds only type 3 threads, in their original order.
                filtered = (List)collectionResult;
                break;
            }
            default:
                // Any mode outside 0 to 2 shows an empty list.
                filtered = EmptyList.INSTANCE;
        }
        ((MessageListAdapter)this).visibleItems = filtered;
        // Redraws every row, since the new list can differ from the old one at any position.
        notifyDataSetChanged();
    }
}
