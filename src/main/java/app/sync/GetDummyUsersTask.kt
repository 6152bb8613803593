/*
 * Fetches the sample image list, makes each parsed row a UserProfile holding only a thumbnail URL,
 * and posts the list to dummyUsersLiveData; if the request throws, it only logs.
 */
package app.sync

import util.Logger
import util.ReplyParser
import app.dto.UserProfile

suspend fun getDummyUsersTask(viewModel: ConfigViewModel) {

    runCatching {

        viewModel.repository.api.getInspectImageList()

    }.onSuccess { response ->

        val rows = ReplyParser.parseRows(response.body())

        val dummyUserList = mutableListOf<UserProfile>()

        // No rows, or a first field of FAILED, leaves the list empty, and that empty list is still
        // posted.
        if (rows.size == 0 || rows.get(0).get(0) == "FAILED") {}
        else {
            for (row in rows) {
                // Each row's first field, trimmed, is the sample user's image URL, which the grid shows.
                val imageUrl = row.get(0).trim()
                dummyUserList.add(UserProfile().apply { thumbnailUrl = imageUrl })
            }
        }

        viewModel.dummyUsersLiveData.postValue(dummyUserList)

    }.onFailure { e ->

        val errByValue = "R0 getDummyUsers"
        Logger.error("onFailure ", e.message, errByValue)

    }

}
