package util

import java.util.Locale

/**
 * Reply parsing for the plain-text API. A flat reply is TAB-separated fields; a list reply is
 * rows separated by "\n", each row TAB-separated. A literal "||" inside a field is a line break.
 */
object ReplyParser {
    /** Flat reply: fields split on TAB, "||" turned into "\n" in each. */
    @JvmStatic
    fun parseList(body: String?): MutableList<String> {
        val fields = mutableListOf<String>()
        if (body == null) return fields
        // Empty fields are kept, so "a\t\tb" gives ["a", "", "b"]. An empty body gives one empty
        // field, not an empty list.
        body.split("\t").forEach { splitInto(it, "||", "\n", fields) }
        return fields
    }

    /** List reply: one entry per non-empty row; an empty body gives an empty list. */
    @JvmStatic
    fun parseRows(body: String?): MutableList<MutableList<String>> {
        val rows = mutableListOf<MutableList<String>>()
        if (body == null) return rows
        body.split("\n").forEach { line ->
            val row = line.removeSuffix("\r")
            // The "\r" is cut before the emptiness check. CRLF replies then read like LF ones, and
            // a trailing newline adds no row.
            if (row.isNotEmpty()) rows.add(parseList(row))
        }
        return rows
    }

    /** Adds the piece to the list with every `old` replaced by `new`. */
    @JvmStatic
    fun splitInto(piece: String, old: String, new: String, list: MutableList<String>) {
        list.add(piece.replace(old, new))
    }

    /** Digits only (so toInt/toLong can read it). */
    @JvmStatic
    fun isNumeric(value: String?): Boolean = !value.isNullOrEmpty() && value.all { it in '0'..'9' }

    /**
     * A value of only spaces or tabs counts as missing, just like null and "".
     */
    @JvmStatic
    fun isValidValue(value: String?): Boolean = !value.isNullOrBlank()

    @JvmStatic
    fun nullToEmpty(value: String?): String = value ?: ""

    /** "yyyy-MM-dd HH:mm:ss" into its six parts: year, month, day, hour, minute, second. */
    @JvmStatic
    fun splitDate(dateTime: String?): List<String> = dateTime?.split("-", " ", ":") ?: emptyList()

    /** The device's language code, sent as `language`. */
    @JvmStatic
    fun language(): String = Locale.getDefault().language
}
