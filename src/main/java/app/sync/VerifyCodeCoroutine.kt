package app.sync

import app.dto.ErrorEvent
import app.dto.ErrorState
import app.dto.ResultEvent
import app.dto.VerifyCodeResult
import util.PrefsHelper

/**
 * Fetches the one-time key and asks the service to verify a code of the given type, publishing the
 * outcome on sendStatus.
 */
suspend fun verifyCodeCoroutine(viewModel: MessageViewModel, type: Int) {
    runCatching {
        val onetimeKey = PrefsHelper.getPref(viewModel.application, "ONETIME_KEY")
        viewModel.client.service.verifyCode(onetimeKey, type)
    }.onSuccess { parts ->

        val splitBodyVcs = splitFields(parts.body as String)

        // A "FAILED" reply carries its message in the second field; a reply with only one field
        // makes this index throw.
        if (splitBodyVcs.isNotEmpty() && splitBodyVcs[0] == "FAILED") {

            viewModel.sendStatus.value = ErrorEvent(ErrorState(splitBodyVcs[1], false))

        } else if (splitBodyVcs.size > 1 && splitBodyVcs[0] == "SUCCESS" && isDigits(splitBodyVcs[1])) {

            // The second field is the result number only when it is all digits; anything else
            // falls to the common error.
            viewModel.sendStatus.value = ResultEvent(VerifyCodeResult(splitBodyVcs[1].toLong()))

        } else {

            // Empty or unrecognised replies report the common error rather than the network one.
            viewModel.sendStatus.value =
                ErrorEvent(ErrorState(viewModel.application.getString(R.string.error_common), false))
        }

    }.onFailure { e ->
        Logger.logError("onFailure ", e.message, "c0 getMessageId", "tag", "message")
        viewModel.sendStatus.value =
            ErrorEvent(ErrorState(viewModel.application.getString(R.string.error_network), false))
    }
}
