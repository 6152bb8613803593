/*
 * Runs the app's start-up handshake with a server. reset() launches a chain of suspend steps in
 * viewModelScope; each step calls one ApiClient endpoint, splits the reply with
 * ReplyParser.parseList and checks its shape. A step returns true to let the chain go on.
 * Otherwise it posts a ResultEvent carrying userState, or an ErrorEvent with the common or network
 * message, to statusLiveData and returns false, ending the chain. The steps share userState and
 * uid, which is mirrored in preferences under "UID". The order is: version, review, reject and
 * start-up inspection checks, activation only without a uid, authentication, then a final user
 * inspection.
 */
package app.sync

import android.app.Application
import android.os.Build
import android.provider.Settings
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import net.melvodex.R
import kotlinx.coroutines.launch
import app.dto.CheckedState
import app.dto.ErrorEvent
import app.dto.ErrorState
import app.dto.Idle
import app.dto.ResultEvent
import app.dto.StartupPayload
import app.api.ApiClient
import util.ReplyParser
import util.Logger
import util.PrefsHelper

/**
 * Uses the Application, not an Activity, for the content resolver, package name, string resources
 * and preference reads, so every step can run from viewModelScope without holding a screen.
 */
class AuthViewModel(myApplication: Application): AndroidViewModel(myApplication) {
    private val application = myApplication
    val repository: ApiClient = ApiClient.create()
    val storage: PrefsHelper = PrefsHelper(8)

    /**
     * The single channel for every outcome the UI sees. It holds Idle when a run starts, a
     * ResultEvent(userState) when a step stops on a server-given state or the whole chain
     * succeeds, and an ErrorEvent otherwise. It is assigned through value, which LiveData allows
     * only on the main thread, so these suspend functions must resume there; the viewModelScope
     * used in reset runs on the main dispatcher.
     */
    val statusLiveData: MutableLiveData<CheckedState> = MutableLiveData()

    /**
     * Collects flags from the steps of one run. reset swaps in a fresh StartupPayload before each
     * run, so flags from an earlier run do not carry over.
     */
    var userState = StartupPayload()

    /**
     * Read from preferences once, at construction. activate and authenticate's MISSING branch
     * write it back together with the "UID" key. An empty value is what makes reset call activate.
     */
    var uid = PrefsHelper.getString(myApplication, "UID")

    /**
     * Registers this device and keeps the uid the server returns. The request carries the
     * language, the fixed country "JP", device and app identifiers, and the stored advertising and
     * attribution values. Returns true only for the two reply shapes below; any other reply or any
     * exception posts an error and returns false.
     */
    suspend fun activate(): Boolean {
        val result = runCatching {
            val language = ReplyParser.language()
            val osVersion = Build.VERSION.RELEASE
            val appCd = application.packageName
            // orEmpty turns a null ANDROID_ID or http.agent into an empty string, so the request
            // gets a value instead of null; the other steps do the same.
            val identificationId = Settings.Secure.getString(application.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()
            val userAgent = System.getProperty("http.agent").orEmpty()
            val advertisingId = PrefsHelper.getString(application, "ADVERTISING_ID")
            val appsflyerId = PrefsHelper.getString(application, "APPSFLYER_UID")
            val mediaSource = PrefsHelper.getString(application, "APPSFLYER_MEDIA_SOURCE")
            val campaign = PrefsHelper.getString(application, "APPSFLYER_CAMPAIGN")
            repository.api.activateUser(language, "JP", 1, osVersion, appCd, identificationId, userAgent, advertisingId, appsflyerId, mediaSource, campaign)
        }
        when {
            result.isSuccess -> {
                val response = result.getOrThrow()
                // This inner result shadows the Result from runCatching, so from here on result
                // means the list of parsed reply fields.
                val result = ReplyParser.parseList(response.body())
                when {
                    // New user: exactly two fields and a second field that isValidValue accepts.
                    // For ["SUCCESS", "abc"] the uid "abc" is stored and USER_REGIST_CD is set to
                    // 0, which leaves isRegistered unset when reset reads it.
                    result.size == 2 && result[0] == "SUCCESS" && ReplyParser.isValidValue(result[1]) -> {
                        uid = result[1]
                        PrefsHelper.putString(application, "UID", uid)
                        PrefsHelper.putInt(0, application, "USER_REGIST_CD")

                        return true
                    }
                    // Returning device: four fields with "PREVIOUS_ID" second; the first field is
                    // not compared. For ["SUCCESS", "PREVIOUS_ID", "abc", "1"] the uid becomes
                    // "abc" and USER_REGIST_CD becomes 2. Any other valid last field gives 1.
                    result.size == 4 && result[1] == "PREVIOUS_ID" && ReplyParser.isValidValue(result[2]) && ReplyParser.isValidValue(result[3]) -> {
                        uid = result[2]
                        PrefsHelper.putString(application, "UID", uid)
                        if (result[3] == "1")
                            PrefsHelper.putInt(2, application, "USER_REGIST_CD")
                        else
                            PrefsHelper.putInt(1, application, "USER_REGIST_CD")
                        // Set here directly as well. reset also sets it afterwards, from the
                        // nonzero USER_REGIST_CD just written.
                        userState.isRegistered = true

                        return true
                    }
                    else -> statusLiveData.value = ErrorEvent(ErrorState(application.getString(R.string.error_common), false))
                }
            }
            // The whole request block runs inside runCatching, so exceptions thrown while building
            // it, such as from preference reads, also land here and get the network message.
            result.isFailure -> {
                val error = result.exceptionOrNull()

                if (error != null) {
                    Logger.error("onFailure ", error.message, AuthViewModel::class.java.simpleName + " activate")

                    statusLiveData.value = ErrorEvent(ErrorState(application.getString(R.string.error_network), false))
                } else
                    statusLiveData.value = ErrorEvent(ErrorState(application.getString(R.string.error_common), false))
            }
            else -> statusLiveData.value = ErrorEvent(ErrorState(application.getString(R.string.error_common), false))
        }

        return false
    }

    /**
     * Signs in with the stored uid and saves the one-time key from the reply. It reads UID from
     * preferences, not from the uid field; after activate both hold the same value because they
     * are written together. Returns true only when the reply starts with SUCCESS and has a second
     * field.
     */
    suspend fun authenticate(): Boolean {
        val result = runCatching {
            val storedUid = ReplyParser.nullToEmpty(PrefsHelper.getString(application, "UID"))
            val latitude = PrefsHelper.getString(application, "USER_LATITUDE")
            val longitude = PrefsHelper.getString(application, "USER_LONGITUDE")
            val language = ReplyParser.language()
            val identificationId = Settings.Secure.getString(application.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()
            val userAgent = System.getProperty("http.agent").orEmpty()
            val osVersion = Build.VERSION.RELEASE
            val appCd = application.packageName
            val version = "1.0.0.0"
            val advertisingId = PrefsHelper.getString(application, "ADVERTISING_ID")
            val appsflyerId = PrefsHelper.getString(application, "APPSFLYER_UID")
            val mediaSource = PrefsHelper.getString(application, "APPSFLYER_MEDIA_SOURCE")
            val campaign = PrefsHelper.getString(application, "APPSFLYER_CAMPAIGN")
            // The version, a fixed string declared after the app code, goes sixth in the arguments,
            // before the user agent.
            repository.api.initUser(storedUid, latitude, longitude, language, identificationId, version, userAgent, osVersion, appCd, advertisingId, appsflyerId, mediaSource, campaign)
        }
        when {
            result.isSuccess -> {
                val response = result.getOrThrow()
                val result = ReplyParser.parseList(response.body())
                // For ["SUCCESS", "k", "a", "5"] the key "k" is stored and loginBonus becomes "5";
                // the third field is never read. A lone ["SUCCESS"] skips this block, fails the
                // MISSING test below and posts the common error.
                if (result.isNotEmpty() && result[0] == "SUCCESS") {
                    if (result.getOrNull(1) != null) {
                        val onetimeCode = result[1]
                        PrefsHelper.putString(application, "ONETIME_KEY", onetimeCode)

                        if (result.getOrNull(3) != null)
                            userState.loginBonus = result[3]

                        return true
                    }
                }
                // On MISSING, the stored and in-memory uid are both cleared, so the next reset run
                // calls activate again. The ResultEvent with isMissing ends this run, because the
                // method then returns false.
                if (result.isNotEmpty() && result[0] == "MISSING") {
                    PrefsHelper.putString(application, "UID", "")
                    uid = ""
                    userState.isMissing = true
                    statusLiveData.value = ResultEvent(userState)
                } else
                    statusLiveData.value = ErrorEvent(ErrorState(application.getString(R.string.error_common), false))
            }
            result.isFailure -> {
                val error = result.exceptionOrNull()
                if (error != null) {
                    Logger.error("onFailure ", error.message, AuthViewModel::class.java.simpleName + " authentication")

                    statusLiveData.value = ErrorEvent(ErrorState(application.getString(R.string.error_network), false))
                } else
                    statusLiveData.value = ErrorEvent(ErrorState(application.getString(R.string.error_common), false))
            }
            else -> statusLiveData.value = ErrorEvent(ErrorState(application.getString(R.string.error_common), false))
        }

        return false
    }

    /**
     * Returns true only when the server offers no update. A SUCCESS reply with a non-empty second
     * field counts as an update: the URL and an optional message are stored and a ResultEvent is
     * posted. The method then falls through to return false, which halts start-up.
     */
    suspend fun checkVersion(): Boolean {
        val result = runCatching {
            repository.api.checkVersion()
        }
        when {
            result.isSuccess -> {
                val response = result.getOrThrow()
                val result = ReplyParser.parseList(response.body())
                when {
                    result.size >= 2 && result[0] == "SUCCESS" && result[1].isNotEmpty() -> {
                        userState.hasUpdate = true
                        userState.updateUrl = result[1]

                        // The message is read only when there are exactly three fields. With a
                        // fourth field, no message is stored even if the third is set.
                        if (result.size == 3 && result[2].isNotEmpty())
                            userState.updateMessage = result[2]

                        statusLiveData.value = ResultEvent(userState)
                    }
                    // Reached for ["SUCCESS"] or ["SUCCESS", ""]: no update, so start-up goes on.
                    result.isNotEmpty() && result[0] == "SUCCESS" -> return true
                    else -> statusLiveData.value = ErrorEvent(ErrorState(application.getString(R.string.error_common), false))
                }
            }
            result.isFailure -> {
                val error = result.exceptionOrNull()
                if (error != null) {
                    Logger.error("onFailure ", error.message, AuthViewModel::class.java.simpleName + " checkVersion")

                    statusLiveData.value = ErrorEvent(ErrorState(application.getString(R.string.error_network), false))
                } else
                    statusLiveData.value = ErrorEvent(ErrorState(application.getString(R.string.error_common), false))
            }
            else -> statusLiveData.value = ErrorEvent(ErrorState(application.getString(R.string.error_common), false))
        }

        return false
    }

    /**
     * Accepts only exactly two fields that start with SUCCESS. A second field of "1" sets
     * isReject; any other value leaves the flag unchanged. Both cases return true, so the flag
     * does not stop the chain and stays in userState for whoever reads it.
     */
    suspend fun getIsReject(): Boolean {
        val result = runCatching {
            repository.api.isRejected()
        }
        when {
            result.isSuccess -> {
                val response = result.getOrThrow()
                val result = ReplyParser.parseList(response.body())
                when {
                    result.size == 2 && result[0] == "SUCCESS" && result[1] == "1" -> {
                        userState.isReject = true
                        return true
                    }
                    result.size == 2 && result[0] == "SUCCESS" -> {
                        return true
                    }
                    else -> {
                        statusLiveData.value = ErrorEvent(ErrorState(application.getString(R.string.error_common), false))
                    }
                }
            }
            result.isFailure -> {
                val error = result.exceptionOrNull()
                if (error != null) {
                    Logger.error("onFailure ", error.message, AuthViewModel::class.java.simpleName + " getIsReject")

                    statusLiveData.value = ErrorEvent(ErrorState(application.getString(R.string.error_network), false))
                } else
                    statusLiveData.value = ErrorEvent(ErrorState(application.getString(R.string.error_common), false))
            }
            else -> statusLiveData.value = ErrorEvent(ErrorState(application.getString(R.string.error_common), false))
        }

        return false
    }

    suspend fun getIsReview(): Boolean {
        val result = runCatching {
            val packageName = application.packageName
            repository.api.getHomeAndroid("1.0.0.0", packageName)
        }
        when {
            result.isSuccess -> {
                val response = result.getOrThrow()
                val result = ReplyParser.parseList(response.body())
                when {
                    result.size == 2 && result[0] == "SUCCESS" && result[1] == "0" -> {
                        userState.isReview = true
                        return true
                    }
                    result.size == 2 && result[0] == "SUCCESS" -> {
                        return true
                    }
                    else -> {
                        statusLiveData.value = ErrorEvent(ErrorState(application.getString(R.string.error_common), false))
                    }
                }
            }
            result.isFailure -> {
                val error = result.exceptionOrNull()
                if (error != null) {
                    Logger.error("onFailure ", error.message, AuthViewModel::class.java.simpleName + " getIsReview")

                    statusLiveData.value = ErrorEvent(ErrorState(application.getString(R.string.error_network), false))
                } else
                    statusLiveData.value = ErrorEvent(ErrorState(application.getString(R.string.error_common), false))
            }
            else -> statusLiveData.value = ErrorEvent(ErrorState(application.getString(R.string.error_common), false))
        }

        return false
    }

    /**
     * The last step of the chain. It uses the in-memory uid, which by now is the value loaded at
     * construction or the one activate stored. The second reply field is copied into inspectCd:
     * "0" returns true, so reset posts the finished state; "1" to "3" post the state here and
     * stop. Any other code, a non-SUCCESS reply or fewer than two fields posts the common error.
     * Extra fields are ignored, so ["SUCCESS", "0", "x"] passes.
     */
    suspend fun checkUserStatus(): Boolean {
        val result = runCatching {
            val currentUid = uid
            val identificationId = Settings.Secure.getString(application.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()
            val appCd = application.packageName
            val userAgent = System.getProperty("http.agent").orEmpty()
            val advertisingId = PrefsHelper.getString(application, "ADVERTISING_ID")
            repository.api.initInspect(currentUid, identificationId, 1, appCd, userAgent, advertisingId)
        }
        when {
            result.isSuccess -> {
                val response = result.getOrThrow()
                val result = ReplyParser.parseList(response.body())

                if (result.size >= 2 && result[0] == "SUCCESS") {
                    when (result[1]) {
                        "0" -> {
                            userState.inspectCd = 0
                            return true
                        }
                        "1" -> {
                            userState.inspectCd = 1
                            statusLiveData.value = ResultEvent(userState)
                        }
                        "2" -> {
                            userState.inspectCd = 2
                            statusLiveData.value = ResultEvent(userState)
                        }
                        "3" -> {
                            userState.inspectCd = 3
                            statusLiveData.value = ResultEvent(userState)
                        }
                        else -> {
                            statusLiveData.value = ErrorEvent(ErrorState(application.getString(R.string.error_common), false))
                        }
                    }
                } else {
                    statusLiveData.value = ErrorEvent(ErrorState(application.getString(R.string.error_common), false))
                }
            }
            result.isFailure -> {
                val error = result.exceptionOrNull()
                if (error != null) {
                    statusLiveData.value = ErrorEvent(ErrorState(application.getString(R.string.error_network), false))
                } else
                    statusLiveData.value = ErrorEvent(ErrorState(application.getString(R.string.error_common), false))
            }
            else -> {
                statusLiveData.value = ErrorEvent(ErrorState(application.getString(R.string.error_common), false))
            }
        }

        return false
    }

    /**
     * Handles the reply the same way as checkUserStatus, but runs before any uid is used, so the
     * request carries only device and app identifiers. It must get code "0" before activation or
     * authentication can run.
     */
    suspend fun inspectStartUp(): Boolean {
        val result = runCatching {
            val identificationId = Settings.Secure.getString(application.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()
            val appCd = application.packageName
            val userAgent = System.getProperty("http.agent").orEmpty()
            val advertisingId = PrefsHelper.getString(application, "ADVERTISING_ID")
            repository.api.inspectStartUp(identificationId, 1, appCd, userAgent, advertisingId)
        }
        when {
            result.isSuccess -> {
                val response = result.getOrThrow()
                val result = ReplyParser.parseList(response.body())

                if (result.size >= 2 && result[0] == "SUCCESS") {
                    when (result[1]) {
                        "0" -> {
                            userState.inspectCd = 0
                            return true
                        }
                        "1" -> {
                            userState.inspectCd = 1
                            statusLiveData.value = ResultEvent(userState)
                        }
                        "2" -> {
                            userState.inspectCd = 2
                            statusLiveData.value = ResultEvent(userState)
                        }
                        "3" -> {
                            userState.inspectCd = 3
                            statusLiveData.value = ResultEvent(userState)
                        }
                        else -> {
                            statusLiveData.value = ErrorEvent(ErrorState(application.getString(R.string.error_common), false))
                        }
                    }
                } else {
                    statusLiveData.value = ErrorEvent(ErrorState(application.getString(R.string.error_common), false))
                }
            }
            result.isFailure -> {
                val error = result.exceptionOrNull()
                if (error != null) {
                    Logger.error("onFailure ", error.message, AuthViewModel::class.java.simpleName + " inspectStartUp")

                    statusLiveData.value = ErrorEvent(ErrorState(application.getString(R.string.error_network), false))
                } else
                    statusLiveData.value = ErrorEvent(ErrorState(application.getString(R.string.error_common), false))
            }
            else -> {
                statusLiveData.value = ErrorEvent(ErrorState(application.getString(R.string.error_common), false))
            }
        }

        return false
    }

    /**
     * Starts a fresh start-up run. Each call launches a new coroutine without cancelling an
     * earlier one, so two quick calls run two chains over the same userState and uid.
     */
    fun reset() {
        userState = StartupPayload()

        // Set before launch, so Idle is the first value observers see for this run.
        statusLiveData.value = Idle

        // Each step posts its own state and returns false when the startup flow has to stop.
        viewModelScope.launch {
            if (!checkVersion()) return@launch
            if (!getIsReview()) return@launch
            if (!getIsReject()) return@launch
            if (!inspectStartUp()) return@launch
            // Activation runs only when no uid is stored. With a stored uid, the USER_REGIST_CD
            // saved by an earlier run decides registration on the next line.
            if (uid.isEmpty() && !activate()) return@launch
            // A nonzero registration code marks the user as registered (an account the server
            // knows), so start-up goes on to the main screen rather than the sign-up form.
            if (PrefsHelper.getInt(application, "USER_REGIST_CD") != 0) userState.isRegistered = true
            // authenticate reads the uid that activate just stored; a MISSING reply clears it and
            // stops the run here.
            if (!authenticate()) return@launch
            // The only place a ResultEvent is posted after every step has passed; any step that
            // returned false has already posted its own state.
            if (checkUserStatus()) statusLiveData.value = ResultEvent(userState)
        }
    }
}
