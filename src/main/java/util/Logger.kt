package util

import android.util.Log

/** Error logging for the loaders: a tag naming the call, and the failure text. */
object Logger {
    @JvmStatic
    fun error(prefix: String, message: String?, tag: String) {
        // prefix and message are joined with no separator; a null message prints as "null".
        Log.e(tag, prefix + message)
    }

    @JvmStatic
    fun log(tag: String, message: String?) {
        // Also logged at error level; a null message logs as empty text.
        Log.e(tag, message.orEmpty())
    }
}
