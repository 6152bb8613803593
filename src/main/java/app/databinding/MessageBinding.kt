/*
 * Binds a message screen with profile and favorite texts, attach, send and report buttons, an
 * input field and a message list. Construction sets dirty bit 0x4 and requests a rebind.
 * executeBindings attaches the five click listeners and, under mask 0x5, focus and touch listeners
 * aimed at the current fragment. At tap time, onClick reads the fragment's current user, picked
 * index and attachment URIs. From these it opens a profile, shows favorite, attachment or report
 * dialogs, or copies an attachment into a file and launches a multipart send through the
 * fragment's messageViewModel.
 */
package app.databinding

import android.net.Uri
import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import callback.ClickHandler
import callback.ClickListener
import dialogs.RadioDialogFragment
import dialog.ConfirmDialog
import app.ui.UriFileReader
import app.listener.FocusTouchListener
import util.Logger
import dialog.ErrorDialog
import app.dto.Idle
import app.options.MenuOptions
import app.sync.SendMessageLauncher
import java.io.File
import kotlinx.coroutines.launch
import net.melvodex.view.ui.MainActivity
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import net.melvodex.R

/**
 * Slots 4, 9, 8 and 3 go to the base class; slots 8 and 9 are the nickname and caption views found
 * by id.
 */
class MessageBinding private constructor(rootView: View, bindings: Array<Any>) : SearchListBinding(rootView, bindings[4] as EditText, bindings[9] as TextView, bindings[8] as TextView, bindings[3] as RecyclerView), ClickHandler {

    /**
     * The mapped array has 10 slots: 0 to 7 come from tagged views and 8 to 9 from the ids in
     * sViewsWithIds.
     */
    constructor(rootView: View) : this(rootView, ViewDataBinding.mapBindings(null, rootView, 10, null, sViewsWithIds))

    var mFocusListener: FocusListener? = null
    var mTouchListener: FocusTouchListener? = null
    /**
     * Pending-work bits under synchronized(this), where 0x4 means the click listeners must be
     * attached. It starts at -1 until the second init block sets 0x4.
     */
    var mDirtyFlags: Long = -1
    val linearLayout: LinearLayout
    val profileText: TextView
    val favoriteText: TextView
    val attachButton: ImageView
    val sendButton: ImageView
    val reportOrBlockButton: ImageView

    init {
        linearLayout = bindings[0] as LinearLayout
        linearLayout.setTag(null)
        profileText = bindings[1] as TextView
        profileText.setTag(null)
        favoriteText = bindings[2] as TextView
        favoriteText.setTag(null)
        attachButton = bindings[5] as ImageView
        attachButton.setTag(null)
        sendButton = bindings[6] as ImageView
        sendButton.setTag(null)
        reportOrBlockButton = bindings[7] as ImageView
        reportOrBlockButton.setTag(null)
        inputField.setTag(null)
        listView.setTag(null)
        setRootTag(rootView)
    }

    val mCallback4 = ClickListener(this, 4)
    val mCallback5 = ClickListener(this, 5)
    val mCallback2 = ClickListener(this, 2)
    val mCallback3 = ClickListener(this, 3)
    val mCallback1 = ClickListener(this, 1)

    /**
     * Placed after the mCallback properties, so under Kotlin's declaration-order initialization
     * the callbacks exist before the rebind is requested.
     */
    init {
        synchronized(this) {
            mDirtyFlags = 0x4
        }
        requestRebind()
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0.toLong()) {
                return true
            }
        }
        return false
    }

    /**
     * executeBindings gives id 1 to profileText, 2 to favoriteText, 3 to attachButton, 4 to
     * sendButton and 5 to reportOrBlockButton. With no fragment, every tap does nothing.
     */
    public override fun onClick(view: View, clickId: Int) {
        when (clickId) {
            0x1 -> {
                val fragment = this.fragment
                // A user id of 0 or below skips opening the user page.
                if (fragment != null && fragment.currentUser.userId > 0) {
                    val mainActivity = fragment.activity as MainActivity
                    val partner = fragment.currentUser
                    mainActivity.openUserPage(partner, 0)
                }
                return
            }
            0x2 -> {
                val fragment = this.fragment
                if (fragment != null) {
                    // A user already marked favorite gets an error dialog; otherwise a
                    // confirmation keyed KEY_FAVORITE is shown.
                    val dialog = if (fragment.currentUser.isFavorite) {
                        ErrorDialog.newInstance(fragment.getString(R.string.dialog_already_favorite))
                    } else {
                        ConfirmDialog.newInstance("KEY_FAVORITE", fragment.getString(R.string.dialog_confirm_add_favorite))
                    }
                    dialog.show(fragment.parentFragmentManager, "")
                }
                return
            }
            0x3 -> {
                val fragment = this.fragment
                if (fragment != null) {
                    // Both attachment URIs are cleared before the chooser opens, so an earlier
                    // pick is dropped even if the chooser is then dismissed.
                    fragment.attachmentImageUri = ""
                    fragment.attachmentVideoUri = ""
                    RadioDialogFragment.newInstance("KEY_CHOOSE_ATTACHMENT", "",
                            MenuOptions.attachmentOptions, 0).show(fragment.parentFragmentManager, "")
                }
                return
            }
            0x4 -> {
                val fragment = this.fragment
                if (fragment != null) {
                    // Text is required: an attachment without text is not sent, and blank input
                    // does nothing.
                    if (!fragment.binding.inputField.text.isBlank()) {
                        fragment.binding.inputField.clearFocus()
                        // A negative pickedIndex stops the send with a generic error dialog before
                        // any file is copied.
                        if (fragment.pickedIndex < 0) {
                            ErrorDialog.newInstance(fragment.getString(R.string.error_common)).show(fragment.parentFragmentManager, "")
                            return
                        }
                        // The image URI takes precedence: when both URIs are set, only the image
                        // is copied and videoFilePath stays empty.
                        var imageFilePath = ""
                        // Declared without a value; each branch below assigns it exactly once, as
                        // Kotlin's definite-assignment rule requires for a val.
                        val videoFilePath: String
                        // An attachment that cannot be copied to the cache is left out; the text is still sent
                        if (!fragment.attachmentImageUri.isBlank()) {
                            val copier = UriFileReader(5)
                            val context = fragment.requireContext()
                            val uri = Uri.parse(fragment.attachmentImageUri)
                            // On success, copier.result is used as the path of the file to upload.
                            if (copier.read(uri, context)) {
                                Logger.error("cacheFilePath: ", copier.result, "message")
                                imageFilePath = copier.result
                                videoFilePath = ""
                            } else {
                                ErrorDialog.newInstance(fragment.getString(R.string.dialog_file_not_found_error)).show(fragment.parentFragmentManager, "")
                                videoFilePath = ""
                            }
                        } else if (fragment.attachmentVideoUri.isBlank()) {
                            videoFilePath = ""
                        } else {
                            val copier = UriFileReader(5)
                            val context = fragment.requireContext()
                            val uri = Uri.parse(fragment.attachmentVideoUri)
                            if (copier.read(uri, context)) {
                                Logger.error("cacheFilePath: ", copier.result, "message")
                                videoFilePath = copier.result
                            } else {
                                ErrorDialog.newInstance(fragment.getString(R.string.dialog_file_not_found_error)).show(fragment.parentFragmentManager, "")
                                videoFilePath = ""
                            }
                        }
                        // Files are copied before the state check below, so a tap that is skipped
                        // there has still copied the attachment.
                        val viewModel = fragment.messageViewModel
                        val partnerId = fragment.currentUser.userId
                        val pickedIndex = fragment.pickedIndex
                        val messageText = fragment.binding.inputField.text.toString()
                        val state = viewModel.sendStatus
                        if (state.value != Idle) {
                            // Because Idle is set before launching, a later tap that finds Idle
                            // sends nothing until the state moves away from Idle.
                            state.value = Idle
                            var imagePart: MultipartBody.Part? = null
                            if (!imageFilePath.isBlank()) {
                                val file = File(imageFilePath)
                                // The file name is percent-encoded before it goes into the
                                // form-data header; for example, "my pic.jpg" becomes
                                // "my%20pic.jpg".
                                val fileName = Uri.encode(file.name)
                                val mediaType = "image/*".toMediaTypeOrNull()
                                // The image goes in form field "picture" and the video in "movie"
                                // below. asRequestBody reads the file from disk when the request
                                // is written rather than loading it now.
                                imagePart = MultipartBody.Part.createFormData("picture", fileName, file.asRequestBody(mediaType))
                            }
                            var videoPart: MultipartBody.Part? = null
                            if (!videoFilePath.isBlank()) {
                                val file = File(videoFilePath)
                                val fileName = Uri.encode(file.name)
                                val mediaType = "video/*".toMediaTypeOrNull()
                                videoPart = MultipartBody.Part.createFormData("movie", fileName, file.asRequestBody(mediaType))
                            }
                            // Parts that were not built stay null. All arguments are captured now,
                            // so later edits to the field or a new pick do not change this send.
                            viewModel.viewModelScope.launch { SendMessageLauncher(viewModel, partnerId, pickedIndex, messageText, 0, imagePart, videoPart) }
                        }
                    }
                }
                return
            }
            0x5 -> {
                val fragment = this.fragment
                if (fragment != null) {
                    // A user already flagged by isReport goes straight to a block confirmation;
                    // otherwise a report-or-block chooser built from reportOptions is shown.
                    val dialog = if (fragment.currentUser.isReport) {
                        ConfirmDialog.newInstance("KEY_BLOCK", fragment.getString(R.string.dialog_confirm_block))
                    } else {
                        RadioDialogFragment.newInstance("KEY_CHOOSE_REPORT_BLOCK", fragment.getString(R.string.dialog_report),
                                MenuOptions.reportOptions, 0)
                    }
                    dialog.show(fragment.parentFragmentManager, "")
                }
                return
            }
        }
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val fragment = this.fragment
        // Mask 0x5 covers bit 0x1 and the creation bit 0x4. On the first bind the flags are 0x4,
        // and 0x5 and 0x4 gives 0x4, so the listeners are set up.
        val fragmentFlags = 0x5.toLong() and dirtyFlags
        var focusListener: FocusListener?
        var touchListener: FocusTouchListener?
        if (fragmentFlags != 0L && fragment != null) {
            focusListener = mFocusListener
            // Each listener is built once and cached in its field; later passes only re-point it
            // at the current fragment.
            if (focusListener == null) {
                focusListener = FocusListener(2)
                mFocusListener = focusListener
            }
            focusListener.target = fragment
            touchListener = mTouchListener
            if (touchListener == null) {
                touchListener = FocusTouchListener(3)
                mTouchListener = touchListener
            }
            touchListener.target = fragment
        } else {
            // Without a fragment the views receive null listeners, which removes any attached
            // earlier.
            focusListener = null
            touchListener = null
        }
        if (fragmentFlags != 0L) {
            // One touch listener is shared by the root layout and the message list, and the focus
            // listener goes on the input field.
            linearLayout.setOnTouchListener(touchListener)
            inputField.onFocusChangeListener = focusListener
            listView.setOnTouchListener(touchListener)
        }
        if (dirtyFlags and 0x4.toLong() != 0L) {
            this.profileText.setOnClickListener(this.mCallback1)
            favoriteText.setOnClickListener(this.mCallback2)
            attachButton.setOnClickListener(this.mCallback3)
            sendButton.setOnClickListener(this.mCallback4)
            reportOrBlockButton.setOnClickListener(this.mCallback5)
        }
    }

    companion object {
        val sViewsWithIds = SparseIntArray()

        /**
         * Maps the layout ids of views that carry no binding tag to slots 8 and 9 of the mapped
         * array.
         */
        init {
            sViewsWithIds.put(R.id.nickname, 8)
            sViewsWithIds.put(R.id.nav_caption, 9)
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    /**
     * Replaces any pending bits with 0x4 alone and requests a rebind, which reattaches the five
     * click listeners and re-evaluates the 0x5 mask.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }
}
