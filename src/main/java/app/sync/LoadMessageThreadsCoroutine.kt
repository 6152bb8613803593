/*
 * Loads the user's message threads and publishes them through two observable fields of the view
 * model. The reply is parsed into rows of fields. If the first row starts with "FAILED", an error
 * event goes to messages; otherwise every row is mapped by fixed column positions into a
 * MessageThread. The finished list goes to articleStatus, followed by EmptyEvent on messages,
 * which tells observers the load ended without an error. A thrown call or key read posts the
 * network error instead.
 */
package app.sync

import util.Logger
import util.ReplyParser
import net.melvodex.R
import app.dto.EmptyEvent
import app.dto.ErrorEvent
import app.dto.ErrorState
import app.dto.MessageThread
import util.PrefsHelper

suspend fun loadMessageThreadsCoroutine(viewModel: MessageViewModel) {
    runCatching {
        val onetimeKey = PrefsHelper.getString(viewModel.myApplication, "ONETIME_KEY")
        viewModel.client.api.getAllMessages(onetimeKey, 0)
    }.onSuccess { parts ->

        val splitBodyVcs = ReplyParser.parseRows(parts.body())

        // Only the first row is checked for failure, and its second field, when present, is the
        // message shown.
        if (splitBodyVcs.isNotEmpty() && splitBodyVcs[0][0] == "FAILED") {

            viewModel.messages.postValue(ErrorEvent(ErrorState(splitBodyVcs[0].getOrElse(1) { viewModel.myApplication.getString(R.string.error_common) }, false)))

        } else {

            val filteredList = arrayListOf<MessageThread>()

            for (i in splitBodyVcs.indices) {
                val messages = splitBodyVcs[i]
                // Ids and counts that are not numeric become 0 rather than failing, so a row with
                // "x" in column 1 yields msgCnt 0.
                val targetId:    Long    = if (ReplyParser.isNumeric(messages[0])) messages[0].toLong() else 0
                val msgCnt:      Int     = if (ReplyParser.isNumeric(messages[1])) messages[1].toInt()  else 0
                val msgCnt_NEW:  Int     = if (ReplyParser.isNumeric(messages[2])) messages[2].toInt()  else 0
                // Columns are read out of order, and columns 16 and 17 are read unconditionally,
                // so every row is expected to hold at least 18 fields.
                val targetNm:    String  = messages[16]
                val CHAT_DT:     String  = messages[17]
                val connUrl:     String  = messages[4]
                val owner:       String  = messages[5]
                val artiTitle:   String  = messages[6]
                val artiThumbId: String  = messages[8]
                val catCode:     String  = messages[7]
                val cntAuth:     Boolean = messages[9] == "1"
                // Unlike the flags around it, this one is true when its column holds "0".
                val sendDebar:   Boolean = messages[10] == "0"
                val IS_OWNER:    Boolean = messages[11] == "1"
                val buyCnt:      Int     = if (ReplyParser.isNumeric(messages[12])) messages[12].toInt() else 0
                val cartCnt:     Int     = if (ReplyParser.isNumeric(messages[13])) messages[13].toInt() else 0
                // Column 18 is optional: a row with exactly 18 fields is treated as not private.
                val IS_PRIVATE:  Boolean = messages.size > 18 && messages[18] == "1"

                // The constructor order differs from the column order above, and the final
                // argument is always 0.
                filteredList.add(
                    MessageThread(
                        targetId,
                        msgCnt,
                        msgCnt_NEW,
                        buyCnt,
                        targetNm,
                        connUrl,
                        catCode,
                        owner,
                        artiTitle,
                        artiThumbId,
                        cntAuth,
                        IS_OWNER,
                        sendDebar,
                        cartCnt,
                        CHAT_DT,
                        IS_PRIVATE,
                        0
                    )
                )
            }

            viewModel.articleStatus.postValue(filteredList)
            viewModel.messages.postValue(EmptyEvent)
        }

    }.onFailure { e ->
        Logger.error("onFailure ", e.message, "c0 getMessageThreads")
        viewModel.messages.postValue(ErrorEvent(ErrorState(viewModel.myApplication.getString(R.string.error_network), false)))
    }
}
