package app.dto

/**
 * What the start-up checks found (AuthViewModel.reset). status is the inspection code (0 = none),
 * token the login-bonus text from users/init.
 */
class StartupPayload {
    @JvmField var isMissing: Boolean = false
    @JvmField var status: Int = 0
    @JvmField var hasUpdate: Boolean = false
    @JvmField var updateUrl: String = ""
    @JvmField var updateMessage: String = ""
    @JvmField var isRegistered: Boolean = false
    @JvmField var token: String = ""
    @JvmField var isReview: Boolean = false
    @JvmField var isReject: Boolean = false
}
