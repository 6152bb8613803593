package app.intent

import android.net.Uri
import app.intent.d_2

/**
 * Suspends until the wrapped call finishes registering the trigger.
 */
suspend fun d_2.registerTrigger(uri: Uri) {
    a.d(uri)
}
