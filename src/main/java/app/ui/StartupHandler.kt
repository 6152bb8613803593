/*
 * Handles LiveData values for LoginFragment, selected by kind. Kind 0 maps a loading state to
 * showing or hiding MainActivity's progress and to an error dialog. Any other kind takes the
 * signed-in user. A null user does nothing; otherwise the app is marked as having its user loaded,
 * a first screen is chosen, and that screen replaces R.id.container in the parent fragment
 * manager. Notification starts pick the screen from intent extras, while normal starts write
 * one-time preferences and open HomeFragment.
 */
package app.ui

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import dialog.ErrorDialog
import app.dto.EmptyEvent
import app.dto.ErrorEvent
import app.dto.Idle
import app.dto.LoginUser
import app.dto.CheckedState
import app.dto.UserProfile
import net.melvodex.MyApplication
import net.melvodex.view.ui.MainActivity
import net.melvodex.R
import util.PrefsHelper

// Kind 0 reacts to the loading state, any other kind to the signed-in user
class StartupHandler(
    private val fragment: LoginFragment,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(o: Any?) {
        when (kind) {
            0 -> {
                // The casts are not checked against kind, so a value of the wrong type throws
                // ClassCastException.
                val state = o as CheckedState
                if (state is Idle) {
                    (fragment.activity as MainActivity).showProgress()
                } else if (state is EmptyEvent) {
                    (fragment.activity as MainActivity).hideProgress()
                } else if (state is ErrorEvent) {
                    (fragment.activity as MainActivity).hideProgress()
                    ErrorDialog.newInstance(state.error.message)
                        .show(fragment.parentFragmentManager, "")
                }
            }
            else -> {
                val user = o as LoginUser?
                if (user != null) {
                    (fragment.requireActivity().application as MyApplication).isUserLoaded = true
                    val target: Fragment
                    if (fragment.requireActivity().intent.getBooleanExtra("is_fcm", false)) {
                        val messageId = fragment.requireActivity().intent.getLongExtra("message_id", 0L)
                        val type = fragment.requireActivity().intent.getIntExtra("type", 0)
                        val userId = fragment.requireActivity().intent.getIntExtra("user_id", 0)
                        // Extras missing from the intent read as 0 and fall through. For example,
                        // message_id 42 with type 2 opens MessageFragment with user id 0, and with
                        // type 3 it opens MessageDetailFragment. message_id 0 with user_id 5 opens
                        // UserFragment for a profile with userId 5. Otherwise registCd 1 leads to
                        // ProfileFragment, and anything else leads to HomeFragment.
                        target = if (messageId > 0L && type == 2) {
                            MessageFragment().apply { arguments = bundleOf("ARG_USER_ID" to 0, "ARG_MESSAGE_ID" to messageId) }
                        } else if (messageId > 0L && type == 3) {
                            MessageDetailFragment().apply { arguments = bundleOf("ARG_MESSAGE_ID" to messageId) }
                        } else if (userId > 0) {
                            UserFragment.newInstance(UserProfile().also { it.userId = userId }, 0)
                        } else if (user.registCd == 1) {
                            ProfileFragment()
                        } else {
                            HomeFragment()
                        }
                    } else {
                        val settingsApplication = fragment.requireContext()
                        if (!PrefsHelper.getBoolean(settingsApplication, "IS_SHOWED_TUTORIAL")) {
                            PrefsHelper.putBoolean(settingsApplication, "IS_SHOWED_TUTORIAL", true)
                            // The tutorial flag is already written, so when skipDefaultSearchParam
                            // is set on this first start, the defaults are not written on any
                            // later start either.
                            if (!(fragment.requireActivity().application as MyApplication).skipDefaultSearchParam) {
                                // Default search filters are stored only once
                                val searchApplication = fragment.requireContext()
                                if (!PrefsHelper.getBoolean(searchApplication, "IS_DEFAULT_SEARCH_PARAM")) {
                                    PrefsHelper.putBoolean(searchApplication, "IS_DEFAULT_SEARCH_PARAM", true)
                                    if (user.sexCd == 1) {
                                        // PrefsHelper.putInt takes the value first; sexCd 1 stores
                                        // 1, and any other code stores 2.
                                        PrefsHelper.putInt(1, searchApplication, "SEARCH_PARAM_SEX")
                                    } else {
                                        PrefsHelper.putInt(2, searchApplication, "SEARCH_PARAM_SEX")
                                    }
                                    PrefsHelper.putInt(1, searchApplication, "SEARCH_PARAM_ATTACHMENT")
                                }
                            }
                        }
                        target = HomeFragment()
                    }
                    // commit schedules the replacement rather than running it at once.
                    fragment.parentFragmentManager.beginTransaction()
                        .replace(R.id.container, target)
                        .commit()
                }
            }
        }
    }
}
