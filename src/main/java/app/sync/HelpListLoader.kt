/*
 * Fetches the help contents with the stored one-time key. The parsed rows are posted to
 * resultLiveData only when there is at least one row and that row's first cell is not "FAILED". In
 * every other case nothing is posted.
 */
package app.sync

import util.ReplyParser
import util.PrefsHelper

class HelpListLoader(
    private val owner: PushTokenViewModel
) {
    suspend fun invoke() {
        val raw = runCatching {
            val key = PrefsHelper.getString(owner.myApplication, "ONETIME_KEY")
            owner.repository.api.getHelpContents(key)
        }

        if (raw.isSuccess) {
            val rows = ReplyParser.parseRows(raw.getOrThrow().body())
            if (rows.isNotEmpty() && rows[0][0] != "FAILED") {
                owner.resultLiveData.postValue(rows)
            }
        }

        // a failure is not reported to the UI
        raw.exceptionOrNull()?.let {
            val tag = "J" + " getHelpList"
            it.message
        }
    }
}
