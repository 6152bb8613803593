package app.ui

import androidx.databinding.ViewDataBinding
import app.billing2.MixedUserAdapter
import app.databinding.RecyclerTextBaseBinding
import app.databinding.RecyclerTitleBinding
import app.dto.UserProfile
import net.melvodex.view.ui.MainActivity

/**
 * adapterIndex 0 means the binding is a RecyclerTitleBinding; any other value means
 * RecyclerTextBaseBinding. A mismatch throws on cast.
 */
class HistoryListAdapter(private val binding: ViewDataBinding, private val adapterIndex: Int) : MixedUserAdapter(0) {
    override fun onUserSelected(profile: UserProfile) {
        if (adapterIndex == 0) {
            ((binding as RecyclerTitleBinding).activity as MainActivity).openUserPage(profile, 0)
        } else {
            ((binding as RecyclerTextBaseBinding).activity as MainActivity).openUserPage(profile, 0)
        }
    }

    /** Only the user tap is used by this adapter. */
    override fun onPageChanged(i: Int) {}

    override fun onSettingSelected(actionEvent: app.dto.ActionEvent) {}
}
