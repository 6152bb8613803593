package app.sync

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PrefetchJob(
    private val owner: PushTokenViewModel
) {
    /**
     * Runs CampaignBannerFetcher, then NewsWindowFetcher, on the IO dispatcher.
     */
    suspend fun invoke() =
        withContext(Dispatchers.IO) { CampaignBannerFetcher(owner).fetch(); NewsWindowFetcher(owner).fetch() }
}
