package app.sync

import android.util.Log
import app.dto.EmptyEvent
import app.dto.ErrorEvent
import app.dto.ErrorState
import app.dto.UserProfile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import util.isNumeric
import util.parseResponse

/**
 * Runs one search for the given page, using the filters currently held by the view model, and
 * posts either the rows or an error.
 */
internal class SearchProfilesLauncher(private val viewModel: SearchParamsViewModel2, private val page: Int) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            val result: Result<Response<String>> = runCatching {
                val oneTimeKey = viewModel.prefsHelper.getString(viewModel.myApplication, "ONETIME_KEY")
                viewModel.repository.apiService.search(oneTimeKey, page, viewModel.ageFrom, viewModel.ageTo, viewModel.area, viewModel.heightFrom, viewModel.heightTo, viewModel.bodyType, viewModel.bloodType, viewModel.job, viewModel.income, viewModel.holiday, viewModel.purpose, viewModel.keyword, viewModel.sortType, null, 0)
            }
            if (result.isSuccess) {
                val rows = parseResponse(result.getOrThrow().body() as String)
                // A first row starting with "FAILED" carries the message in column 1. A "GERROR"
                // in column 2 sets the error state's flag.
                if (rows.isNotEmpty() && rows[0][0] == "FAILED") {
                    val uiEvent = viewModel.uiEvent
                    val errorState = ErrorState(rows[0][1], rows[0][2] == "GERROR")
                    val errorEvent = ErrorEvent(errorState)
                    uiEvent.postValue(errorEvent)
                } else {
                    val arrayList = ArrayList<UserProfile>()
                    for (row in rows) {
                        val userProfile = UserProfile()
                        // Numeric columns are parsed only when isNumeric accepts them. Otherwise
                        // the UserProfile keeps its default value.
                        if (isNumeric(row[0])) {
                            userProfile.userId = row[0].toInt()
                        }
                        userProfile.nickname = row[1]
                        if (isNumeric(row[2])) {
                            userProfile.age = row[2].toInt()
                        }
                        if (isNumeric(row[3])) {
                            userProfile.areaCode = row[3].toInt()
                        }
                        userProfile.comment = row[4]
                        // Column 5 fills both imageUrl and thumbnailUrl.
                        userProfile.imageUrl = row[5]
                        userProfile.thumbnailUrl = row[5]
                        userProfile.lastLoginTime = row[6]
                        userProfile.introduction = row[7]
                        if (isNumeric(row[8])) {
                            userProfile.photoCount = row[8].toInt()
                        }
                        userProfile.registDate = row[9]
                        if (isNumeric(row[10])) {
                            userProfile.gender = row[10].toInt()
                        }
                        arrayList.add(userProfile)
                    }
                    // The results are posted before EmptyEvent, so observers of uiEvent can expect
                    // the list to be set already.
                    viewModel.searchResults.postValue(arrayList)
                    viewModel.uiEvent.postValue(EmptyEvent)
                }
            }
            // This runs only when the request itself threw, and it maps every such failure to the
            // network error text.
            val runCatching2 = result.exceptionOrNull()
            runCatching2?.let {
                Log.i("l" + " search", "onFailure: " + runCatching2.message)
                viewModel.uiEvent.postValue(ErrorEvent(ErrorState(viewModel.myApplication.getString(R.string.error_network), false)))
            }
        }
    }
}
