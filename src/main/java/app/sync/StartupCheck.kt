/*
 * Runs the user-status check, then authentication, and posts userState only when both return true.
 */
package app.sync

import app.dto.ResultEvent

class StartupCheck(
    private val viewModel: AuthViewModel
) {

    suspend operator fun invoke() {
        if (!viewModel.checkUserStatus()) return
        if (!viewModel.authenticate()) return
        viewModel.statusLiveData.postValue(ResultEvent(viewModel.userState))
    }
}
