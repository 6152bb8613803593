package app.ui

import android.content.Context
import android.net.Uri
import java.io.File

/**
 * Copies a picked content Uri into the app's cache so the upload can send it as a file part.
 * read() returns false when the Uri cannot be opened; on success result holds the copy's path.
 * kind is kept as the callers give it (5 = attachment copy).
 */
class UriFileReader(@JvmField val kind: Int) {
    @JvmField
    var result: String = ""

    fun read(uri: Uri, context: Context): Boolean {
        return try {
            val input = context.contentResolver.openInputStream(uri) ?: return false
            // Only the part after the last '/' is kept, and a missing or blank segment becomes
            // "attachment".
            val name = uri.lastPathSegment?.substringAfterLast('/')?.ifBlank { null } ?: "attachment"
            // The time prefix keeps copies of the same name made at different milliseconds apart,
            // for example <millis>_photo.jpg.
            val file = File(context.cacheDir, "${System.currentTimeMillis()}_$name")
            input.use { source -> file.outputStream().use { source.copyTo(it) } }
            result = file.absolutePath
            true
        } catch (e: Exception) {
            false
        }
    }
}
