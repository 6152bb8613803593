/*
 * Binds a menu screen of thirteen clickable views plus a thumbnail and a list, sending each tap to
 * a navigation, dialog or intent action. Construction sets dirty bit 0x4 and requests a rebind,
 * and executeBindings then attaches one ClickListener per view, each carrying an id that onClick
 * switches on. Taps read fragment or mainActivity at the moment of the click, so an action whose
 * reference is null does nothing. setActivity stores the activity, raises bit 0x2 and notifies
 * BR.activity.
 */
package app.databinding

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.Uri
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.dto.LoginUser
import app.sync.RegistrationViewModel
import androidx.recyclerview.widget.RecyclerView
import callback.ClickHandler
import callback.ClickListener
import dialogs.RadioDialogFragment
import app.options.MenuOptions
import app.ui.HistoryFragment
import app.ui.SearchFragment
import net.melvodex.BR
import net.melvodex.R
import net.melvodex.view.ui.MainActivity

/**
 * Slots 1 to 13 of the mapped array become the base class's clickable views, and slots 14 and 15
 * become the thumbnail and the list found by id. Slot 0 is the root LinearLayout.
 */
class MainMenuBinding private constructor(
    rootView: View, bindings: Array<Any>) : MainMenuBaseBinding(rootView, bindings[13] as ImageView,
                                               bindings[3] as ImageView,
                                               bindings[1] as TextView,
                                               bindings[2] as ImageView,
                                               bindings[9] as ImageView,
                                               bindings[8] as ImageView,
                                               bindings[5] as ImageView,
                                               bindings[6] as ImageView,
                                               bindings[4] as ImageView,
                                               bindings[10] as ImageView,
                                               bindings[11] as ImageView,
                                               bindings[7] as ImageView,
                                               bindings[12] as ImageView,
                                               bindings[15] as RecyclerView,
                                               bindings[14] as ImageView),
        ClickHandler {

    /**
     * The mapped array has 19 slots: 0 to 13 come from tagged views and 14 to 18 from the ids in
     * sViewsWithIds, though only 14 and 15 are kept.
     */
    constructor(rootView: View) : this(rootView, ViewDataBinding.mapBindings(null, rootView, 19, null, sViewsWithIds))

    /**
     * Pending-work bits guarded by synchronized(this): 0x4 attaches click listeners and 0x2 is
     * raised by setActivity. It starts at -1 until the second init block sets 0x4.
     */
    var mDirtyFlags: Long = -1

    init {
        view1.setTag(null)
        view2.setTag(null)
        view3.setTag(null)
        view4.setTag(null)
        // The root layout is only untagged here; it is not kept as a property.
        val linearLayout = bindings[0] as LinearLayout
        linearLayout.setTag(null)
        view5.setTag(null)
        view6.setTag(null)
        view7.setTag(null)
        view8.setTag(null)
        view9.setTag(null)
        view10.setTag(null)
        view11.setTag(null)
        view12.setTag(null)
        view13.setTag(null)
        setRootTag(rootView)
    }

    val mCallback8 = ClickListener(this, 8)
    val mCallback6 = ClickListener(this, 6)
    val mCallback4 = ClickListener(this, 4)
    val mCallback13 = ClickListener(this, 13)
    val mCallback3 = ClickListener(this, 3)
    val mCallback11 = ClickListener(this, 11)
    val mCallback1 = ClickListener(this, 1)
    val mCallback9 = ClickListener(this, 9)
    val mCallback7 = ClickListener(this, 7)
    val mCallback5 = ClickListener(this, 5)
    val mCallback2 = ClickListener(this, 2)
    val mCallback12 = ClickListener(this, 12)
    val mCallback10 = ClickListener(this, 10)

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
     * onClick reads this field at tap time, so storing it is what enables the activity-backed
     * actions. executeBindings acts only on bit 0x4, so raising 0x2 on its own changes no view.
     */
    override fun setActivity(activity: MainActivity?) {
        this.mainActivity = activity
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2
        }
        notifyPropertyChanged(BR.activity)
        requestRebind()
    }

    /**
     * executeBindings pairs ids with views; for example, view3 carries id 1 and view1 carries id
     * 13. Ids 3 and 10 perform the same action, as do ids 5 and 13.
     */
    public override fun onClick(view: View, clickId: Int) {
        when (clickId) {
            0x1 -> {
                val fragment = this.fragment
                if (fragment != null) {
                    val intent = Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse((ViewModelProvider(fragment.requireActivity())[RegistrationViewModel::class.java].resultLiveData.value as? LoginUser ?: LoginUser()).videoUrl), "video/*")
                    fragment.startActivity(intent)
                }
                return
            }
            0x2 -> {
                val fragment = this.fragment
                if (fragment != null) {
                    val message = fragment.getString(R.string.dialog_choose_attachment)
                    // The chooser is identified by KEY_CHOOSE_ATTACHMENT and shown on the parent
                    // fragment manager with an empty tag.
                    RadioDialogFragment.newInstance("KEY_CHOOSE_ATTACHMENT", message,
                            MenuOptions.attachmentOptions, 0).show(fragment.parentFragmentManager, "")
                }
                return
            }
            0x3 -> {
                val mainActivity = this.mainActivity
                if (mainActivity != null) {
                    mainActivity.handleAction(1)
                }
                return
            }
            0x4 -> {
                val fragment = this.fragment
                if (fragment != null) {
                    val mainActivity = fragment.activity as MainActivity
                    mainActivity.openTab(0)
                }
                return
            }
            0x5 -> {
                val fragment = this.fragment
                if (fragment != null) {
                    (fragment.activity as MainActivity).openTab(3)
                }
                return
            }
            0x6 -> {
                val mainActivity = this.mainActivity
                if (mainActivity != null) {
                    mainActivity.popOrOpenHome()
                }
                return
            }
            0x7 -> {
                val mainActivity = this.mainActivity
                if (mainActivity != null) {
                    mainActivity.openAccountPage()
                }
                return
            }
            0x8 -> {
                val mainActivity = this.mainActivity
                if (mainActivity != null) {
                    // Each tap places a new SearchFragment in R.id.container and records it on the
                    // back stack, so Back returns to the previous screen. commit is asynchronous,
                    // so the swap happens on a later frame.
                    val manager = mainActivity.supportFragmentManager
                    val transaction = manager.beginTransaction()
                    transaction.replace(R.id.container, SearchFragment())
                    transaction.addToBackStack("")
                    transaction.commit()
                }
                return
            }
            0x9 -> {
                val mainActivity = this.mainActivity
                if (mainActivity != null) {
                    val locationManager = mainActivity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                    // Location permissions are only requested while a location provider is switched on
                    if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                        val permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION)
                        // The permission request is only launched, not awaited. The History screen
                        // below opens whatever the user answers, and it also opens when both
                        // providers are off and no request is made.
                        mainActivity.locationPermissionLauncher.launch(permissions)
                    }
                    val manager = mainActivity.supportFragmentManager
                    val transaction = manager.beginTransaction()
                    transaction.replace(R.id.container, HistoryFragment())
                    transaction.addToBackStack("")
                    transaction.commit()
                }
                return
            }
            0xa -> {
                val mainActivity = this.mainActivity
                if (mainActivity != null) {
                    mainActivity.handleAction(1)
                }
                return
            }
            0xb -> {
                val mainActivity = this.mainActivity
                if (mainActivity != null) {
                    mainActivity.openHistoryPage()
                }
                return
            }
            0xc -> {
                val mainActivity = this.mainActivity
                if (mainActivity != null) {
                    mainActivity.openPointPage(0)
                }
                return
            }
            0xd -> {
                val fragment = this.fragment
                if (fragment != null) {
                    (fragment.activity as MainActivity).openTab(3)
                }
                return
            }
        }
    }

    /**
     * Copying and clearing the bits under the lock means any change made during binding sets fresh
     * bits for the next pass.
     */
    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // 0x4 is only set on creation, so the click listeners are attached once
        if (dirtyFlags and 0x4.toLong() != 0L) {
            // View-to-id pairing: view1 13, view2 3, view3 1, view4 2, view5 9, view6 8, view7 5,
            // view8 6, view9 4, view10 10, view11 11, view12 7, view13 12.
            this.view1.setOnClickListener(this.mCallback13)
            view2.setOnClickListener(this.mCallback3)
            view3.setOnClickListener(this.mCallback1)
            view4.setOnClickListener(this.mCallback2)
            view5.setOnClickListener(this.mCallback9)
            view6.setOnClickListener(this.mCallback8)
            view7.setOnClickListener(this.mCallback5)
            view8.setOnClickListener(this.mCallback6)
            view9.setOnClickListener(this.mCallback4)
            view10.setOnClickListener(this.mCallback10)
            view11.setOnClickListener(this.mCallback11)
            view12.setOnClickListener(this.mCallback7)
            view13.setOnClickListener(this.mCallback12)
        }
    }

    companion object {
        /**
         * Maps the layout ids of views that carry no binding tag to their slots in the mapped
         * array.
         */
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.thumbnail, 14)
            sViewsWithIds.put(R.id.recycler, 15)
            sViewsWithIds.put(R.id.text_area, 16)
            sViewsWithIds.put(R.id.guideline_start, 17)
            sViewsWithIds.put(R.id.guideline_end, 18)
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    /**
     * Replaces any pending bits with 0x4 alone, so a pending 0x2 is dropped. It then requests a
     * rebind, which reattaches every click listener.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }
}
