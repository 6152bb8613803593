package app.dto

/**
 * One crossing-setting row (types 1-13). value2 is the upper bound of a range (types 4 and 5),
 * stringValue the text of types 11 and 13.
 */
class CrossingItem(
    @JvmField val type: Int,
    @JvmField var value: Int = 0,
    @JvmField var value2: Int = 0,
    @JvmField var stringValue: String = ""
)
