/*
 * Loads the block list on the IO dispatcher and posts either a UserList result or an ErrorEvent to
 * loadingLiveData. The reply is parsed into rows of cells. A first row whose first cell is FAILED
 * carries the server's message, and any exception from the request posts the network error text.
 */
package app.sync

import net.melvodex.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.dto.ErrorEvent
import app.dto.ErrorState
import app.dto.ResultEvent
import app.dto.UserList
import app.dto.UserProfile
import util.ReplyParser
import util.Logger
import util.PrefsHelper

suspend fun blockUsersDispatch(repository: DetailViewModel): Unit =
    withContext(Dispatchers.IO) {
        runCatching {
            val key = PrefsHelper.getString(repository.myApplication, "ONETIME_KEY")
            repository.repository.api.getUserBlockList(key)
        }.onSuccess { v ->
            val dataList = ReplyParser.parseRows(v.body())
            // The FAILED branch reads the second cell of the first row, so that row needs at least
            // two cells.
            if (dataList.isNotEmpty() && dataList[0][0] == "FAILED") {
                repository.loadingLiveData.postValue(ErrorEvent(ErrorState(dataList[0][1], false)))
            }
            else {
                val entityList = mutableListOf<UserProfile>()
                // Each row needs at least three cells, and a shorter row throws outside
                // runCatching, so the exception reaches the caller; cells 3 to 5 are optional and
                // default to empty strings, and non-numeric number cells become 0.
                dataList.forEach { one ->
                    val userNo = if (ReplyParser.isNumeric(one[0])) one[0].toInt() else 0
                    val nickname = one[1]
                    val imageCd = if (ReplyParser.isNumeric(one[2])) one[2].toInt() else 0
                    val address = if (one.size > 3) one[3] else ""
                    val birthday = if (one.size > 4) one[4] else ""
                    val remarks = if (one.size > 5) one[5] else ""
                    entityList.add(
                        UserProfile(
                            userNo, imageCd, nickname, "", if (ReplyParser.isNumeric(birthday)) birthday.toInt() else 0, address,
                            remarks, remarks, "", "", "", -1, -1, -1, -1, -1, false, false, false, 0.0, "",
                            "", "", "", "", "", "", 0, 0
                        )
                    )
                }
                // An empty reply takes this branch and posts an empty UserList rather than an
                // error.
                repository.loadingLiveData.postValue(ResultEvent(UserList(ArrayList(entityList))))
            }
        }.onFailure { t ->
            val funcName: String = "M1" + " getBlockUsers"
            Logger.error("onFailure: ", t.message, funcName)
            repository.loadingLiveData.postValue(ErrorEvent(ErrorState(repository.myApplication.getString(R.string.error_network), false)))
        }
    }

private const val TAG = "tag"
private const val MESSAGE = "message"
