/*
 * Handles SelectLocationFragment's startup states in StartupActivity, and handlerType picks which
 * one. Type 0 receives a city lookup and opens a city picker dialog. Type 1 receives a
 * registration result, then resets the auth status and reruns the startup checks. Any other type
 * receives the startup payload and routes to the inspect screen, to MainActivity, or to a login
 * bonus dialog. In every role, Idle shows the logo.
 */
package app.ui

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import androidx.lifecycle.viewModelScope
import dialog.ErrorDialog
import app.dto.CheckedState
import app.dto.Cities
import app.dto.ErrorEvent
import app.dto.Idle
import app.dto.RegistrationResult
import app.dto.ResultEvent
import app.dto.StartupPayload
import app.sync.AuthViewModel
import net.melvodex.R
import app.dialogs.SerializedListDialog
import app.dto.SelectionList
import kotlinx.coroutines.launch
import net.melvodex.view.ui.MainActivity
import net.melvodex.view.ui.StartupActivity

class StartupStateHandler(private val handlerType: Int, private val fragment: SelectLocationFragment) : (Any?) -> Unit {

    override fun invoke(state: Any?) {
        when (handlerType) {
            0 -> {
                val checkedState = state as CheckedState
                if (checkedState is Idle) {
                    (fragment.activity as StartupActivity).showLogo()
                } else if (checkedState is ResultEvent<*>) {
                    (fragment.activity as StartupActivity).hideLogo()
                    val result = checkedState.result
                    if (result is Cities) {
                        // The lookup result is kept on the fragment before the picker opens under
                        // the request key "KEY_CITY".
                        fragment.cities = result
                        // The cities map is cast unchecked to Map<Int, String>; a map of other
                        // types fails only when an entry is read, not here.
                        @Suppress("UNCHECKED_CAST")
                        SerializedListDialog.newInstance("KEY_CITY", 2, SelectionList(result.cities as Map<Int, String>, 0)).show(fragment.parentFragmentManager, "")
                    }
                } else if (checkedState is ErrorEvent) {
                    (fragment.activity as StartupActivity).hideLogo()
                    ErrorDialog.newInstance(checkedState.error.message).show(fragment.parentFragmentManager, "")
                }
            }
            1 -> {
                val checkedState = state as CheckedState
                if (checkedState is Idle) {
                    (fragment.activity as StartupActivity).showLogo()
                } else if (checkedState is ResultEvent<*>) {
                    (fragment.activity as StartupActivity).hideLogo()
                    val result = checkedState.result
                    if (result is RegistrationResult) {
                        // The cast throws if the fragment's accountViewModel value is not an
                        // AuthViewModel.
                        val accountViewModel = fragment.accountViewModel.value as AuthViewModel
                        // statusLiveData is reset to Idle before the startup checks run again, so
                        // observers see loading before the new result.
                        accountViewModel.statusLiveData.value = Idle
                        accountViewModel.viewModelScope.launch { accountViewModel.reset() }
                    }
                } else if (checkedState is ErrorEvent) {
                    (fragment.activity as StartupActivity).hideLogo()
                    val error = checkedState.error
                    ErrorDialog.newInstance(error.message).show(fragment.parentFragmentManager, "")
                }
            }
            else -> {
                val checkedState = state as CheckedState
                if (checkedState is Idle) {
                    (fragment.activity as StartupActivity).showLogo()
                } else if (checkedState is ResultEvent<*>) {
                    // The logo is not hidden until a branch below decides where to go.
                    val result = checkedState.result
                    // A result that is not a StartupPayload returns early and leaves the logo
                    // visible.
                    if (result !is StartupPayload) return
                    // A non-zero inspectCd wins over the login bonus, e.g. inspectCd 1 with bonus
                    // text opens AppListFragment and the bonus is not shown.
                    if (result.inspectCd != 0) {
                        (fragment.activity as StartupActivity).hideLogo()
                        fragment.parentFragmentManager.commit {
                            // replace without addToBackStack means back does not return to the
                            // location screen.
                            replace(R.id.container, AppListFragment().apply { arguments = bundleOf("ARG_INSPECT_CD" to result.inspectCd) })
                        }
                    } else if (result.loginBonus.isBlank()) {
                        // The logo is left showing here, because this activity is cleared by the
                        // flags below.
                        Intent(fragment.activity, MainActivity::class.java).also { mainActivityIntent ->
                            mainActivityIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            fragment.startActivity(mainActivityIntent)
                        }
                    } else {
                        // A non-blank bonus goes to a dialog under the key "KEY_LOGIN_BONUS"
                        // instead of starting MainActivity, and the logo stays visible.
                        ErrorDialog.newInstance("KEY_LOGIN_BONUS", result.loginBonus).show(fragment.parentFragmentManager, "")
                    }
                } else if (checkedState is ErrorEvent) {
                    (fragment.activity as StartupActivity).hideLogo()
                    val error = checkedState.error
                    ErrorDialog.newInstance(error.message).show(fragment.parentFragmentManager, "")
                }
            }
        }
    }
}
