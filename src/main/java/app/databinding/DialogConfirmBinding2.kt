package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import app.click.ClickHandler
import app.click.ClickListener
import net.melvodex.view.ui.MainActivity

/**
 * Binds a three-slot layout; slot 0 is the root and slots 1 and 2 go to the base binding.
 */
class DialogConfirmBinding2 private constructor(
    root: View,
    bindings: Array<Any?>
) : DialogTextBinding(root, bindings[1] as TextView?, bindings[2] as TextView?), ClickHandler {

    var mDirtyFlags: Long = -1L

    val mCallback1: ClickListener

    init {
        titleText.tag = null
        (bindings[0] as RelativeLayout).tag = null
        A(root)
        mCallback1 = ClickListener(this, 1)
        synchronized(this) {
            // Bit 2 marks the first pass, so v() attaches the title click listener once.
            mDirtyFlags = 2L
        }
        z()
    }

    constructor(root: View) : this(root, Z.e_2.y(root, 3, sViewsWithIds))

    /**
     * Dismisses the dialog before handing ARG_CALLBACK_TYPE (0 if absent) to the activity; nothing
     * happens while mDialog is null.
     */
    override fun onCallbackClick(view: View, sourceId: Int) {
        val dialogFragment = mDialog
        if (dialogFragment != null) {
            val dialog = dialogFragment.s0_3
            if (dialog != null) {
                dialog.dismiss()
            }
            (dialogFragment.l() as MainActivity).handleAction(dialogFragment.R().getInt("ARG_CALLBACK_TYPE", 0))
        }
    }

    override fun v() {
        var j: Long = 0
        synchronized(this) {
            j = mDirtyFlags
            mDirtyFlags = 0L
        }
        if ((j and 2L) != 0L) {
            titleText.setOnClickListener(mCallback1)
        }
    }

    override fun w(): Boolean {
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
            sViewsWithIds.put(2131231036, 2)
        }
    }
}
