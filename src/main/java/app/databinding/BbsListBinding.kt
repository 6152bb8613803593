/*
 * Binds a list layout whose title text opens the point page and whose subtitle text opens the
 * account page. init builds two ClickListeners with ids 1 and 2, sets dirty bit 0x4 and requests a
 * rebind. executeBindings then clears the flags and, because bit 0x4 was set, attaches the
 * listeners to the two text views. Clicks return through onClick, which chooses the action by id
 * and reads activity or viewModel only at click time.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import callback.ClickHandler
import callback.ClickListener
import net.melvodex.BR
import net.melvodex.view.ui.MainActivity
import net.melvodex.R

class BbsListBinding private constructor(
    view: View,
    bindings: Array<Any>
) : MainRefreshBinding(
    view,
    bindings[2] as TextView?,
    bindings[1] as TextView?,
    bindings[10] as TextView?,
    bindings[9] as RecyclerView?,
    bindings[8] as SwipeRefreshLayout?
), ClickHandler {
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 11, null, bindingSparseIntArray))

    var mDirtyFlags = -1L
    val mCallback2: ClickListener
    val mCallback1: ClickListener

    /**
     * Sets bit 0x2, which executeBindings never tests, so this rebind attaches nothing; onClick
     * case 1 reads the new activity at the next click.
     */
    override fun setActivity(activity: MainActivity?) {
        this.activity = activity
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(BR.activity)
        super.requestRebind()
    }

    /**
     * sourceId is the id given to each ClickListener in init: 1 belongs to subtitleText and 2 to
     * titleText. Each case does nothing while the value it reads is null.
     */
    override fun onClick(view: View?, sourceId: Int) {
        when (sourceId) {
            1 -> {
                val activity = this.activity
                if (activity != null) {
                    activity.openAccountPage()
                }
            }
            2 -> {
                // Case 2 reads viewModel, not activity, and reaches MainActivity through that
                // object's activity property.
                val fragment = viewModel
                if (fragment != null) {
                    (fragment.activity as MainActivity)
                        .openPointPage(
                            2
                        )
                }
            }
        }
    }

    /**
     * Reads and clears the flags under the same lock the setters use, so a bit set during a pass
     * is kept for the next pass and not lost. Example: after init the flags are 4, and 4 and 0x4
     * is nonzero, so the listeners are attached; after only setActivity the flags are 0x2, and 2
     * and 4 is zero.
     */
    public override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        if ((dirtyFlags and 0x4L) != 0L) {
            titleText.setOnClickListener(mCallback2)
            subtitleText.setOnClickListener(mCallback1)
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
     * Maps layout view ids to their slot in the 11-slot bindings array; slots 0 to 2 are the root
     * and the two TextViews cast in the constructor.
     */
    companion object {
        val bindingSparseIntArray: SparseIntArray
        init {
            bindingSparseIntArray = SparseIntArray()
            bindingSparseIntArray.put(R.id.tab_layout, 3)
            bindingSparseIntArray.put(R.id.divider_1, 4)
            bindingSparseIntArray.put(R.id.tab_list, 5)
            bindingSparseIntArray.put(R.id.divider_2, 6)
            bindingSparseIntArray.put(R.id.divider_3, 7)
            bindingSparseIntArray.put(R.id.swipe_refresh, 8)
            bindingSparseIntArray.put(R.id.recycler, 9)
            bindingSparseIntArray.put(R.id.text_footer, 10)
        }
    }

    init {
        (bindings[0] as LinearLayout).setTag(null)
        titleText.setTag(null)
        subtitleText.setTag(null)
        setRootTag(view)
        // listeners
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
     * Sets the flags to exactly 4L, which drops any 0x2 bit, so the next pass attaches both
     * listeners again.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4L
        }
        requestRebind()
    }
}
