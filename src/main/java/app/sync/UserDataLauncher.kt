package app.sync

import app.dto.ErrorEvent
import app.dto.ErrorState
import app.dto.ResultEvent
import app.dto.UserProfile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.melvodex.R
import util.ReplyParser
import util.Logger
import util.PrefsHelper

/**
 * users/getUserData: one user's profile (with the board post when boardId is given) as a
 * ResultEvent(UserProfile) on DetailViewModel.cache, the LiveData the detail screens observe.
 * The reply is flat: SUCCESS, then the profile fields in UserProfile's order (userId, sexCd,
 * nickName, originalNickName, age, address, imageUrl, thumbnailUrl, avatarUrl, videoUrl,
 * selfIntroduction, height, prof1-4, isFavorite, isUnlimited, isReport, distance, visitDateTime,
 * pointModeText, boardTitle, boardContent, boardImageUrl, boardVideoUrl, boardId,
 * isExchangeMessage); flags are "1"/"0", a distance that is not a number is display text.
 */
class UserDataLauncher @JvmOverloads constructor(
    private val viewModel: DetailViewModel,
    private val userId: Int,
    private val type: Int,
    private val boardId: String = ""
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
        runCatching {
            val key = PrefsHelper.getString(viewModel.myApplication, "ONETIME_KEY")
            viewModel.repository.api.getUserData(key, userId, type, boardId)
        }.onSuccess { response ->
            val f = ReplyParser.parseList(response.body())
            if (f.size >= 29 && f[0] == "SUCCESS") {
                fun int(i: Int, default: Int) = if (ReplyParser.isNumeric(f[i])) f[i].toInt() else default
                val distance = f[20].toDoubleOrNull()
                val profile = UserProfile(
                    int(1, 0), int(2, 0), f[3], f[4], int(5, 0), f[6], f[7], f[8], f[9], f[10], f[11],
                    int(12, -1), int(13, -1), int(14, -1), int(15, -1), int(16, -1),
                    f[17] == "1", f[18] == "1", f[19] == "1",
                    distance ?: 0.0, if (distance == null) f[20] else "",
                    f[21], f[22], f[23], f[24], f[25], f[26], 0, 0
                )
                profile.boardId = int(27, 0)
                profile.isExchangeMessage = f[28] == "1"
                viewModel.cache.postValue(ResultEvent(profile))
            } else if (f.size >= 2 && f[0] == "FAILED") {
                viewModel.cache.postValue(ErrorEvent(ErrorState(f[1], false)))
            } else {
                viewModel.cache.postValue(ErrorEvent(ErrorState(viewModel.myApplication.getString(R.string.error_common), false)))
            }
        }.onFailure {
            Logger.error("onFailure ", it.message, "M1 getUserData")
            viewModel.cache.postValue(ErrorEvent(ErrorState(viewModel.myApplication.getString(R.string.error_network), false)))
        }
        }
    }
}
