/*
 * Fetches the logged-in user's data with the stored one-time key and fills a LoginUser from a flat
 * reply list by fixed positions. It posts the user to resultLiveData and then EmptyEvent to
 * stateLiveData. A non-success reply or an exception posts an error event instead. Unlike the
 * other calls here it does not switch dispatcher, so it runs in the caller's context.
 */
package app.sync

import net.melvodex.R
import app.dto.EmptyEvent
import app.dto.ErrorEvent
import app.dto.ErrorState
import app.dto.LoginUser
import util.ReplyParser
import util.Logger
import util.PrefsHelper

suspend fun loginUserDataCall(repository: RegistrationViewModel) {
    runCatching {
        val token = PrefsHelper.getString(repository.myApplication, "ONETIME_KEY")
        repository.repository.api.getLoginUserData(token, 1)
    }.onSuccess { value ->
        val responseList = ReplyParser.parseList(value.body())
        if (responseList.isNotEmpty() && responseList[0] == "SUCCESS") {
            val entity = LoginUser()
            // A SUCCESS reply must hold at least 18 elements; elements 4 and 5 are skipped.
            entity.nickname = responseList[1]
            // A blank nickname sets registCd to 1 and saves it under USER_REGIST_CD; a non-blank
            // one sets 2 without saving.
            if (entity.nickname.isBlank()) {
                entity.registCd = 1
                PrefsHelper.putInt(entity.registCd, repository.myApplication, "USER_REGIST_CD")
            }
            else {
                entity.registCd = 2
            }
            // Numeric fields are assigned only when the cell is numeric, so other cells leave
            // LoginUser's defaults in place.
            if (ReplyParser.isNumeric(responseList[2])) entity.sexCd = responseList[2].toInt()
            entity.address = responseList[3]
            entity.birthday = responseList[6]
            entity.mailAddress = responseList[7]
            entity.password = responseList[8]
            entity.selfIntroduction = responseList[9]
            if (ReplyParser.isNumeric(responseList[10])) entity.height = responseList[10].toInt()
            if (ReplyParser.isNumeric(responseList[11])) entity.profileParam1 = responseList[11].toInt()
            if (ReplyParser.isNumeric(responseList[12])) entity.profileParam2 = responseList[12].toInt()
            if (ReplyParser.isNumeric(responseList[13])) entity.profileParam3 = responseList[13].toInt()
            if (ReplyParser.isNumeric(responseList[14])) entity.profileParam4 = responseList[14].toInt()
            entity.imageUrl = responseList[15]
            entity.videoUrl = responseList[16]
            if (ReplyParser.isNumeric(responseList[17])) entity.pointAndCoin = responseList[17].toInt()
            repository.resultLiveData.postValue(entity)
            repository.stateLiveData.postValue(EmptyEvent)
        }
        else {
            repository.stateLiveData.postValue(ErrorEvent(ErrorState(repository.myApplication.getString(R.string.error_common), false)))
        }
    }.onFailure { t ->
        val funcName: String = "y" + " getLoginUserData"
        Logger.error("onFailure ", t.message, funcName)
        repository.stateLiveData.postValue(ErrorEvent(ErrorState(repository.myApplication.getString(R.string.error_network), false)))
    }
}

private const val TAG = "tag"
private const val MESSAGE = "message"
