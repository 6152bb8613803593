package app.ui

import android.content.Context
import net.melvodex.R

/** Date texts of the message screens; the server sends "yyyy-MM-dd HH:mm:ss". */
object DateTimeUtil {
    /** The six parts year, month, day, hour, minute, second; any other form gives fewer parts. */
    @JvmStatic
    fun split(dateTime: String): List<String> = dateTime.trim().split('-', ' ', ':').filter { it.isNotEmpty() }

    /** "M/d HH:mm"-style label (label_msg_datetime); a text that does not split into six parts is shown as is. */
    @JvmStatic
    fun formatTime(context: Context, dateTime: String): String {
        val parts = split(dateTime)
        if (parts.size != 6 || parts.subList(1, 4).any { it.toIntOrNull() == null }) return dateTime
        return context.getString(R.string.label_msg_datetime, parts[1].toInt(), parts[2].toInt(), parts[3].toInt(), parts[4])
    }
}
