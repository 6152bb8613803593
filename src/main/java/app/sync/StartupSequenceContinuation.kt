package app.sync

import android.content.Context
import android.provider.Settings
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import app.dto.ResultEvent
import util.Logger
import util.PrefsHelper

internal suspend fun AuthViewModel.startupSequence() {
  try {
    // The ID is stored only when ad tracking is not limited; any stored value is otherwise kept as
    // is.
    val info = AdvertisingIdClient.getAdvertisingIdInfo(myApplication)
    if (!info.isLimitAdTrackingEnabled) {
      info.id?.let { PrefsHelper.putString(myApplication, "ADVERTISING_ID", it) }
    }
  } catch (e: GooglePlayServicesNotAvailableException) {
    Logger.log("StartupSequence", "AdId Exception: " + e.message)
  }
  val context: Context = myApplication
  val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
  Logger.log("StartupSequence", "Android ID: " + (androidId ?: ""))
  Logger.log("StartupSequence", "Agent: " + System.getProperty("http.agent"))

  // An empty uid means first run: default coordinates are seeded once, then start-up inspection
  // and activation must both succeed.
  if (uid.isEmpty()) {
    if (!PrefsHelper.contains(myApplication, "USER_LATITUDE")) {
      PrefsHelper.putString(myApplication, "USER_LATITUDE", "0.0")
      PrefsHelper.putString(myApplication, "USER_LONGITUDE", "0.0")
    }
    if (!inspectStartUp() || !activate()) return
  }
  val regCode = PrefsHelper.getInt(myApplication, "USER_REGIST_CD")
  // A nonzero registration code marks the user as registered before status checks and
  // authentication.
  if (regCode != 0) {
    userState.isSuccess = true
    if (!checkUserStatus() || !authenticate()) return
  }
  // The three checks run concurrently; the state is posted only if review, reject and profile all
  // return true.
  coroutineScope {
    val review = async { isReview() }
    val reject = async { isReject() }
    val profile = async { fetchProfile() }
    if (!review.await()) return@coroutineScope
    if (!reject.await()) return@coroutineScope
    if (profile.await()) {
      statusLiveData.postValue(ResultEvent(userState))
    }
  }
}
