package app.dto

import java.io.Serializable

/** Arguments of a pick-one dialog: the options by code, and the code selected now. */
class SelectionList(@JvmField val options: Map<Int, String>, @JvmField val selected: Int) : Serializable
