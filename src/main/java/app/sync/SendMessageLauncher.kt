/*
 * Sends a message with optional image and video parts on the IO dispatcher and posts the outcome
 * to the view model's sendStatus. The one-time key and the text fields go out as text/plain
 * multipart bodies. The reply is split on tabs, and ReplyParser splits each piece into one flat
 * buffer. Its first entry picks success, a server error with its own text, or the common error.
 */
package app.sync

import util.ReplyParser
import net.melvodex.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import util.Logger

suspend fun SendMessageLauncher(viewModel: MessageViewModel, userId: Int, gold: Int,
                                message: String, boardId: Int, imagePart: MultipartBody.Part?,
                                videoPart: MultipartBody.Part?) {
    withContext(Dispatchers.IO) {
        runCatching {
            val onetimeKey = viewModel.keyStore.getString(viewModel.myApplication, "ONETIME_KEY")
            // The board id part is left out (null) when boardId is 0 or negative; the third field
            // is always the literal "1".
            viewModel.client.api.sendMessage(
                onetimeKey.toRequestBody("text/plain".toMediaType()),
                userId.toString().toRequestBody("text/plain".toMediaType()),
                "1".toRequestBody("text/plain".toMediaType()),
                gold.toString().toRequestBody("text/plain".toMediaType()),
                message.toRequestBody("text/plain".toMediaType()),
                if (boardId > 0) boardId.toString().toRequestBody("text/plain".toMediaType()) else null,
                imagePart,
                videoPart
            )
        }.onSuccess { response ->
            val parts = response.body()
            // Filled from every tab-separated piece in turn, so the entries of all pieces end up
            // in one list in reply order.
            val buffer = ArrayList<String>()

            if (!parts.isNullOrEmpty()) {
                for (line in parts.split("\t")) {
                    ReplyParser.splitInto(line, "||", "\n", buffer)
                }
            }

            if (buffer.isNotEmpty() && buffer[0] == "SUCCESS") {
                viewModel.sendStatus.postValue(app.dto.ResultEvent(app.dto.MessageSent()))
            } else if (buffer.isNotEmpty() && buffer[0] == "FAILED") {
                // The second entry is the message shown, and the flag is true only when a third
                // entry equals "GERROR"; for example, ["FAILED", "msg"] gives flag false.
                viewModel.sendStatus.postValue(
                    app.dto.ErrorEvent(app.dto.ErrorState(buffer.getOrElse(1) { viewModel.myApplication.getString(R.string.error_common) }, buffer.getOrNull(2) == "GERROR"))
                )
            } else {
                // An empty reply, or one whose first entry is neither keyword, gets the common
                // error string.
                viewModel.sendStatus.postValue(
                    app.dto.ErrorEvent(
                        app.dto.ErrorState(viewModel.myApplication.getString(R.string.error_common), false)
                    )
                )
            }
        }.onFailure { e ->
            Logger.error("onFailure ", e.message, "c0 send")

            // Thrown errors post the network error.
            viewModel.sendStatus.postValue(
                app.dto.ErrorEvent(
                    app.dto.ErrorState(viewModel.myApplication.getString(R.string.error_network), false)
                )
            )
        }
    }
}
