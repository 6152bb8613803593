/*
 * Binds an input bar layout and turns taps into either an inquiry send or a tab switch. It maps
 * the views, attaches click handlers to two icons, and attaches focus and touch listeners aimed at
 * the current fragment. Construction sets dirty bit 0x4 and requests a rebind. executeBindings
 * then takes and clears the bits under the lock and wires the views, while onClick reads the
 * fragment only at tap time. Mask 0x5 decides whether the fragment-bound listeners are refreshed.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.viewModelScope
import callback.ClickHandler
import callback.ClickListener
import app.listener.FocusTouchListener
import app.dto.Idle
import app.sync.InquiryCoroutine
import kotlinx.coroutines.launch
import net.melvodex.view.ui.MainActivity
import net.melvodex.R

class InquiryBinding private constructor(rootView: View, bindings: Array<Any>) : InputBarBinding(rootView, bindings[4] as ImageView, bindings[3] as ImageView, bindings[2] as EditText), ClickHandler {

    /**
     * mapBindings fills a 9-slot array: slots 0 to 4 come from tagged views and slots 5 to 8 from
     * the ids listed in sViewsWithIds. Slots 2 to 4 go to the base class, while 0 and 1 are kept
     * here.
     */
    constructor(rootView: View) : this(rootView, ViewDataBinding.mapBindings(null, rootView, 9, null, sViewsWithIds))

    var mFocusListener: FocusListener? = null
    var mTouchListener: FocusTouchListener? = null
    /**
     * Pending-work bits, read and written under synchronized(this); 0x4 means the click listeners
     * must be attached. It starts at -1, with every bit set, until the second init block narrows
     * it to 0x4.
     */
    var mDirtyFlags: Long = -1
    val linearLayout: LinearLayout
    val constraintLayout: ConstraintLayout

    init {
        leadingIcon.setTag(null)
        trailingIcon.setTag(null)
        inputField.setTag(null)
        linearLayout = bindings[0] as LinearLayout
        linearLayout.setTag(null)
        constraintLayout = bindings[1] as ConstraintLayout
        constraintLayout.setTag(null)
        setRootTag(rootView)
    }

    val mCallback1 = ClickListener(this, 1)
    val mCallback2 = ClickListener(this, 2)

    /**
     * Placed after the mCallback properties because Kotlin runs initializers in declaration order,
     * so the callbacks exist before the first rebind is requested.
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
     * The id is the one each ClickListener was built with; executeBindings gives id 1 to the
     * trailing icon and id 2 to the leading icon. With no fragment, either tap does nothing.
     */
    public override fun onClick(view: View, clickId: Int) {
        when (clickId) {
            0x1 -> {
                val fragment = this.fragment
                if (fragment == null) {
                    return
                }
                // Blank or whitespace-only input does nothing and leaves the field focused.
                if (!fragment.binding.inputField.text.isBlank()) {
                    fragment.binding.inputField.clearFocus()
                    val viewModel = fragment.viewModel
                    val inquiry = fragment.binding.inputField.text.toString()
                    val state = viewModel.helper
                    // Nothing is sent again while the state already shows a request in progress
                    if (state.value != Idle) {
                        // Because Idle is set before launching, a later tap that finds Idle skips
                        // the send until something moves the state away from Idle.
                        state.value = Idle
                        viewModel.viewModelScope.launch { viewModel.InquiryCoroutine(inquiry) }
                    }
                }
                return
            }
            0x2 -> {
                val fragment = this.fragment
                if (fragment != null) {
                    (fragment.activity as MainActivity).openTab(3)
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
            // Each listener is built once and cached; later passes only re-point it at the current
            // fragment.
            if (focusListener == null) {
                focusListener = FocusListener(1)
                mFocusListener = focusListener
            }
            focusListener.target = fragment
            touchListener = mTouchListener
            if (touchListener == null) {
                touchListener = FocusTouchListener(2)
                mTouchListener = touchListener
            }
            touchListener.target = fragment
        } else {
            // Without a fragment the views receive null listeners, which removes any attached
            // earlier.
            focusListener = null
            touchListener = null
        }
        if ((dirtyFlags and 0x4.toLong()) != 0L) {
            this.leadingIcon.setOnClickListener(this.mCallback2)
            trailingIcon.setOnClickListener(this.mCallback1)
        }
        if (fragmentFlags != 0L) {
            this.inputField.onFocusChangeListener = focusListener
            linearLayout.setOnTouchListener(touchListener)
            constraintLayout.setOnTouchListener(touchListener)
        }
    }

    companion object {
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.scroll_view, 5)
            sViewsWithIds.put(R.id.guideline_start, 6)
            sViewsWithIds.put(R.id.guideline_end, 7)
            sViewsWithIds.put(R.id.bottom_space, 8)
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }
}
