/*
 * Turns startup-check states into screen changes for a StartupFragment. Idle shows the logo, an
 * error hides it and shows an error dialog, and a result hides it and routes on a StartupPayload.
 * The payload's checks are taken in order, and the first that matches wins. A missing payload
 * resets the AuthViewModel, a nonzero inspection code opens AppListFragment, and an update shows
 * the version-up dialog. Otherwise application flags are stored and the user goes to the main
 * screen, the login-bonus dialog or SelectLocationFragment.
 */
package app.ui

import android.webkit.URLUtil
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import dialog.ErrorDialog
import net.melvodex.R
import net.melvodex.MyApplication
import net.melvodex.view.ui.StartupActivity
import app.dto.CheckedState
import app.dto.Idle
import app.dto.ErrorEvent
import app.dto.ResultEvent
import app.dto.StartupPayload
import app.sync.AuthViewModel

/**
 * Holds the fragment strongly, so it should be registered with a lifecycle owner that ends with
 * that fragment.
 */
class StartupObserver(val fragment: StartupFragment) : Observer<CheckedState> {
    override fun onChanged(state: CheckedState) {
        val fragment = this.fragment
        when (state) {
            is Idle -> {
                val activity = fragment.activity as StartupActivity
                activity.showLogo()
            }
            is ResultEvent<*> -> {
                val activity = fragment.activity as StartupActivity
                activity.hideLogo()
                
                // A result whose payload is not a StartupPayload, or is null, stops here after the
                // logo is hidden, with no navigation.
                val dto = state.result as? StartupPayload ?: return
                // Order decides the route: a payload with isMissing true and inspectCd 3 only
                // resets the view model and never opens the inspection screen.
                if (dto.isMissing) {
                    // fragment.viewModel is read through value and must hold an AuthViewModel, or
                    // the cast throws.
                    val startupViewModel = fragment.viewModel.value as AuthViewModel
                    startupViewModel.reset()
                } else if (dto.inspectCd != 0) {
                    val activity = fragment.activity as StartupActivity
                    activity.hideLogo()
                    
                    val transaction = fragment.parentFragmentManager.beginTransaction()
                    val inspectCd = dto.inspectCd
                    val inspectionFragment = AppListFragment()
                    // AppListFragment receives the nonzero inspection code under
                    // ARG_INSPECT_CD.
                    inspectionFragment.arguments = bundleOf("ARG_INSPECT_CD" to inspectCd)
                    transaction.replace(R.id.container, inspectionFragment)
                    transaction.commit()
                } else if (dto.hasUpdate) {
                    fragment.url = if (URLUtil.isValidUrl(dto.updateUrl)) dto.updateUrl else "market://details?id=" + fragment.requireActivity()
                            .packageName
                    val dialog = ErrorDialog.newInstance("KEY_VERSION_UP_DIALOG", dto.updateMessage)
                    dialog.show(fragment.parentFragmentManager, "")
                } else {
                    val myApplication = fragment.requireActivity().application as MyApplication
                    // The flags are copied onto the application object as they stand (isReject
                    // into isWebEnabled, isReview into skipDefaultSearchParam) before any
                    // navigation below.
                    myApplication.isWebEnabled = dto.isReject
                    val myApplication1 = fragment.requireActivity().application as MyApplication
                    myApplication1.skipDefaultSearchParam = dto.isReview
                    
                    val appSettings = fragment.requireActivity().application as MyApplication
                    // A user who is logged in goes on to the main screen or the bonus dialog.
                    // Anyone else is sent to the sign-up form (SelectLocationFragment).
                    if (dto.isRegistered) {
                        // A blank bonus (empty or whitespace only) goes straight to the main
                        // activity. Any other text shows the bonus dialog, and the main activity
                        // is not started here.
                        if (dto.loginBonus.isBlank()) {
                            fragment.startMainActivity()
                        } else {
                            val dialog = ErrorDialog.newInstance(
                                "KEY_LOGIN_BONUS",
                                dto.loginBonus
                            )
                            dialog.show(fragment.parentFragmentManager, "")
                        }
                    } else {
                        val transaction = fragment.parentFragmentManager.beginTransaction()
                        transaction.replace(R.id.container, SelectLocationFragment())
                        transaction.commit()
                    }
                }
            }
            is ErrorEvent -> {
                val activity = fragment.activity as StartupActivity
                activity.hideLogo()
                
                // Any CheckedState other than the three handled cases falls through to the empty
                // branch below and is ignored.
                val dialog = ErrorDialog.newInstance(state.error.message)
                dialog.show(fragment.parentFragmentManager, "")
            }
            else -> {}
        }
    }
}
