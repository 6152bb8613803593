/*
 * Binds a board search layout made of a recycler and one search button. init gives the button a
 * ClickListener with id 1 and sets dirty bit 0x4, and executeBindings attaches that listener when
 * it sees the bit. A click copies each of the fragment's search settings into preferences, using a
 * key chosen by the setting's type. It then marks the activity-scoped BoardViewModel as loading
 * and opens the category page.
 */
package app.databinding

import android.app.Application
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.ViewModelProvider
import app.dto.BbsSearchSetting
import app.sync.BoardViewModel
import callback.ClickHandler
import callback.ClickListener
import net.melvodex.view.ui.MainActivity
import util.PrefsHelper
import net.melvodex.R

class BbsSearchBinding private constructor(
    view: View,
    bindings: Array<Any>
) : RecyclerHolder(
    view,
    bindings[2] as RecyclerView?
), ClickHandler {
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 5, null, bindingSparseIntArray))

    /**
     * Starts with every bit set until init narrows it to 4L; hasPendingBindings reports true while
     * any bit remains.
     */
    var mDirtyFlags = -1L
    val mSearchButton: ImageView
    val mCallback1: ClickListener

    /**
     * sourceId is ignored because this binding creates only one listener. While fragment is null,
     * no preference is written and no page opens.
     */
    override fun onClick(view: View?, sourceId: Int) {
        val fragment = this.fragment
        if (fragment != null) {
            // The activity-scoped view model the fragment uses.
            val viewModel = ViewModelProvider(fragment.requireActivity())[BoardViewModel::class.java]
            val settingList: List<BbsSearchSetting> = fragment.settingList
            val app: Application = viewModel.myApplication
            // Settings are written in list order, so a later setting of the same type overwrites
            // an earlier one, and types outside 1 to 11 are skipped. An empty list writes nothing
            // but still sets the loading flag and opens the category page.
            for (setting in settingList) {
                when (setting.type) {
                    1 -> PrefsHelper.putInt(setting.intValue1, app, "BBS_PARAM_SEX")
                    // Types 2 and 5 carry a range: intValue1 goes to the MIN key and intValue2 to
                    // the MAX key, both stored exactly as given.
                    2 -> {
                        PrefsHelper.putInt(setting.intValue1, app, "BBS_PARAM_MIN_AGE")
                        PrefsHelper.putInt(setting.intValue2, app, "BBS_PARAM_MAX_AGE")
                    }
                    3 -> PrefsHelper.putInt(setting.intValue1, app, "BBS_PARAM_AREA")
                    4 -> PrefsHelper.putInt(
                        setting.intValue1,
                        app,
                        "BBS_PARAM_CATEGORY_ID"
                    )
                    5 -> {
                        PrefsHelper.putInt(setting.intValue1, app, "BBS_PARAM_MIN_HEIGHT")
                        PrefsHelper.putInt(setting.intValue2, app, "BBS_PARAM_MAX_HEIGHT")
                    }
                    6 -> PrefsHelper.putInt(
                        setting.intValue1,
                        app,
                        "BBS_PARAM_PROF1"
                    )
                    7 -> PrefsHelper.putInt(
                        setting.intValue1,
                        app,
                        "BBS_PARAM_PROF2"
                    )
                    8 -> PrefsHelper.putInt(
                        setting.intValue1,
                        app,
                        "BBS_PARAM_PROF3"
                    )
                    9 -> PrefsHelper.putInt(
                        setting.intValue1,
                        app,
                        "BBS_PARAM_PROF4"
                    )
                    10 -> PrefsHelper.putInt(
                        setting.intValue1,
                        app,
                        "BBS_PARAM_ATTACHMENT"
                    )
                    // Type 11 is the only type that stores stringValue rather than an int.
                    11 -> PrefsHelper.putString(
                        app,
                        "BBS_WORD",
                        setting.stringValue
                    )
                }
            }
            // Set only after every setting has been stored, right before the category page opens.
            viewModel.isLoading = true
            (fragment.activity as MainActivity).openCategoryPage()
        }
    }

    /**
     * Example: after init the flags are 4, so the search button gets mCallback1; once the flags
     * are cleared to 0, a later pass leaves the button alone until invalidateAll sets 4 again.
     */
    public override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        if ((dirtyFlags and 0x4L) != 0L) {
            mSearchButton.setOnClickListener(mCallback1)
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
            // mapBindings allocates five slots: 0 is the root LinearLayout, 1 is the search
            // button, and these ids fill slots 2 to 4.
            bindingSparseIntArray.put(R.id.recycler, 2)
            bindingSparseIntArray.put(R.id.guideline_start, 3)
            bindingSparseIntArray.put(R.id.guideline_end, 4)
        }
    }

    /**
     * mSearchButton is a val with no initializer, so it must be assigned here before
     * executeBindings attaches mCallback1 to it.
     */
    init {
        (bindings[0] as LinearLayout).setTag(null)
        mSearchButton = bindings[1] as ImageView
        mSearchButton.setTag(null)
        setRootTag(view)
        // listeners
        mCallback1 = ClickListener(this, 1)
        synchronized(this) {
            mDirtyFlags = 4L
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    /**
     * Restores bit 0x4 so the next pass attaches the search listener again.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4L
        }
        requestRebind()
    }
}
