package app.ui

/**
 * Splits a server date-time "yyyy-MM-dd HH:mm:ss" into its six parts (year, month, day, hour,
 * minute, second). Text of another shape gives fewer or more parts, which callers check.
 */
object DateTimeUtil {
    @JvmStatic
    fun split(dateTime: String): List<String> = dateTime.trim().split("-", " ", ":")
}
