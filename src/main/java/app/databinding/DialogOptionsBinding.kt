/*
 * Binds a two-button dialog layout whose cancel and OK buttons get ClickListener callbacks that
 * route back into onClick. A long mDirtyFlags field, guarded by synchronized(this), tracks pending
 * work. init and invalidateAll set bit 2 and request a rebind, and executeBindings reads and
 * clears the flags before attaching listeners. Cancel only dismisses the dialog, while OK
 * dismisses it and then passes the fragment's ARG_CALLBACK_TYPE argument to
 * MainActivity.handleAction.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import callback.ClickHandler
import callback.ClickListener
import net.melvodex.view.ui.MainActivity
import net.melvodex.R

class DialogOptionsBinding private constructor(
    root: View,
    bindings: Array<Any?>
) : DialogActionBinding(root, bindings[1] as TextView?, bindings[2] as TextView?, bindings[3] as TextView?), ClickHandler {

    /**
     * -1 marks every bit dirty; init narrows it to 2 right after.
     */
    var mDirtyFlags: Long = -1L

    val mCallback1: ClickListener

    val mCallback2: ClickListener

    init {
        cancelButton.tag = null
        okButton.tag = null
        (bindings[0] as RelativeLayout).tag = null
        setRootTag(root)
        mCallback1 = ClickListener(this, 1)
        mCallback2 = ClickListener(this, 2)
        synchronized(this) {
            // Bit 2 marks the first pass; executeBindings() attaches both button listeners only then.
            mDirtyFlags = 2L
        }
        requestRebind()
    }

    /**
     * Four slots are mapped, and sViewsWithIds puts the message view in slot 3, which the
     * superclass receives as its third TextView.
     */
    constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 4, null, sViewsWithIds))

    override fun onClick(view: View, sourceId: Int) {
        // Id 1 only dismisses, id 2 dismisses and forwards the callback type, and any other id is
        // ignored; a null fragment makes both branches do nothing.
        if (sourceId != 1) {
            if (sourceId == 2) {
                // The action is forwarded even when the dialog is already gone. The host activity
                // must be a MainActivity and the fragment must have arguments, or this throws.
                val dialogFragment = fragment
                if (dialogFragment != null) {
                    val dialog = dialogFragment.dialog
                    if (dialog != null) {
                        dialog.dismiss()
                    }
                    (dialogFragment.activity as MainActivity).handleAction(dialogFragment.requireArguments().getInt("ARG_CALLBACK_TYPE", 0))
                }
            }
        } else {
            val dialogFragment = fragment
            if (dialogFragment != null) {
                val dialog = dialogFragment.dialog
                if (dialog != null) {
                    dialog.dismiss()
                }
            }
        }
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        // Taking and clearing the flags under the lock means flags set during this pass start a
        // new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        if ((dirtyFlags and 2L) != 0L) {
            cancelButton.setOnClickListener(mCallback1)
            okButton.setOnClickListener(mCallback2)
        }
    }

    /**
     * Reports true while any bit is still set.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.message, 3)
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L
        }
        requestRebind()
    }
}
