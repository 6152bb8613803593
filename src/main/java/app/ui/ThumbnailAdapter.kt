package app.ui

import app.billing2.MixedUserAdapter
import app.databinding.SettingsRefreshBinding
import app.dto.UserProfile
import dialogs.RadioDialogFragment
import net.melvodex.R
import net.melvodex.view.ui.MainActivity

/**
 * リスト内のアイテムを選択したときの処理
 */
class ThumbnailAdapter(val kind: Int, val target: Any) : MixedUserAdapter(1) {

    /**
     * kind 0 expects target to be a ProvisionalThumbnailFragment; any other kind expects a
     * SettingsRefreshBinding. A mismatched pair fails at the cast.
     */
    override fun onUserSelected(profile: UserProfile) {
        when (kind) {
            0 -> {
                val fragment = target as ProvisionalThumbnailFragment
                // The chosen profile is stored on the fragment before the dialog opens, so the
                // result listener for KEY_REGISTER_OR_BLOCK can read it later.
                fragment.state = profile
                // The dialog is a menu titled by message, so the 1 below preselects option key 1,
                // and the value sent back is an option key, not a position.
                val message = fragment.getString(R.string.dialog_register_or_block)
                // The request key must match the one ProvisionalThumbnailFragment registers with
                // setResultListener, or the choice is never delivered.
                RadioDialogFragment.newInstance(
                    "KEY_REGISTER_OR_BLOCK",
                    message,
                    ProvisionalThumbnailFragment.dialogOptions, 1
                ).show(fragment.parentFragmentManager, "")
            }
            else -> {
                // The binding's activity variable must be a MainActivity, which opens the tapped
                // user's page.
                val binding = target as SettingsRefreshBinding
                (binding.activity as MainActivity).openUserPage(profile, 0)
            }
        }
    }

    /** Only the user tap is used by this adapter. */
    override fun onPageChanged(i: Int) {}

    override fun onSettingSelected(actionEvent: app.dto.ActionEvent) {}
}
