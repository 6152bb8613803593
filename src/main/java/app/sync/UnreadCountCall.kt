package app.sync

import util.ReplyParser
import util.Logger
import util.PrefsHelper

/**
 * messages/getUnreadCount: "SUCCESS<TAB>n" puts n on countLiveData; other replies and failures
 * leave the count as it is.
 */
suspend fun UnreadCountCall(viewModel: PushTokenViewModel) {
    runCatching {
        viewModel.repository.api.getUnreadCount(PrefsHelper.getString(viewModel.myApplication, "ONETIME_KEY"))
    }.onSuccess { response ->
        val fields = ReplyParser.parseList(response.body())
        if (fields.size >= 2 && fields[0] == "SUCCESS" && ReplyParser.isNumeric(fields[1])) {
            viewModel.countLiveData.postValue(fields[1].toInt())
        }
    }.onFailure {
        Logger.error("onFailure ", it.message, "c0 getUnreadCount")
    }
}
