/*
 * Uploads the full set of crossing filter settings and, only when the server answers SUCCESS,
 * mirrors selected values into local preferences. What gets stored is driven solely by items, not
 * by the arguments sent to the API, so callers must pass items that match the submitted values.
 * After storing, a ModifyUserResult is posted to helper. A FAILED reply posts its message, while
 * an empty or unrecognised reply, or a thrown exception, posts a generic or network error.
 */
package app.sync

import util.ReplyParser
import net.melvodex.R
import app.dto.CrossingItem
import app.dto.ErrorEvent
import app.dto.ErrorState
import app.dto.ModifyUserResult
import app.dto.ResultEvent
import util.Logger

suspend fun PostSubmitViewModel.crossingSettingsUpdater(
    notice: Int,
    area: Int,
    sex: String?,
    minAge: String?,
    maxAge: String?,
    minHeight: String?,
    maxHeight: String?,
    prof1: String?,
    prof2: String?,
    prof3: String?,
    prof4: String?,
    attachment: String?,
    word: String?,
    sendMessageFlag: Int,
    message: String?,
    items: List<CrossingItem>
) {
    runCatching {
        val auth = preferences.getString(myApplication, "ONETIME_KEY")
        // auth and the fifteen settings are passed positionally, so their order here has to match
        // the parameter list of registCrossingSettings.
        repository.api.registCrossingSettings(
            auth,
            notice,
            area,
            sex,
            minAge,
            maxAge,
            minHeight,
            maxHeight,
            prof1,
            prof2,
            prof3,
            prof4,
            attachment,
            word,
            sendMessageFlag,
            message
        )
    }.onSuccess { response ->
        val body = response.body()
        val result = arrayListOf<String>()
        if (!body.isNullOrEmpty()) {
            body.split("\t").onEach {
                ReplyParser.splitInto(it, "||", "\n", result)
            }
        }
        if (result.isNotEmpty() && result[0] == "SUCCESS") {
            // Items are applied in list order, so a repeated type overwrites the earlier value; a
            // type outside 1 to 13 writes nothing.
            items.forEach { item ->
                when (item.type) {
                    // putInt takes the value first and the key last, whereas putString takes the
                    // context, then the key, then the value.
                    1 -> preferences.putInt(item.value, myApplication, "CROSSING_PARAM_NOTICE")
                    2 -> preferences.putInt(item.value, myApplication, "CROSSING_PARAM_AREA")
                    3 -> preferences.putInt(item.value, myApplication, "CROSSING_PARAM_SEX")
                    // Types 4 and 5 are ranges: value holds the minimum and value2 the maximum.
                    // For example, an item with value 20 and value2 30 stores MIN_AGE 20 and
                    // MAX_AGE 30.
                    4 -> {
                        preferences.putInt(item.value, myApplication, "CROSSING_PARAM_MIN_AGE")
                        preferences.putInt(
                            item.value2,
                            myApplication,
                            "CROSSING_PARAM_MAX_AGE"
                        )
                    }
                    5 -> {
                        preferences.putInt(item.value, myApplication, "CROSSING_PARAM_MIN_HEIGHT")
                        preferences.putInt(
                            item.value2,
                            myApplication,
                            "CROSSING_PARAM_MAX_HEIGHT"
                        )
                    }
                    6 -> preferences.putInt(item.value, myApplication, "CROSSING_PARAM_PROF1")
                    7 -> preferences.putInt(item.value, myApplication, "CROSSING_PARAM_PROF2")
                    8 -> preferences.putInt(item.value, myApplication, "CROSSING_PARAM_PROF3")
                    9 -> preferences.putInt(item.value, myApplication, "CROSSING_PARAM_PROF4")
                    10 -> preferences.putInt(
                        item.value,
                        myApplication,
                        "CROSSING_PARAM_ATTACHMENT"
                    )
                    // Types 11 and 13 store stringValue rather than value.
                    11 -> preferences.putString(myApplication, "CROSSING_WORD", item.stringValue)
                    12 -> preferences.putInt(
                        item.value,
                        myApplication,
                        "CROSSING_SEND_MESSAGE_FLAG"
                    )
                    13 -> preferences.putString(
                        myApplication,
                        "CROSSING_MESSAGE",
                        item.stringValue
                    )
                }
            }
            // The result is posted only after every item has been written.
            helper.postValue(ResultEvent(ModifyUserResult()))
        } else if (result.isNotEmpty() && result[0] == "FAILED") {
            helper.postValue(ErrorEvent(ErrorState(result.getOrElse(1) { myApplication.getString(R.string.error_common) }, false)))
        } else {
            helper.postValue(ErrorEvent(ErrorState(myApplication.getString(R.string.error_common), false)))
        }
    }.onFailure { t ->
        Logger.error(
            "onFailure ",
            t.message,
            "t0 crossingRegistSettings"
        )
        helper.postValue(ErrorEvent(ErrorState(myApplication.getString(R.string.error_network), false)))
    }
}
