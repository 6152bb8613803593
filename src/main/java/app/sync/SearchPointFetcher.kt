/*
 * Requests the action point with argument 1 using the stored one-time key. When the reply is
 * SUCCESS followed by a number, that number is stored in selectedTab. Any other reply leaves
 * selectedTab unchanged, and failures are only logged.
 */
package app.sync

import util.Logger
import util.ReplyParser
import util.PrefsHelper

class SearchPointFetcher(private val store: PointViewModel) {

    suspend fun fetch() {
        runCatching {
            val userToken = PrefsHelper.getString(store.myApplication, "ONETIME_KEY")
            store.repository.api.getActionPoint(userToken, 1)
        }
            .onSuccess { response ->
                val returnCode = ReplyParser.parseList(response.body())
                // Index 1 is read only when a second element exists.
                if (returnCode.size > 1 && returnCode[0] == "SUCCESS" && ReplyParser.isNumeric(returnCode[1])) {
                    store.selectedTab = returnCode[1].toInt()
                }
            }
            .onFailure { Logger.log("${PointViewModel::class.java.simpleName} setSearchPoint", "onFailure: ${it.message}") }
    }
}
