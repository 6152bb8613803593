package app.dto

/**
 * One row of the settings and help lists: type picks what a tap does (ActionListAdapter), title is the
 * row's label, body the text shown with it (a help entry's body, or a setting's current value).
 */
class ActionEvent(
    @JvmField val type: Int,
    @JvmField val title: String,
    @JvmField val body: String = ""
)
