package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of a chat row (view_message_item): one block for a received message and one for
 * a sent message, each with avatar, nickname, time, text and image/video marks.
 */
public abstract class BaseProfileBinding extends ViewDataBinding {
    public final ImageView receivedImageIcon;
    public final ImageView receivedAvatar;
    public final TextView receivedDateTime;
    public final LinearLayout receivedLayout;
    public final TextView receivedMessage;
    public final TextView receivedNickname;
    public final ImageView receivedVideoIcon;
    public final ImageView sentImageIcon;
    public final ImageView sentVideoIcon;
    public final ImageView sentAvatar;
    public final TextView sentDateTime;
    public final LinearLayout sentLayout;
    public final TextView sentMessage;
    public final TextView sentNickname;

    /**
     * Received views come first, then sent ones, but the two blocks are not ordered alike:
     * received puts its image icon before the avatar, sent puts both icons first. Match arguments
     * by name.
     */
    public BaseProfileBinding(View root, ImageView receivedImageIcon, ImageView receivedAvatar, TextView receivedDateTime, LinearLayout receivedLayout, TextView receivedMessage, TextView receivedNickname, ImageView receivedVideoIcon, ImageView sentImageIcon, ImageView sentVideoIcon, ImageView sentAvatar, TextView sentDateTime, LinearLayout sentLayout, TextView sentMessage, TextView sentNickname) {
        // Zero observed fields: this binding watches nothing and rebinds only when asked.
        super(null, root, 0);
        this.receivedImageIcon = receivedImageIcon;
        this.receivedAvatar = receivedAvatar;
        this.receivedDateTime = receivedDateTime;
        this.receivedLayout = receivedLayout;
        this.receivedMessage = receivedMessage;
        this.receivedNickname = receivedNickname;
        this.receivedVideoIcon = receivedVideoIcon;
        this.sentImageIcon = sentImageIcon;
        this.sentVideoIcon = sentVideoIcon;
        this.sentAvatar = sentAvatar;
        this.sentDateTime = sentDateTime;
        this.sentLayout = sentLayout;
        this.sentMessage = sentMessage;
        this.sentNickname = sentNickname;
    }
}
