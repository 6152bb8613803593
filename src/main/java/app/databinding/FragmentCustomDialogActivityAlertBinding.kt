/*
 * Binds a one-button alert layout. A click on its OK button dismisses the hosting dialog and
 * forwards the fragment's ARG_CALLBACK_TYPE argument to MainActivity.handleAction. A synchronized
 * long mDirtyFlags tracks pending binding work: init and invalidateAll set bit 2 and request a
 * rebind, and executeBindings takes and clears the flags, attaching the listener when bit 2 was
 * set.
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

class FragmentCustomDialogActivityAlertBinding private constructor(
    root: View,
    bindings: Array<Any?>
) : DialogTextBinding(root, bindings[1] as TextView?, bindings[2] as TextView?), ClickHandler {

    var mDirtyFlags: Long = -1L

    val mCallback1: ClickListener

    init {
        okButton.tag = null
        (bindings[0] as RelativeLayout).tag = null
        setRootTag(root)
        mCallback1 = ClickListener(this, 1)
        synchronized(this) {
            // Bit 2 marks the first pass, so executeBindings() attaches the OK button click listener once.
            mDirtyFlags = 2L
        }
        requestRebind()
    }

    /**
     * Three slots are mapped, and sViewsWithIds puts the message view in slot 2, handed to the
     * superclass as its second TextView.
     */
    constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 3, null, sViewsWithIds))

    /**
     * Dismisses the dialog before handing ARG_CALLBACK_TYPE (0 if absent) to the activity; nothing
     * happens while fragment is null.
     */
    override fun onClick(view: View, sourceId: Int) {
        // sourceId is not checked, so every id takes this path. The activity must be a
        // MainActivity and the fragment must carry arguments, or this throws.
        val dialogFragment = fragment
        if (dialogFragment != null) {
            val dialog = dialogFragment.dialog
            if (dialog != null) {
                dialog.dismiss()
            }
            (dialogFragment.activity as MainActivity).handleAction(dialogFragment.requireArguments().getInt("ARG_CALLBACK_TYPE", 0))
        }
    }

    override fun executeBindings() {
        var j: Long = 0
        // Snapshot and clear under the lock, so a flag set during this pass schedules another
        // pass.
        synchronized(this) {
            j = mDirtyFlags
            mDirtyFlags = 0L
        }
        if ((j and 2L) != 0L) {
            okButton.setOnClickListener(mCallback1)
        }
    }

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
            sViewsWithIds.put(R.id.message, 2)
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    /**
     * Resetting to 2 makes the next pass attach the listener again; setOnClickListener replaces
     * the one already set.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L
        }
        requestRebind()
    }
}
