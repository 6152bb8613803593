/*
 * Loads crossing logs on the IO dispatcher and turns each reply row into a UserProfile. On success
 * the list goes to profileLiveData, followed by EmptyEvent on loadingLiveData. A FAILED first row
 * posts that row's message, and an exception posts the network error text.
 */
package app.sync

import net.melvodex.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.dto.EmptyEvent
import app.dto.ErrorEvent
import app.dto.ErrorState
import app.dto.UserProfile
import util.ReplyParser
import util.Logger
import util.PrefsHelper

suspend fun crossingsDispatch(repository: DetailViewModel): Unit = withContext(Dispatchers.IO) {
    runCatching {
        val key = PrefsHelper.getString(repository.myApplication, "ONETIME_KEY")
        repository.repository.api.getCrossingLogs(key)
    }.onSuccess { v ->
        val dataList = ReplyParser.parseRows(v.body())
        if (dataList.isNotEmpty() && dataList[0][0] == "FAILED") {
            repository.loadingLiveData.postValue(ErrorEvent(ErrorState(dataList[0][1], false)))
        }
        else {
            val entityList = mutableListOf<UserProfile>()
            // Every row must have at least eight cells.
            dataList.forEach { one ->
                val userNo = if (ReplyParser.isNumeric(one[0])) one[0].toInt() else 0
                // Cell order differs from the block list: address is cell 2, birthday 3, remarks
                // 4, image URL 5, last time 6 and image code 7.
                val nickname = one[1]
                val birthday = one[3]
                val remarks = one[4]
                val imageUrl = one[5]
                val lastTime = one[6]
                val address = one[2]
                // Non-numeric user number, image code or birthday cells become 0 instead of
                // failing.
                val imageCd = if (ReplyParser.isNumeric(one[7])) one[7].toInt() else 0
                entityList.add(
                    UserProfile(
                        userNo, imageCd, nickname, "", if (ReplyParser.isNumeric(birthday)) birthday.toInt() else 0, address,
                        imageUrl, imageUrl, "", "", remarks, -1, -1, -1, -1, -1, false, false, false, 0.0, "",
                        lastTime, "", "", "", "", "", 0, 0
                    )
                )
            }
            // The profile list is posted before the EmptyEvent. An empty reply reaches this branch
            // and posts an empty list.
            repository.profileLiveData.postValue(entityList)
            repository.loadingLiveData.postValue(EmptyEvent)
        }
    }.onFailure { t ->
        val funcName: String = "M1" + " getCrossings"
        Logger.error("onFailure: ", t.message, funcName)
        repository.loadingLiveData.postValue(ErrorEvent(ErrorState(repository.myApplication.getString(R.string.error_network), false)))
    }
}

private const val TAG = "tag"
private const val MESSAGE = "message"
