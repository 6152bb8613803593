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

/**
 * Binds the user profile layout. The constructor array holds the views found by ViewDataBinding.y,
 * indexed by their position in the layout, and each cast must match the view type at that index.
 */
class UserProfileBinding private constructor(
    view: View,
    os: Array<Any>
) : BaseUserProfileBinding(
    view,
    os[14] as TextView?,
    os[11] as ConstraintLayout?,
    os[13] as TextView?,
    os[4] as TextView?,
    os[5] as TextView?,
    os[3] as ImageView,
    os[2] as TextView?,
    os[8] as TextView?,
    os[19] as RecyclerView?,
    os[17] as TextView?,
    os[15] as ConstraintLayout?,
    os[1] as ImageView,
    os[10] as TextView?
), ClickHandler {
    /**
     * Scans the view tree for 20 bound views, using bindingSparseIntArray to map view ids to their
     * slots in the array.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 20, null, bindingSparseIntArray))

    /**
     * Starts at -1 so every bit is dirty until init sets it to 4; bit 0x4 triggers the one-time
     * listener wiring in executeBindings.
     */
    var mDirtyFlags = -1L
    val mVideoButton: ImageView
    val mBlockButton: ImageView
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
            1 -> {
                val fragment = this.fragment
                if (fragment != null) {
                    val user: UserProfile = fragment.user
                    // A blank image URL means nothing happens on tap. A positive index updates the
                    // tab status, a negative one shows the common error, and zero opens the image
                    // page.
                    if (!user.imageUrl.isBlank()) {
                        val curIndex = fragment.reportIndex
                        if (curIndex > 0) {
                            fragment.bbsViewModel.updateTabStatus(
                                6,
                                user.userId
                            )
                        } else if (curIndex < 0) {
                            // R.string.error_common
                            val message = fragment.getString(2131820693)
                            // The empty tag means dialogs shown this way cannot be found later by
                            // tag.
                            ErrorDialog.newInstance(message).show(fragment.parentFragmentManager, "")
                        } else {
                            (fragment.activity as MainActivity).openImagePage(user.imageUrl)
                        }
                    }
                }
            }
            2 -> {
                val fragment = this.fragment
                if (fragment != null) {
                    val user: UserProfile = fragment.user
                    // Same three-way branch as case 1, but on favoriteIndex; zero hands the video
                    // URL to any app that can play video.
                    if (!user.videoUrl.isBlank()) {
                        val curIndex = fragment.favoriteIndex
                        if (curIndex > 0) {
                            fragment.bbsViewModel.updateTabStatus(
                                7,
                                user.userId
                            )
                        } else if (curIndex < 0) {
                            // R.string.error_common
                            val message = fragment.getString(2131820693)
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
            3 -> {
                val fragment = this.fragment
                if (fragment != null) {
                    val user: UserProfile = fragment.user
                    // Only asks for confirmation when the user is not already a favorite; a tap on
                    // a favorite does nothing.
                    if (!user.isFavorite) {
                        // R.string.dialog_confirm_add_favorite
                        val confirmMessage = fragment.getString(2131820653)
                        // The key "KEY_FAVORITE" identifies which confirmation returned, so it
                        // must match whatever listens for the result.
                        ConfirmDialog.newInstance("KEY_FAVORITE", confirmMessage)
                            .show(fragment.parentFragmentManager, "")
                    }
                }
            }
            4 -> {
                val fragment = this.fragment
                if (fragment != null) {
                    val user: UserProfile = fragment.user
                    // Same branch shape as case 1, for the board image, keyed on blockIndex and
                    // tab status 4.
                    if (!user.boardImageUrl.isBlank()) {
                        val curIndex = fragment.blockIndex
                        if (curIndex > 0) {
                            fragment.bbsViewModel.updateTabStatus(
                                4,
                                user.userId
                            )
                        } else if (curIndex < 0) {
                            // R.string.error_common
                            val message = fragment.getString(2131820693)
                            ErrorDialog.newInstance(message).show(fragment.parentFragmentManager, "")
                        } else {
                            (fragment.activity as MainActivity)
                                .openImagePage(user.boardImageUrl)
                        }
                    }
                }
            }
            5 -> {
                val fragment = this.fragment
                if (fragment != null) {
                    val user: UserProfile = fragment.user
                    // Same branch shape as case 2, for the board video, keyed on reasonIndex and
                    // tab status 5.
                    if (!user.boardVideoUrl.isBlank()) {
                        val curIndex = fragment.reasonIndex
                        if (curIndex > 0) {
                            fragment.bbsViewModel.updateTabStatus(
                                5,
                                user.userId
                            )
                        } else if (curIndex < 0) {
                            // R.string.error_common
                            val message = fragment.getString(2131820693)
                            ErrorDialog.newInstance(message).show(fragment.parentFragmentManager, "")
                        } else {
                            val intent1 = Intent(Intent.ACTION_VIEW)
                            fragment.startActivity(
                                intent1.setDataAndType(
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
            7 -> {
                val fragment = this.fragment
                if (fragment != null) {
                    // A user already reported gets the block confirmation; otherwise a
                    // report/block choice list opens with option 0 preselected.
                    if (fragment.user.isReport) {
                        // R.string.dialog_confirm_block
                        val message = fragment.getString(2131820654)
                        ConfirmDialog.newInstance("KEY_BLOCK", message)
                            .show(fragment.parentFragmentManager, "")
                    } else {
                        // R.string.dialog_report
                        val message = fragment.getString(2131820678)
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
     * Takes and clears the dirty flags under the lock, so a concurrent change lands in the next
     * pass rather than being lost.
     */
    public override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        // Bit 0x4 is set only in init, so listeners are attached once, on the first binding pass.
        if ((dirtyFlags and 0x4L) != 0L) {
            boardImageButton.setOnClickListener(mCallback4)
            videoLayout.setOnClickListener(mCallback5)
            favoriteButton.setOnClickListener(mCallback3)
            attachmentLayout.setOnClickListener(mCallback2)
            mVideoButton.setOnClickListener(mCallback6)
            mBlockButton.setOnClickListener(mCallback7)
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

    companion object {
        val bindingSparseIntArray: SparseIntArray
        init {
            bindingSparseIntArray = SparseIntArray()
            bindingSparseIntArray.put(2131230959, 8)
            bindingSparseIntArray.put(2131231183, 9)
            bindingSparseIntArray.put(2131231294, 10)
            bindingSparseIntArray.put(2131230816, 11)
            bindingSparseIntArray.put(2131230815, 12)
            bindingSparseIntArray.put(2131230817, 13)
            bindingSparseIntArray.put(2131230814, 14)
            bindingSparseIntArray.put(2131231201, 15)
            bindingSparseIntArray.put(2131231200, 16)
            bindingSparseIntArray.put(2131231199, 17)
            bindingSparseIntArray.put(2131231139, 18)
            bindingSparseIntArray.put(2131231165, 19)
        }
    }

    /**
     * The tags are cleared before setRootTag, and all callbacks are created before the flags are
     * set to 4 and a rebind is requested, so executeBindings never finds a callback unset.
     */
    init {
        boardImageButton.setTag(null)
        this.videoLayout.setTag(null)
        this.favoriteButton.setTag(null)
        this.attachmentLayout.setTag(null)
        (os[0] as LinearLayout).setTag(null)
        mVideoButton = os[6] as ImageView
        this.mVideoButton.setTag(null)
        mBlockButton = os[7] as ImageView
        this.mBlockButton.setTag(null)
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

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4L
        }
        requestRebind()
    }
}
