package app.sync

import app.dto.EmptyEvent
import app.dto.ErrorEvent
import app.dto.ErrorState
import app.dto.UserProfile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.melvodex.R
import util.ReplyParser
import util.Logger
import util.PrefsHelper

/**
 * users/provisionalSearch for a user not yet registered: the current page of the user grid, rows as
 * users/search (userId, nickName, sexCd, imageUrl, selfIntroduction, age, lat, lon, distance,
 * openLocation, address), for the sex stored under SEARCH_PARAM_SEX. Page 0 replaces
 * resultLiveData, later pages are appended; an empty page marks the end (completed).
 */
class ProvisionalSearchLauncher(private val viewModel: RefreshViewModel) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            // page is read once, before the request, so the same value decides below whether to
            // replace or append.
            val page = viewModel.page
            runCatching {
                val app = viewModel.myApplication
                viewModel.repository.api.provisionalSearchUsers(
                    PrefsHelper.getString(app, "ONETIME_KEY"), PrefsHelper.getInt(app, "SEARCH_PARAM_SEX"),
                    PrefsHelper.getString(app, "USER_LATITUDE"), PrefsHelper.getString(app, "USER_LONGITUDE"), page
                )
            }.onSuccess { response ->
                val rows = ReplyParser.parseRows(response.body())
                if (rows.isNotEmpty() && rows[0][0] == "FAILED") {
                    viewModel.stateLiveData.postValue(ErrorEvent(ErrorState(rows[0].getOrElse(1) { viewModel.myApplication.getString(R.string.error_common) }, false)))
                } else {
                    val users = ArrayList<UserProfile>()
                    @Suppress("UNCHECKED_CAST")
                    if (page > 0) (viewModel.resultLiveData.value as? List<UserProfile>)?.let { users.addAll(it) }
                    rows.forEach { part ->
                        users.add(UserProfile().apply {
                            // An id, sex code or age that is not numeric keeps the UserProfile
                            // default.
                            if (ReplyParser.isNumeric(part[0])) userId = part[0].toInt()
                            nickName = part[1]
                            if (ReplyParser.isNumeric(part[2])) sexCd = part[2].toInt()
                            imageUrl = part[3]
                            // The single image field fills both imageUrl and thumbnailUrl.
                            thumbnailUrl = part[3]
                            selfIntroduction = part[4]
                            if (ReplyParser.isNumeric(part[5])) age = part[5].toInt()
                            // The coordinates are set only as a pair. If either fails to parse,
                            // both keep their defaults.
                            if (part[6].toDoubleOrNull() != null && part[7].toDoubleOrNull() != null) {
                                latitude = part[6].toDouble()
                                longitude = part[7].toDouble()
                            }
                            // A numeric distance is stored as a number. Any other text is kept as
                            // it is in distanceText.
                            if (part[8].toDoubleOrNull() != null) distance = part[8].toDouble() else distanceText = part[8]
                            // Only the exact value "1" sets isOpenLocation. Anything else,
                            // including empty, leaves it false.
                            isOpenLocation = part[9] == "1"
                            address = part[10]
                        })
                    }
                    // completed is true only when this page returned no rows.
                    viewModel.completed = rows.isEmpty()
                    viewModel.resultLiveData.postValue(users)
                    viewModel.stateLiveData.postValue(EmptyEvent)
                }
                // loading is cleared on both the FAILED and the success branches.
                viewModel.loading = false
            }.onFailure {
                Logger.error("onFailure: ", it.message, "V0 provisionalSearch")
                // loading is cleared here too, so a network error does not leave it set.
                viewModel.loading = false
                viewModel.stateLiveData.postValue(ErrorEvent(ErrorState(viewModel.myApplication.getString(R.string.error_network), false)))
            }
        }
    }
}
