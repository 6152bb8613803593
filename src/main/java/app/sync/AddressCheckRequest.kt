/*
 * Fetches the cities of a prefecture code and posts either a Cities result or an ErrorEvent to
 * stateLiveData. A bad reply uses the common error text, and a thrown exception uses the network
 * error text.
 */
package app.sync

import util.Logger
import util.ReplyParser
import net.melvodex.R
import app.dto.Cities
import app.dto.ErrorEvent
import app.dto.ErrorState
import app.dto.CheckedState
import app.dto.ResultEvent

suspend fun CitiesViewModel.AddressCheckRequest(prefectureCd: Int) {
    val result = runCatching {
        repository.api.getCities(prefectureCd)
    }
    result.onSuccess {
        val table = ReplyParser.parseRows(it.body())
        var addressState: CheckedState
        // Only the first cell of the first row is checked for the FAILED marker.
        if (table.isNotEmpty() && table.get(0)[0] != "FAILED") {
            // Keys are row indexes in reply order, so rows [["A"],["B"]] give {0:"A", 1:"B"}.
            val stringMap: MutableMap<Int, String> = LinkedHashMap()
            for (i in table.indices) {
                stringMap.put(i, table.get(i)[0])
            }
            addressState = ResultEvent(Cities(stringMap))
        } else {
            val string = myApplication.getString(R.string.error_common)
            addressState = ErrorEvent(ErrorState(string, false))
        }
        stateLiveData.postValue(addressState)
    }
    result.onFailure {
        val simpleName = "v"
        Logger.log(simpleName + " checkAddress", it.message)
        val string = myApplication.getString(R.string.error_network)
        stateLiveData.postValue(ErrorEvent(ErrorState(string, false)))
    }
}
