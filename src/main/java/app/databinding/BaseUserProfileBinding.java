package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.UserFragment;
import net.melvodex.view.ui.MainActivity;

/**
 * Base binding of another user's profile (fragment_profile): avatar and its badge, nickname,
 * favourite button, video and board media buttons, board section, introduction and the info list;
 * fragment and activity are the screen's variables.
 */
public abstract class BaseUserProfileBinding extends ViewDataBinding {
    public final TextView boardContentText;
    public final ConstraintLayout boardLayout;
    public final TextView boardTitleText;
    public final TextView boardImageButton;
    public final TextView boardVideoButton;
    public final ImageView favoriteButton;
    public final TextView videoButton;
    public final TextView nickNameText;
    public final RecyclerView recyclerView;
    public final TextView introText;
    public final ConstraintLayout introLayout;
    public final ImageView avatarImage;
    public final TextView badgeView;

    /**
     * fragment and activity are plain fields, so assigning them does not on its own trigger a
     * rebind.
     */
    public UserFragment fragment;
    public MainActivity activity;

    /**
     * Eight of the thirteen views are TextViews in mixed positions. Passing them out of order
     * compiles and misplaces text without any error.
     */
    public BaseUserProfileBinding(View root, TextView boardContentText, ConstraintLayout boardLayout, TextView boardTitleText, TextView boardImageButton,
            TextView boardVideoButton, ImageView favoriteButton, TextView videoButton, TextView nickNameText, RecyclerView recyclerView,
            TextView introText, ConstraintLayout introLayout, ImageView avatarImage, TextView badgeView) {
        super(null, root, 0);
        this.boardContentText = boardContentText;
        this.boardLayout = boardLayout;
        this.boardTitleText = boardTitleText;
        this.boardImageButton = boardImageButton;
        this.boardVideoButton = boardVideoButton;
        this.favoriteButton = favoriteButton;
        this.videoButton = videoButton;
        this.nickNameText = nickNameText;
        this.recyclerView = recyclerView;
        this.introText = introText;
        this.introLayout = introLayout;
        this.avatarImage = avatarImage;
        this.badgeView = badgeView;
    }
}
