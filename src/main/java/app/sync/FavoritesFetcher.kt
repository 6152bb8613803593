/*
 * Requests the favorites matching a keyword using the stored one-time key and parses the reply
 * rows with ReplyParser. A first row whose first cell is FAILED posts an ErrorEvent with that
 * row's second cell, or error_common if the cell is missing. Otherwise every row becomes a
 * UserProfile, the list goes to messageLiveData, and EmptyEvent goes to loadingLiveData. A thrown
 * request failure posts error_network.
 */
package app.sync

import util.Logger
import net.melvodex.R
import util.ReplyParser
import app.dto.EmptyEvent
import app.dto.ErrorEvent
import app.dto.ErrorState
import app.dto.UserProfile
import util.PrefsHelper

class FavoritesFetcher(
    private val favoritesStore: DetailViewModel,
    private val keyword: String
) {

    suspend fun fetch() {
        runCatching {
            val userToken = PrefsHelper.getString(favoritesStore.myApplication, "ONETIME_KEY")
            favoritesStore.repository.api.getFavorites(userToken, keyword)
        }.onSuccess { response ->
            val userList = ReplyParser.parseRows(response.body())
            // Only the first row is checked for FAILED. An empty reply falls through and posts an
            // empty list.
            if (userList.isNotEmpty() && userList[0][0] == "FAILED") {
                favoritesStore.loadingLiveData.postValue(ErrorEvent(ErrorState(userList[0].getOrElse(1) { favoritesStore.myApplication.getString(R.string.error_common) }, false)))
            } else {
                // Cells 0 to 6 are indexed directly. A shorter row throws inside onSuccess, which
                // runCatching does not cover, so the exception leaves fetch.
                val searchUserList: ArrayList<UserProfile> = arrayListOf()
                // Columns 8 and 9 are optional.
                userList.forEach { info ->
                    searchUserList.add(
                        UserProfile(
                            if (ReplyParser.isNumeric(info[0])) info[0].toInt() else 0,
                            if (info.size > 8 && ReplyParser.isNumeric(info[8])) info[8].toInt() else 0,
                            info[1], "",
                            if (ReplyParser.isNumeric(info[6])) info[6].toInt() else 0,
                            info[5], info[3], info[3], "", "", info[2], -1, -1, -1, -1, -1, false, false, false,
                            info.getOrElse(9) { "" }.toDoubleOrNull() ?: 0.0,
                            // a numeric value is a distance; anything else is shown as text
                            info.getOrElse(9) { "" }.takeIf { it.toDoubleOrNull() == null } ?: "",
                            info[4], "", "", "", "", "", 0, 0
                        )
                    )
                }

                favoritesStore.messageLiveData.postValue(searchUserList)
                favoritesStore.loadingLiveData.postValue(EmptyEvent)
            }
        }.onFailure {
            Logger.log("${DetailViewModel::class.java.simpleName} getFavorites", "onFailure: ${it.message}")
            // Any failure is reported as the generic network error.
            favoritesStore.loadingLiveData.postValue(
                ErrorEvent(ErrorState(favoritesStore.myApplication.getString(R.string.error_network), false)))
        }
    }
}
