package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of a message-box row (view_message_thread): partner's image, name and address,
 * the last message with its time and attachment, and the unread mark.
 */
public abstract class BaseDetailBinding extends ViewDataBinding {
    public final TextView address;
    public final TextView attachmentType;
    public final RelativeLayout conversationLayout;
    public final TextView message;
    public final TextView messageTime;
    public final TextView userName;
    public final ImageView image;
    public final TextView unread;
    public final LinearLayout attachmentLayout;

    /**
     * Six TextViews are passed positionally among the other views. Swapping two of them still
     * compiles but wires the wrong text.
     */
    public BaseDetailBinding(View root, TextView address, TextView attachmentType, RelativeLayout conversationLayout, TextView message, TextView messageTime, TextView userName, ImageView image, TextView unread, LinearLayout attachmentLayout) {
        // No binding component and zero observed fields, so only an explicit request rebinds this
        // row.
        super(null, root, 0);
        this.address = address;
        this.attachmentType = attachmentType;
        this.conversationLayout = conversationLayout;
        this.message = message;
        this.messageTime = messageTime;
        this.userName = userName;
        this.image = image;
        this.unread = unread;
        this.attachmentLayout = attachmentLayout;
    }
}
