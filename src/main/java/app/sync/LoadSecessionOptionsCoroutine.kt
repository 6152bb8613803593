/*
 * Fetches the reasons a user can give for secession and posts them on stateLiveData. A first row
 * starting with "FAILED" posts its message, or the common error, as an error event. Otherwise each
 * usable row becomes a SecessionOption with a numeric id and a trimmed title. Exceptions from the
 * key read or the call post the network error.
 */
package app.sync

import util.Logger
import util.ReplyParser
import net.melvodex.R
import app.dto.ErrorEvent
import app.dto.ErrorState
import app.dto.ResultEvent
import app.dto.SecessionOption
import app.dto.SecessionOptions
import util.PrefsHelper

suspend fun loadSecessionOptionsCoroutine(settingsViewModel: SearchStateViewModel) {
    runCatching {
        val onetimeKey = PrefsHelper.getString(settingsViewModel.myApplication, "ONETIME_KEY")
        settingsViewModel.repository.api.getSecessionOptions(onetimeKey)
    }.onSuccess { parts ->

        val splitBodyVcs = ReplyParser.parseRows(parts.body())

        if (splitBodyVcs.isNotEmpty() && splitBodyVcs[0][0] == "FAILED") {

            settingsViewModel.stateLiveData.postValue(
                ErrorEvent(ErrorState(splitBodyVcs[0].getOrElse(1) { settingsViewModel.myApplication.getString(R.string.error_common) }, false)))

        } else {

            val filteredList = arrayListOf<SecessionOption>()

            for (i in splitBodyVcs.indices) {
                val row = splitBodyVcs[i]
                val col0 = row.getOrNull(0)
                // A row is skipped unless it has two fields and an all-digit first field, so ["3",
                // " Other "] gives id 3 and title "Other", while ["-1", "x"] is dropped.
                if (row.size < 2 || col0.isNullOrEmpty() || !col0.all { it.isDigit() }) {
                    continue
                }

                val option = SecessionOption()
                option.id = row[0].toInt()
                option.title = row[1].trim()
                filteredList.add(option)
            }

            settingsViewModel.stateLiveData.postValue(
                ResultEvent(SecessionOptions(filteredList)))
        }

    }.onFailure { e ->
        Logger.error("onFailure ", e.message, "a1 getSecessionOptions")
        settingsViewModel.stateLiveData.postValue(
            ErrorEvent(ErrorState(settingsViewModel.myApplication.getString(R.string.error_network), false)))
    }
}
