package app.sync

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.request.ApiPart
import util.ErrorDialog
import util.Logger

suspend fun SendMessageLauncher(viewModel: MessageViewModel, myAccountId: Int, receiver: Int,
                                articleId: String, replyToId: Int, image: ApiPart?,
                                sysMessage: ApiPart?) {
    withContext(Dispatchers.IO) {
        runCatching {
            val onetimeKey = viewModel.keyStore.getString(viewModel.application, "ONETIME_KEY")
            viewModel.client.api.sendMessage(
                ErrorDialog.createBody(onetimeKey, com.bumptech.glide.c_2.h("text/plain")),
                ErrorDialog.createBody(myAccountId.toString(), com.bumptech.glide.c_2.h("text/plain")),
                ErrorDialog.createBody("1", com.bumptech.glide.c_2.h("text/plain")),
                ErrorDialog.createBody(receiver.toString(), com.bumptech.glide.c_2.h("text/plain")),
                ErrorDialog.createBody(articleId, com.bumptech.glide.c_2.h("text/plain")),
                if (replyToId > 0) ErrorDialog.createBody(replyToId.toString(), com.bumptech.glide.c_2.h("text/plain")) else null,
                image,
                sysMessage
            )
        }.onSuccess { response ->
            val parts = response.body
            val buffer = ArrayList<String>()

            if (!parts.isNullOrEmpty()) {
                // The body is split on tabs, then each piece on "||" and newlines, into one flat
                // list of fields.
                for (line in parts.split("\t")) {
                    Logger.splitInto(line, "||", "\n", buffer)
                }
            }

            // The first field is "SUCCESS" or "FAILED"; any other reply, or an empty body, shows
            // the common error.
            if (buffer.isNotEmpty() && buffer[0] == "SUCCESS") {
                viewModel.sendStatus.postValue(app.dto.ResultEvent(model.MessageSent()))
            } else if (buffer.isNotEmpty() && buffer[0] == "FAILED") {
                // A failure carries its message in the second field; a third field of "GERROR"
                // sets the error's flag.
                viewModel.sendStatus.postValue(
                    app.dto.ErrorEvent(app.dto.ErrorState(buffer[1], buffer[2] == "GERROR"))
                )
            } else {
                viewModel.sendStatus.postValue(
                    app.dto.ErrorEvent(
                        app.dto.ErrorState(viewModel.application.getString(R.string.error_common), false)
                    )
                )
            }
        }.onFailure { e ->
            Logger.logError("onFailure ", e.message, "c0 send")

            // Thrown errors, including a short "FAILED" reply that lacks its second or third
            // field, post the network error.
            viewModel.sendStatus.postValue(
                app.dto.ErrorEvent(
                    app.dto.ErrorState(viewModel.application.getString(R.string.error_network), false)
                )
            )
        }
    }
}
