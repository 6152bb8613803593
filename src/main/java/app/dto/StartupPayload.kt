package app.dto

/**
 * What the start-up checks found (AuthViewModel.reset). inspectCd is the inspection code (0 = none),
 * loginBonus the login-bonus text from users/init.
 */
class StartupPayload {
    /**
     * Every flag starts false and every text starts empty, so a check that sets nothing leaves its
     * field reading as not found.
     */
    @JvmField var isMissing: Boolean = false
    @JvmField var inspectCd: Int = 0
    @JvmField var hasUpdate: Boolean = false
    @JvmField var updateUrl: String = ""
    @JvmField var updateMessage: String = ""
    @JvmField var isRegistered: Boolean = false
    @JvmField var loginBonus: String = ""
    @JvmField var isReview: Boolean = false
    @JvmField var isReject: Boolean = false
}
