package app.sync

import app.dto.UserProfile

suspend fun getDummyUsersTask(viewModel: ConfigViewModel) {

    runCatching {

        viewModel.repository.service.getDummyUsers()

    }.onSuccess { response ->

        val rows = parseRows(response.body())

        val dummyUserList = mutableListOf<UserProfile>()

        // No rows or a leading "FAILED" leaves the list empty, which is still posted.
        if (rows.size == 0 || rows.get(0).get(0) == "FAILED") {}
        else {
            for (row in rows) {
                // Each row's first field, trimmed, becomes the nickname.
                val cd = row.get(0).trim()
                dummyUserList.add(UserProfile(nickname = cd))
            }
        }

        // Posted on every success, so observers get an empty list rather than nothing.
        viewModel.getSecondLiveData().postValue(dummyUserList)

    }.onFailure { e ->

        val errByValue = "R0 getDummyUsers"
        logError("onFailure ", e.message, errByValue)

    }

}
