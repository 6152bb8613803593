/*
 * Fetches a campaign banner URL using the stored one-time key and posts the result to
 * errorLiveData. The tab-separated body is split on "||" and newlines. Only a two-element reply
 * that starts with SUCCESS and holds a valid URL yields that URL; any other reply posts an empty
 * string. Thrown failures are only logged, and nothing is posted.
 */
package app.sync

import util.Logger
import android.text.TextUtils
import android.webkit.URLUtil
import util.PrefsHelper

class CampaignBannerFetcher(private val bannerStore: PushTokenViewModel) {

    suspend fun fetch() {
        runCatching {
            val uToken = PrefsHelper.getString(bannerStore.myApplication, "ONETIME_KEY")
            bannerStore.repository.api.getCampaignBanner(uToken)
        }.onSuccess { response ->
            var returnResult = ""
            response.body().also { resultString ->
                val resultList: ArrayList<String> = arrayListOf()
                if (!TextUtils.isEmpty(resultString) && resultString != null) {
                    resultString.split("\t").forEach { rowList ->
                        rowList.split("||", "\n").forEach {
                            resultList.add(it)
                        }
                    }
                }

                // For example, a body "SUCCESS||<url>" splits into exactly two elements, so the
                // URL is kept.
                if (resultList.size == 2 && resultList[0] == "SUCCESS" && URLUtil.isValidUrl(resultList[1])) {
                    returnResult = resultList[1]
                }
            }

            bannerStore.errorLiveData.postValue(returnResult)
        }.onFailure {
            Logger.log("${PushTokenViewModel::class.java.simpleName} getCampaignBanner", it.message)
        }
    }
}
