package app.intent

import android.net.Uri
import android.view.InputEvent
import app.intent.d_2

/**
 * Suspends until the wrapped call finishes registering the source.
 */
suspend fun d_2.registerSource(uri: Uri, event: InputEvent) {
    a.c(uri, event)
}
