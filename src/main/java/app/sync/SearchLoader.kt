/*
 * Runs a user search with the stored one-time key, the stored user location, the view model's
 * filter fields and an optional search point. Each reply row then becomes a UserProfile. Results
 * go to listLiveData, followed by an EmptyEvent on stateLiveData. A FAILED reply or a thrown
 * exception posts an ErrorEvent on stateLiveData instead.
 */
package app.sync

import net.melvodex.R
import app.dto.ErrorEvent
import app.dto.ErrorState
import app.dto.EmptyEvent
import app.dto.UserProfile
import util.Logger
import util.PrefsHelper
import util.ReplyParser

class SearchLoader(
    private val repository: SearchParamsViewModel,
    private val gold:Int,
    private val latitude:Double,
    private val longitude:Double
) {
    suspend operator fun invoke() {
        val app = repository.myApplication
        runCatching {
            val onetimeKey = PrefsHelper.getString(app, "ONETIME_KEY")
            val userLatitude = PrefsHelper.getString(app, "USER_LATITUDE")
            val userLongitude = PrefsHelper.getString(app, "USER_LONGITUDE")
            // The search coordinates are sent only when at least one of them is non-zero
            val paramLatitude = if (latitude != 0.0 || longitude != 0.0) latitude.toString() else null
            // For example, latitude 0.0 and longitude 139.7 are both sent as strings, while 0.0
            // and 0.0 both become null.
            val paramLongitude = if (latitude != 0.0 || longitude != 0.0) longitude.toString() else null
            // Filter values are read from the view model at this moment, so later changes do not
            // affect this request.
            repository.repository.api.searchUsers(onetimeKey,gold,
                repository.orderParam, repository.sexParam,
                repository.minAgeParam, repository.maxAgeParam,
                repository.areaParam, repository.minHeightParam, repository.maxHeightParam,
                repository.prof1Param, repository.prof2Param,
                repository.prof3Param, repository.prof4Param, repository.attachmentParam,
                repository.searchWord,
                userLatitude, userLongitude,
                paramLatitude, paramLongitude
                )

        }.onSuccess { response ->
            val parts = ReplyParser.parseRows(response.body())
            // Only the first field of the first row marks a failure. If that row's third field
            // equals GERROR, the error is flagged as generic.
            if (parts.isNotEmpty() && parts[0][0] == "FAILED") {
                val message = parts[0].getOrElse(1) { repository.myApplication.getString(R.string.error_common) }
                val isGenericError = parts[0].getOrNull(2) == "GERROR"
                repository.stateLiveData.postValue(ErrorEvent(ErrorState(message, isGenericError)))
            }else {
                val userProfiles = mutableListOf<UserProfile>()
                parts.forEach { part ->
                    userProfiles.add(UserProfile().apply {
                        // Rows are mapped by position; a non-numeric id, sex or age leaves that
                        // property unset.
                        if (ReplyParser.isNumeric(part[0])) {
                            userId = part[0].toInt()
                        }
                        nickName = part[1]
                        if (ReplyParser.isNumeric(part[2])) {
                            sexCd = part[2].toInt()
                        }
                        imageUrl = part[3]
                        thumbnailUrl = part[3]
                        selfIntroduction = part[4]
                        if (ReplyParser.isNumeric(part[5])) {
                            age = part[5].toInt()
                        }
                        // Coordinates are set only when both fields parse as doubles, so a
                        // half-valid pair leaves both unset.
                        if (part[6].toDoubleOrNull() != null && part[7].toDoubleOrNull() != null) {
                            latitude = part[6].toDouble()
                            longitude = part[7].toDouble()
                        }
                        // For example, "1.5" sets distance to 1.5, while any non-numeric text is
                        // stored unchanged in distanceText.
                        if (part[8].toDoubleOrNull() != null) {
                            distance = part[8].toDouble()
                        } else {
                            distanceText = part[8]
                        }
                        isOpenLocation = part[9] == "1"
                        address = part[10]
                    })
                }
                // An empty reply gives an empty list followed by EmptyEvent, not an error.
                repository.listLiveData.postValue(userProfiles)
                repository.stateLiveData.postValue(EmptyEvent)
            }
        }.onFailure { e ->
            Logger.error("onFailure: ", e.message, "V0 searchList")
            val message = app.getString(R.string.error_network)
            repository.stateLiveData.postValue(ErrorEvent(ErrorState(message, false)))
        }
    }
}
