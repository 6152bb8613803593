package app.dialogs

import java.io.Serializable

/** The rows SerializedListDialog lists (code to label, in order) and the selected position. */
class SerializableMap(@JvmField val map: Map<Int, String>, @JvmField val selected: Int = 0) : Serializable
