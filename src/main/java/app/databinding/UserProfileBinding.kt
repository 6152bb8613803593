/*
 * Binds a user profile screen whose seven clickable views each get a ClickListener with ids 1 to
 * 7. init takes the two views this class holds itself, builds the listeners and sets dirty bit
 * 0x4, and executeBindings then attaches them. onClick reads the fragment's current user at click
 * time. The image and video buttons spend points, show an error or open the media, depending on an
 * index read from the fragment. The favorite and report-or-block buttons open dialogs created with
 * string keys, and the message button opens a message page for the user.
 */
package app.databinding

import android.content.Intent
import android.net.Uri
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.options.MenuOptions
import dialogs.RadioDialogFragment
import app.dto.UserProfile
import callback.ClickHandler
import callback.ClickListener
import dialog.ConfirmDialog
import dialog.ErrorDialog
import net.melvodex.view.ui.MainActivity
import net.melvodex.R

/**
 * Binds the user profile layout. The constructor array holds the views found by ViewDataBinding.mapBindings,
 * indexed by their position in the layout, and each cast must match the view type at that index.
 */
class UserProfileBinding private constructor(
    view: View,
    views: Array<Any>
) : BaseUserProfileBinding(
    view,
    views[14] as TextView?,
    views[11] as ConstraintLayout?,
    views[13] as TextView?,
    views[4] as TextView?,
    views[5] as TextView?,
    views[3] as ImageView,
    views[2] as TextView?,
    views[8] as TextView?,
    views[19] as RecyclerView?,
    views[17] as TextView?,
    views[15] as ConstraintLayout?,
    views[1] as ImageView,
    views[10] as TextView?
), ClickHandler {
    /**
     * Asks mapBindings for 20 slots, one more than the highest index, 19, used in the casts.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 20, null, bindingSparseIntArray))

    /**
     * Any nonzero bit makes hasPendingBindings return true; only bit 0x4, set by init and
     * invalidateAll, makes executeBindings attach the listeners.
     */
    var mDirtyFlags = -1L
    val messageButton: ImageView
    val reportOrBlockButton: ImageView
    val mCallback7: ClickListener
    val mCallback5: ClickListener
    val mCallback3: ClickListener
    val mCallback6: ClickListener
    val mCallback4: ClickListener
    val mCallback2: ClickListener
    val mCallback1: ClickListener

    /**
     * Dispatches clicks by the id given to each ClickListener in init. Each case reads fragment
     * fresh and does nothing when it is null.
     */
    override fun onClick(view: View?, sourceId: Int) {
        when (sourceId) {
            // Cases 1, 2, 4 and 5 share one shape: with a non-blank URL, an index on the fragment
            // picks the path. Above zero it calls usePoint with a code fixed per case, below zero
            // it shows the common error dialog, and at zero it opens the media. Example:
            // reportIndex 2 gives usePoint(6, userId), -1 gives the error dialog, and 0 opens the
            // image page.
            1 -> {
                val fragment = this.fragment
                if (fragment != null) {
                    val user: UserProfile = fragment.user
                    // isBlank is true for empty or whitespace-only URLs, and then the click does
                    // nothing.
                    if (!user.imageUrl.isBlank()) {
                        val curIndex = fragment.reportIndex
                        if (curIndex > 0) {
                            fragment.pointViewModel.usePoint(
                                6,
                                user.userId
                            )
                        } else if (curIndex < 0) {
                            val message = fragment.getString(R.string.error_common)
                            ErrorDialog.newInstance(message).show(fragment.parentFragmentManager, "")
                        } else {
                            (fragment.activity as MainActivity).openImagePage(user.imageUrl)
                        }
                    }
                }
            }
            // Same shape with favoriteIndex and code 7; at zero, videoUrl is handed to another app
            // instead of an in-app page.
            2 -> {
                val fragment = this.fragment
                if (fragment != null) {
                    val user: UserProfile = fragment.user
                    if (!user.videoUrl.isBlank()) {
                        val curIndex = fragment.favoriteIndex
                        if (curIndex > 0) {
                            fragment.pointViewModel.usePoint(
                                7,
                                user.userId
                            )
                        } else if (curIndex < 0) {
                            val message = fragment.getString(R.string.error_common)
                            ErrorDialog.newInstance(message).show(fragment.parentFragmentManager, "")
                        } else {
                            val intent = Intent(Intent.ACTION_VIEW)
                            fragment.startActivity(
                                intent.setDataAndType(
                                    Uri.parse(user.videoUrl), "video/*"
                                )
                            )
                        }
                    }
                }
            }
            // The confirm dialog appears only while the user is not a favorite; otherwise the
            // click does nothing.
            3 -> {
                val fragment = this.fragment
                if (fragment != null) {
                    val user: UserProfile = fragment.user
                    if (!user.isFavorite) {
                        val confirmMessage = fragment.getString(R.string.dialog_confirm_add_favorite)
                        ConfirmDialog.newInstance("KEY_FAVORITE", confirmMessage)
                            .show(fragment.parentFragmentManager, "")
                    }
                }
            }
            // Board image uses blockIndex and code 4, and at zero opens boardImageUrl in the image
            // page.
            4 -> {
                val fragment = this.fragment
                if (fragment != null) {
                    val user: UserProfile = fragment.user
                    if (!user.boardImageUrl.isBlank()) {
                        val curIndex = fragment.blockIndex
                        if (curIndex > 0) {
                            fragment.pointViewModel.usePoint(
                                4,
                                user.userId
                            )
                        } else if (curIndex < 0) {
                            val message = fragment.getString(R.string.error_common)
                            ErrorDialog.newInstance(message).show(fragment.parentFragmentManager, "")
                        } else {
                            (fragment.activity as MainActivity)
                                .openImagePage(user.boardImageUrl)
                        }
                    }
                }
            }
            // Board video uses reasonIndex and code 5, and at zero launches boardVideoUrl the same
            // way case 2 launches videoUrl.
            5 -> {
                val fragment = this.fragment
                if (fragment != null) {
                    val user: UserProfile = fragment.user
                    if (!user.boardVideoUrl.isBlank()) {
                        val curIndex = fragment.reasonIndex
                        if (curIndex > 0) {
                            fragment.pointViewModel.usePoint(
                                5,
                                user.userId
                            )
                        } else if (curIndex < 0) {
                            val message = fragment.getString(R.string.error_common)
                            ErrorDialog.newInstance(message).show(fragment.parentFragmentManager, "")
                        } else {
                            val intent = Intent(Intent.ACTION_VIEW)
                            fragment.startActivity(
                                intent.setDataAndType(
                                    Uri.parse(user.boardVideoUrl), "video/*"
                                )
                            )
                        }
                    }
                }
            }
            6 -> {
                val fragment = this.fragment
                // Passes 0L as the second argument to openMessagePage.
                if (fragment != null) {
                    (fragment.activity as MainActivity)
                        .openMessagePage(
                            fragment.user.userId,
                            0L
                        )
                }
            }
            // When isReport is true, the user gets the block confirmation under KEY_BLOCK.
            // Otherwise a choice dialog listing MenuOptions.reportOptions opens under
            // KEY_CHOOSE_REPORT_BLOCK.
            7 -> {
                val fragment = this.fragment
                if (fragment != null) {
                    if (fragment.user.isReport) {
                        val message = fragment.getString(R.string.dialog_confirm_block)
                        ConfirmDialog.newInstance("KEY_BLOCK", message)
                            .show(fragment.parentFragmentManager, "")
                    } else {
                        val message = fragment.getString(R.string.dialog_report)
                        RadioDialogFragment.newInstance(
                            "KEY_CHOOSE_REPORT_BLOCK",
                            message,
                            MenuOptions.reportOptions, 0
                        ).show(fragment.parentFragmentManager, "")
                    }
                }
            }
        }
    }

    /**
     * Pairs each view with its case: avatar 1, video 2, favorite 3, board image 4, board video 5,
     * message 6, report-or-block 7. Example: init leaves the flags at 4, so all seven are attached
     * in the first pass; with the flags at 0 no listener changes.
     */
    public override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        if ((dirtyFlags and 0x4L) != 0L) {
            boardImageButton.setOnClickListener(mCallback4)
            boardVideoButton.setOnClickListener(mCallback5)
            favoriteButton.setOnClickListener(mCallback3)
            videoButton.setOnClickListener(mCallback2)
            messageButton.setOnClickListener(mCallback6)
            reportOrBlockButton.setOnClickListener(mCallback7)
            avatarImage.setOnClickListener(mCallback1)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * These ids fill slots 8 to 19. Slots 0 to 7 are tagged views, and 6 and 7 are the message and
     * report-or-block buttons this class keeps.
     */
    companion object {
        val bindingSparseIntArray: SparseIntArray
        init {
            bindingSparseIntArray = SparseIntArray()
            bindingSparseIntArray.put(R.id.header_title, 8)
            bindingSparseIntArray.put(R.id.scroll_view, 9)
            bindingSparseIntArray.put(R.id.thumbnail_caption, 10)
            bindingSparseIntArray.put(R.id.board_layout, 11)
            bindingSparseIntArray.put(R.id.board_image, 12)
            bindingSparseIntArray.put(R.id.board_title, 13)
            bindingSparseIntArray.put(R.id.board_content, 14)
            bindingSparseIntArray.put(R.id.self_intro_layout, 15)
            bindingSparseIntArray.put(R.id.self_intro_count, 16)
            bindingSparseIntArray.put(R.id.self_intro, 17)
            bindingSparseIntArray.put(R.id.profile_divider, 18)
            bindingSparseIntArray.put(R.id.recycler, 19)
        }
    }

    /**
     * messageButton and reportOrBlockButton are vals without initializers, so they must be
     * assigned here before executeBindings attaches listeners to them; the other cleared views are
     * superclass properties.
     */
    init {
        boardImageButton.setTag(null)
        this.boardVideoButton.setTag(null)
        this.favoriteButton.setTag(null)
        this.videoButton.setTag(null)
        (views[0] as LinearLayout).setTag(null)
        messageButton = views[6] as ImageView
        this.messageButton.setTag(null)
        reportOrBlockButton = views[7] as ImageView
        this.reportOrBlockButton.setTag(null)
        avatarImage.setTag(null)
        setRootTag(view)
        // listeners
        mCallback7 = ClickListener(this, 7)
        mCallback5 = ClickListener(this, 5)
        mCallback3 = ClickListener(this, 3)
        mCallback6 = ClickListener(this, 6)
        mCallback4 = ClickListener(this, 4)
        mCallback2 = ClickListener(this, 2)
        mCallback1 = ClickListener(this, 1)
        synchronized(this) {
            mDirtyFlags = 4L
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    /**
     * Sets the flags back to 4L so the next pass attaches all seven listeners again.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4L
        }
        requestRebind()
    }
}
