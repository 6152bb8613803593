/*
 * Runs one page of a board search on the IO dispatcher and publishes the outcome through the view
 * model's LiveData. The filter values all come from BoardViewModel fields, the request goes
 * through its repository, and ReplyParser splits the text reply into rows. The parsed list goes to
 * messageLiveData, while stateLiveData carries either EmptyEvent or an ErrorEvent.
 */
package app.sync

import net.melvodex.R
import android.util.Log
import app.dto.EmptyEvent
import app.dto.ErrorEvent
import app.dto.ErrorState
import app.dto.UserProfile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import util.ReplyParser

internal class BoardSearchLauncher(private val viewModel: BoardViewModel, private val page: Int) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            // Only the key lookup and the network call sit inside runCatching, so result fails
            // only when one of those throws; a reply the server marks as FAILED still counts as a
            // success here.
            val result: Result<Response<String>> = runCatching {
                val oneTimeKey = viewModel.preferences.getString(viewModel.myApplication, "ONETIME_KEY")
                viewModel.repository.api.searchBoards(oneTimeKey, page, viewModel.sexParam, viewModel.minAgeParam, viewModel.maxAgeParam, viewModel.areaParam, viewModel.categoryIdParam, viewModel.minHeightParam, viewModel.maxHeightParam, viewModel.profile1Param, viewModel.profile2Param, viewModel.profile3Param, viewModel.profile4Param, viewModel.attachmentParam, viewModel.wordParam, null, 0)
            }
            if (result.isSuccess) {
                val rows = ReplyParser.parseRows(result.getOrThrow().body() as String?)
                // A first cell of FAILED marks an error report: cell 1 holds the message, and cell
                // 2 sets the ErrorState flag when it equals GERROR. For example, FAILED, Not
                // found, GERROR gives the message Not found with the flag true, while a bare
                // FAILED row falls back to error_common with the flag false.
                if (rows.isNotEmpty() && rows[0][0] == "FAILED") {
                    val uiEvent = viewModel.stateLiveData
                    val errorState = ErrorState(rows[0].getOrElse(1) { viewModel.myApplication.getString(R.string.error_common) }, rows[0].getOrNull(2) == "GERROR")
                    val errorEvent = ErrorEvent(errorState)
                    uiEvent.postValue(errorEvent)
                } else {
                    // An empty rows list also lands here and posts an empty list, then EmptyEvent.
                    // Columns are read by fixed index 0 to 10, so each row must have at least 11
                    // cells.
                    val arrayList = ArrayList<UserProfile>()
                    for (row in rows) {
                        val userProfile = UserProfile()
                        // Numeric columns are converted only when isNumeric accepts them;
                        // otherwise the UserProfile default stays.
                        if (ReplyParser.isNumeric(row[0])) {
                            userProfile.userId = row[0].toInt()
                        }
                        userProfile.nickName = row[1]
                        if (ReplyParser.isNumeric(row[2])) {
                            userProfile.age = row[2].toInt()
                        }
                        if (ReplyParser.isNumeric(row[3])) {
                            userProfile.sexCd = row[3].toInt()
                        }
                        userProfile.address = row[4]
                        // Column 5 fills both imageUrl and thumbnailUrl.
                        userProfile.imageUrl = row[5]
                        userProfile.thumbnailUrl = row[5]
                        userProfile.boardDatetime = row[6]
                        userProfile.boardTitle = row[7]
                        if (ReplyParser.isNumeric(row[8])) {
                            userProfile.boardViews = row[8].toInt()
                        }
                        userProfile.boardCategoryName = row[9]
                        if (ReplyParser.isNumeric(row[10])) {
                            userProfile.boardId = row[10].toInt()
                        }
                        arrayList.add(userProfile)
                    }
                    // The results are posted before EmptyEvent, so observers of stateLiveData can expect
                    // the list to be set already.
                    viewModel.messageLiveData.postValue(arrayList)
                    viewModel.stateLiveData.postValue(EmptyEvent)
                }
            }
            // This is non-null only when runCatching caught an exception, so it and the success
            // branch above never both run.
            val runCatching2 = result.exceptionOrNull()
            runCatching2?.let {
                Log.i("l" + " search", "onFailure: " + runCatching2.message)
                // Any caught exception, from the key lookup or the request, is reported as
                // error_network with the flag false.
                viewModel.stateLiveData.postValue(ErrorEvent(ErrorState(viewModel.myApplication.getString(R.string.error_network), false)))
            }
        }
    }
}
