/*
 * Runs the address-check request for one prefecture code on the IO dispatcher.
 */
package app.sync

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/* Dispatcher Loader Section */
suspend fun citiesLoaderCall(repository: CitiesViewModel, prefectureCd: Int): Unit = withContext(Dispatchers.IO) {
    repository.AddressCheckRequest(prefectureCd)
}
