/*
 * Binds the search-condition layout: an image view, a title, a subtitle and a recycler of search
 * settings. init builds three ClickListeners with ids 1 to 3 and sets dirty bit 0x4, and
 * executeBindings attaches them to the title, subtitle and image. Title and subtitle clicks open
 * the order and account pages. An image click stores every search setting in preferences, resets
 * the results held by the activity-scoped SearchParamsViewModel, and navigates according to the
 * fragment's ARG_FROM argument. setViewModel supplies the fragment that this last path reads.
 */
package app.databinding

import android.app.Application
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.sync.PointViewModel
import app.sync.SearchParamsViewModel
import androidx.recyclerview.widget.RecyclerView
import callback.ClickHandler
import callback.ClickListener
import app.ui.SearchSettingFragment
import net.melvodex.BR
import net.melvodex.view.ui.MainActivity
import util.PrefsHelper
import java.util.ArrayList
import net.melvodex.R

/**
 * The 11-slot bindings array holds the root LinearLayout at 0, two TextViews at 1 and 2, the
 * ImageView at 3, and slots 4 to 10 from bindingSparseIntArray.
 */
class SearchConditionBinding private constructor(
    view: View,
    bindings: Array<Any>
) : FragmentSearchSettingBinding(
    view,
    bindings[3] as ImageView,
    bindings[8] as RecyclerView?,
    bindings[1] as TextView?,
    bindings[2] as TextView?
), ClickHandler {
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 11, null, bindingSparseIntArray))

    /**
     * Pending-work bits guarded by this object's lock; the field starts with all bits set and init
     * narrows it to 4L.
     */
    var mDirtyFlags = -1L
    val mCallback3: ClickListener
    val mCallback1: ClickListener
    val mCallback2: ClickListener

    /**
     * Sets bit 0x1, which executeBindings does not act on, so no listener changes; onClick case 3
     * reads the stored fragment at the next click.
     */
    override fun setViewModel(fragment: SearchSettingFragment?) {
        viewModel = fragment
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    /**
     * Cases 1 and 2 need activity, and case 3 needs viewModel; each does nothing while its source
     * is null.
     */
    override fun onClick(view: View?, sourceId: Int) {
        when (sourceId) {
            1 -> {
                val activity = this.activity
                if (activity != null) {
                    activity.openOrderPage()
                }
            }
            2 -> {
                val activity = this.activity
                if (activity != null) {
                    activity.openAccountPage()
                }
            }
            3 -> {
                val fragment = viewModel
                if (fragment != null) {
                    // The activity-scoped search view model the fragment uses.
                    val viewModel = ViewModelProvider(fragment.requireActivity())[SearchParamsViewModel::class.java]
                    // update search parameters
                    val searchSettingList = fragment.searchSettings
                    val app: Application = viewModel.myApplication
                    // Each type maps to fixed keys: 5 to 8 go to PROF3, PROF1, PROF4 and PROF2 in
                    // that order, 10 stores the text word and 11 the order. A later setting of the
                    // same type overwrites an earlier one, and unknown types are skipped.
                    for (searchSetting in searchSettingList) {
                        when (searchSetting.type) {
                            1 -> PrefsHelper.putInt(
                                searchSetting.intValue1,
                                app,
                                "SEARCH_PARAM_SEX"
                            )
                            // Types 2 and 4 each store a min from intValue1 and a max from
                            // intValue2, unchanged.
                            2 -> {
                                PrefsHelper.putInt(searchSetting.intValue1, app, "SEARCH_PARAM_MIN_AGE")
                                PrefsHelper.putInt(searchSetting.intValue2, app, "SEARCH_PARAM_MAX_AGE")
                            }
                            3 -> PrefsHelper.putInt(
                                searchSetting.intValue1,
                                app,
                                "SEARCH_PARAM_AREA"
                            )
                            4 -> {
                                PrefsHelper.putInt(searchSetting.intValue1, app, "SEARCH_PARAM_MIN_HEIGHT")
                                PrefsHelper.putInt(searchSetting.intValue2, app, "SEARCH_PARAM_MAX_HEIGHT")
                            }
                            5 -> PrefsHelper.putInt(
                                searchSetting.intValue1,
                                app,
                                "SEARCH_PARAM_PROF3"
                            )
                            6 -> PrefsHelper.putInt(
                                searchSetting.intValue1,
                                app,
                                "SEARCH_PARAM_PROF1"
                            )
                            7 -> PrefsHelper.putInt(
                                searchSetting.intValue1,
                                app,
                                "SEARCH_PARAM_PROF4"
                            )
                            8 -> PrefsHelper.putInt(
                                searchSetting.intValue1,
                                app,
                                "SEARCH_PARAM_PROF2"
                            )
                            9 -> PrefsHelper.putInt(
                                searchSetting.intValue1,
                                app,
                                "SEARCH_PARAM_ATTACHMENT"
                            )
                            10 -> PrefsHelper.putString(
                                app,
                                "SEARCH_WORD",
                                searchSetting.stringValue
                            )
                            11 -> PrefsHelper.putInt(searchSetting.intValue1, app, "SEARCH_PARAM_ORDER")
                        }
                    }
                    // reset search parameter
                    val value = ViewModelProvider(fragment.requireActivity())[SearchParamsViewModel::class.java]
                    // The cost point is copied from the selected tab of the profile view model,
                    // the fragment-scoped one.
                    value.searchCostPoint = ViewModelProvider(fragment)[PointViewModel::class.java].selectedTab
                    // setValue with new empty lists notifies active observers right away; LiveData
                    // requires this call on the main thread.
                    value.listLiveData.setValue(ArrayList<Any>())
                    value.userListLiveData.setValue(ArrayList<Any>())

                    // open page
                    val from = fragment.requireArguments().getInt("ARG_FROM")
                    if (from == 1) {
                        (fragment.activity as MainActivity).openAccountPage()
                    } else if (from == 2) {
                        (fragment.activity as MainActivity).openOrderPage()
                    }
                }
            }
        }
    }

    /**
     * Example: after init the flags are 4, so the image gets id 3, the title id 1 and the subtitle
     * id 2. After only setViewModel the flags are 1, and 1 and 4 is zero, so nothing is attached.
     */
    public override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        if ((dirtyFlags and 0x4L) != 0L) {
            imageView.setOnClickListener(mCallback3)
            titleText.setOnClickListener(mCallback1)
            subtitleText.setOnClickListener(mCallback2)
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
            bindingSparseIntArray.put(R.id.divider_1, 4)
            bindingSparseIntArray.put(R.id.divider_2, 5)
            bindingSparseIntArray.put(R.id.divider_3, 6)
            bindingSparseIntArray.put(R.id.tab_order, 7)
            bindingSparseIntArray.put(R.id.recycler, 8)
            bindingSparseIntArray.put(R.id.guideline_start, 9)
            bindingSparseIntArray.put(R.id.guideline_end, 10)
        }
    }

    /**
     * The tags are cleared and the root is tagged before the listeners are built, and
     * requestRebind comes last so the pass finds all three callbacks assigned.
     */
    init {
        imageView.setTag(null)
        (bindings[0] as LinearLayout).setTag(null)
        titleText.setTag(null)
        subtitleText.setTag(null)
        setRootTag(view)
        // listeners
        mCallback3 = ClickListener(this, 3)
        mCallback1 = ClickListener(this, 1)
        mCallback2 = ClickListener(this, 2)
        synchronized(this) {
            mDirtyFlags = 4L
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    /**
     * Restores bit 0x4 and drops 0x1, so the next pass reattaches all three listeners.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4L
        }
        requestRebind()
    }
}
