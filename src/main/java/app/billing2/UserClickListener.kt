/*
 * Routes a click on a user row to one of two actions chosen by kind. It either opens the user's
 * page through the MainActivity held by the adapter's binding, or stores the user on the
 * FavoriteListFragment host and shows a confirm dialog.
 */
package app.billing2

import android.view.View
import app.databinding.RecyclerBaseBinding
import dialog.ConfirmDialog
import app.dto.UserProfile
import app.ui.FavoriteListFragment
import app.ui.PostDetailAdapter
import net.melvodex.R
import net.melvodex.view.ui.MainActivity

/**
 * kind 0 opens the user's page; any other value asks to confirm removing the user from favorites.
 */
class UserClickListener(val adapter: PostDetailAdapter, val user: UserProfile, val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        handleClick(user, adapter)
    }

    private fun handleClick(user: UserProfile, adapter: PostDetailAdapter) {
        when (kind) {
            0 -> {
                // adapter.data must be a RecyclerBaseBinding whose activity is a MainActivity, or
                // these casts throw.
                val activity = (adapter.data as RecyclerBaseBinding).activity as MainActivity
                activity.openUserPage(user, 0)
            }
            else -> {
                // The adapter's host must be a FavoriteListFragment for this branch to run without
                // a cast failure.
                val fragment = adapter.host as FavoriteListFragment
                fragment.userToRemove = user
                val confirmText = fragment.getString(R.string.dialog_confirm_remove_favorite)
                ConfirmDialog.newInstance("KEY_REMOVE", confirmText).show(fragment.parentFragmentManager, "")
            }
        }
    }
}
