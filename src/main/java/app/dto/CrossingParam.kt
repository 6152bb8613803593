package app.dto

import android.content.Context
import net.melvodex.R
import profile.ProfileOptions

/**
 * One condition of the crossing settings (CrossingSettingFragment rows, picked in
 * CrossingParamListFragment). The order is fixed: FragmentResultHandler dispatches the picked value by
 * ordinal. items() lists the choices so that a choice's position is the value stored (ages add
 * 17, heights 129; 0 = none).
 */
enum class CrossingParam {
    /**
     * Append new entries at the end: inserting one shifts the ordinals the picked value is
     * dispatched by.
     */
    NOTICE, SEX, MIN_AGE, MAX_AGE, AREA, MIN_HEIGHT, MAX_HEIGHT, PARAM1, PARAM2, PARAM3, PARAM4, ATTACHMENT, WORD,
    SEND_MESSAGE_FLAG, MESSAGE;

    fun title(context: Context): String = context.getString(
        when (this) {
            NOTICE -> R.string.text_crossing_notice
            SEX -> R.string.text_sex
            MIN_AGE, MAX_AGE -> R.string.text_age
            AREA -> R.string.text_area
            MIN_HEIGHT, MAX_HEIGHT -> R.string.text_height
            PARAM1 -> R.string.text_profile_param1
            PARAM2 -> R.string.text_profile_param2
            PARAM3 -> R.string.text_profile_param3
            PARAM4 -> R.string.text_profile_param4
            ATTACHMENT -> R.string.text_search_attachment
            WORD -> R.string.text_search_word
            SEND_MESSAGE_FLAG -> R.string.text_crossing_send_message
            MESSAGE -> R.string.text_crossing_message
        }
    )

    fun items(context: Context): List<String> = when (this) {
        // Both on/off rows pick from the same toggle list.
        NOTICE, SEND_MESSAGE_FLAG -> ProfileOptions.toggleStates.values.toList()
        SEX -> ProfileOptions.genderFilters.values.toList()
        MIN_AGE, MAX_AGE -> listOf(context.getString(R.string.text_no_specified)) +
            (18..99).map { context.getString(R.string.text_age_value, it) }
        AREA -> ProfileOptions.distanceFilters.values.toList()
        // Heights start at 130 here, one below BbsParam, so the same position stands for a
        // different height in the two lists: position 1 is 130 cm.
        MIN_HEIGHT, MAX_HEIGHT -> listOf(context.getString(R.string.text_no_specified)) +
            (130..220).map { "${it}cm" }
        PARAM1 -> ProfileOptions.occupationFilters.values.toList()
        PARAM2 -> ProfileOptions.incomeFilters.values.toList()
        PARAM3 -> ProfileOptions.bloodTypeFilters.values.toList()
        PARAM4 -> ProfileOptions.zodiacFilters.values.toList()
        ATTACHMENT -> ProfileOptions.mediaFilters.values.toList()
        // Free-text rows offer no list.
        WORD, MESSAGE -> emptyList()
    }
}
