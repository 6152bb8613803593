/*
 * Fetches the visit logs for a key using the stored one-time key and turns the reply into either
 * an error event or a list of UserProfile rows. The request runs inside runCatching. If it throws,
 * the exception is logged and a network error is posted to loadingLiveData. A successful reply is
 * split into rows by ReplyParser. If the first row starts with "FAILED", the reply is reported as
 * an error and no rows are converted.
 */
package app.sync

import util.ReplyParser
import net.melvodex.R
import app.dto.EmptyEvent
import app.dto.ErrorEvent
import app.dto.ErrorState
import app.dto.UserProfile
import util.PrefsHelper
import util.Logger

class FootprintLoader(
    private val owner: DetailViewModel,
    private val key: String
) {
    suspend fun invoke() {
        val result = runCatching {
            val oneTimeKey = PrefsHelper.getString(owner.myApplication, "ONETIME_KEY")
            owner.repository.api.getVisitLogs(oneTimeKey, key)
        }

        if (result.isSuccess) {
            val body = result.getOrThrow().body()
            val values = ReplyParser.parseRows(body)
            if (values.isNotEmpty() && (values[0] as List<*>)[0] == "FAILED") {
                // A FAILED row may carry a message in its second cell; without one, the common
                // error string is shown.
                val message = (values[0] as List<*>).getOrElse(1) { owner.myApplication.getString(R.string.error_common) } as String
                owner.loadingLiveData.postValue(ErrorEvent(app.dto.ErrorState(message, false)))
            } else {
                // An empty row list also reaches this branch, so an empty list is posted and then
                // followed by EmptyEvent.
                val list = ArrayList<UserProfile>()
                for (element in values) {
                    val v = element as List<*>
                    // A non-numeric cell 0 or cell 7 becomes 0, and cell 9 is read only when the
                    // row has more than nine cells. Cell 10 feeds two fields: "2.5" gives 2.5 and
                    // "", while "near" gives 0.0 and "near".
                    list.add(UserProfile(
                        if (ReplyParser.isNumeric(v[0] as String)) (v[0] as String).toInt() else 0,
                        if (v.size > 9 && ReplyParser.isNumeric(v[9] as String)) (v[9] as String).toInt() else 0,
                        v[1] as String, "",
                        if (ReplyParser.isNumeric(v[7] as String)) (v[7] as String).toInt() else 0,
                        v[5] as String,
                        v[4] as String,
                        v[6] as String, "", "",
                        v[2] as String, -1, -1, -1, -1, -1, false, false, false,
                        if ((v[10] as String).toDoubleOrNull() != null) (v[10] as String).toDouble() else 0.0,
                        if ((v[10] as String).toDoubleOrNull() != null) "" else v[10] as String,
                        v[3] as String, "", "", "", "", "", 0, 0
                    ))
                }
                owner.photoLiveData.postValue(list)
                owner.loadingLiveData.postValue(EmptyEvent)
            }
        }

        result.exceptionOrNull()?.let {
            Logger.error("onFailure: ", it.message, "M1" + " getFootprints")
            val generic = owner.myApplication.getString(R.string.error_network)
            owner.loadingLiveData.postValue(ErrorEvent(app.dto.ErrorState(generic, false)))
        }
    }
}
