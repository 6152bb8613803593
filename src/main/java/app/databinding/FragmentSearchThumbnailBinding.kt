/*
 * Binds a list layout with title and subtitle text, a swipe-refresh container and a recycler, and
 * turns taps on the title and subtitle into navigation. Both ClickListener callbacks are attached
 * in executeBindings when bit 4 of the synchronized mDirtyFlags is set, which init and
 * invalidateAll arrange before requesting a rebind. A title tap calls openOrderPage on the
 * activity given to setActivity. A subtitle tap opens the point page with argument 1 on the
 * fragment's MainActivity host.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.databinding.ViewDataBinding
import callback.ClickHandler
import callback.ClickListener
import net.melvodex.BR
import net.melvodex.view.ui.MainActivity
import net.melvodex.R

class FragmentSearchThumbnailBinding private constructor(
    root: View,
    bindings: Array<Any?>
) : SettingsRefreshBinding(
    root,
    bindings[1] as TextView?,
    bindings[2] as TextView?,
    bindings[10] as TextView?,
    bindings[9] as RecyclerView?,
    bindings[8] as SwipeRefreshLayout?
), ClickHandler {

    /**
     * -1 marks every bit dirty until init narrows it to 4.
     */
    var mDirtyFlags: Long = -1L

    val mCallback2: ClickListener

    val mCallback1: ClickListener

    init {
        (bindings[0] as LinearLayout).tag = null
        titleText.tag = null
        subtitleText.tag = null
        setRootTag(root)
        mCallback2 = ClickListener(this, 2)
        mCallback1 = ClickListener(this, 1)
        synchronized(this) {
            // Only bit 4 is set here, so the first pass in executeBindings() attaches both click listeners.
            mDirtyFlags = 4L
        }
        requestRebind()
    }

    /**
     * Eleven slots are mapped; sViewsWithIds fills slots 3 to 10, and slots 8, 9 and 10 become the
     * refresh layout, recycler and footer text passed to the superclass.
     */
    constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 11, null, sViewsWithIds))

    override fun setActivity(activity: MainActivity?) {
        this.activity = activity
        synchronized(this) {
            // Setting bit 2 makes hasPendingBindings() report pending work; executeBindings() acts only on bit 4, so it attaches
            // no listeners for this change.
            mDirtyFlags = mDirtyFlags or 2L
        }
        notifyPropertyChanged(BR.activity)
        requestRebind()
    }

    override fun onClick(view: View, sourceId: Int) {
        // Id 1 uses the activity set through setActivity and does nothing while it is null. Id 2
        // uses the fragment's activity, which must be a MainActivity. Other ids are ignored.
        if (sourceId != 1) {
            if (sourceId == 2) {
                val fragment = this.fragment
                if (fragment != null) {
                    (fragment.activity as MainActivity).openPointPage(1)
                }
            }
        } else {
            val activity = this.activity
            if (activity != null) {
                activity.openOrderPage()
            }
        }
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        // Taking and clearing the flags under the lock means a change made during this pass
        // schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        // Click listeners are attached only on the first binding pass.
        if ((dirtyFlags and 4L) != 0L) {
            titleText.setOnClickListener(mCallback1)
            subtitleText.setOnClickListener(mCallback2)
        }
    }

    /**
     * Any set bit counts, so bit 2 from setActivity alone makes this return true even though
     * executeBindings then acts on nothing.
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
        // Maps view ids to their slot in the bindings array.
        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.tab_layout, 3)
            sViewsWithIds.put(R.id.divider_1, 4)
            sViewsWithIds.put(R.id.divider_2, 5)
            sViewsWithIds.put(R.id.tab_thumbnail, 6)
            sViewsWithIds.put(R.id.divider_3, 7)
            sViewsWithIds.put(R.id.swipe_refresh, 8)
            sViewsWithIds.put(R.id.recycler, 9)
            sViewsWithIds.put(R.id.text_footer, 10)
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    /**
     * A pending bit 2 is dropped here, which executeBindings would ignore anyway; the next pass
     * attaches both listeners again.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4L
        }
        requestRebind()
    }
}
