/*
 * Fills a profile edit screen and reacts to two request states, with kind choosing the handler for
 * every value an observer receives. Handler 0 takes a LoginUser and fills text fields and
 * spinners, mapping each stored number to a spinner position. Handler 1 follows a city lookup and
 * opens a picker dialog when it succeeds, and any other index follows the save request and reports
 * its outcome. Every handler writes into ProfileFragment and its binding. The state handlers
 * toggle the progress indicator on MainActivity, so the fragment must be attached to that activity
 * when values arrive.
 */
package app.ui

import android.widget.ArrayAdapter
import net.melvodex.R
import app.dto.CheckedState
import app.dto.Cities
import app.dto.ErrorEvent
import app.dto.Idle
import app.dto.LoginUser
import app.dto.ModifyUserResult
import app.dto.ResultEvent
import profile.ProfileOptions
import app.dialogs.SerializedListDialog
import app.dto.SelectionList
import dialog.ErrorDialog
import net.melvodex.view.ui.MainActivity

/**
 * Serves as an observer callback: invoke hands each event to a handler that casts it to the type
 * it expects, so pairing a kind with the wrong stream throws ClassCastException.
 */
class ProfileObserver(val fragment: ProfileFragment, val kind: Int) : Function1<Any?, Unit> {
    override operator fun invoke(event: Any?): Unit {
        when (kind) {
            0 -> onUser(event)
            1 -> onCitiesState(event)
            else -> onSaveState(event)
        }
    }
}

private inline fun ProfileObserver.onUser(event: Any?) {
    val user = event as LoginUser
    fragment.binding.nickname.setText(user.nickname)
    fragment.binding.address.text = user.address
    // The address is also kept on the fragment, not only shown in the view.
    fragment.address = user.address
    fragment.binding.gender.text = ProfileOptions.genders[user.sexCd]

    // Spinner positions start at 0, so year y sits at position y - 1930; the list holds the 81
    // years from 1930 to 2010.
    ArrayAdapter<Int>(
        fragment.requireContext(),
        android.R.layout.simple_spinner_item,
        (1930..2010).toList()
    ).apply {
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    }.run { fragment.binding.birthYear.adapter = this }
    ArrayAdapter<Int>(
        fragment.requireContext(),
        android.R.layout.simple_spinner_item,
        (1..12).toList()
    ).apply {
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    }.run { fragment.binding.birthMonth.adapter = this }
    ArrayAdapter<Int>(
        fragment.requireContext(),
        android.R.layout.simple_spinner_item,
        (1..31).toList()
    ).apply {
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    }.run { fragment.binding.birthDay.adapter = this }
    // birthday is read as year-month-day. The parsed parts replace the fragment's birthYear,
    // birthMonth and birthDay only when the string is not "0000-00-00", has three parts and the
    // year is 1930 or later; otherwise the fragment's earlier values are selected. A non-numeric
    // part makes toInt throw NumberFormatException.
    val temp = user.birthday.split("-")
    if (user.birthday != "0000-00-00" && temp.size == 3 && temp[0].toInt() >= 1930) {
        fragment.birthYear = temp[0].toInt()
        fragment.birthMonth = temp[1].toInt()
        fragment.birthDay = temp[2].toInt()
    }
    // For example, 1985-07-14 selects positions 55, 6 and 13.
    fragment.binding.birthYear.setSelection(fragment.birthYear - 1930)
    fragment.binding.birthMonth.setSelection(fragment.birthMonth - 1)
    fragment.binding.birthDay.setSelection(fragment.birthDay - 1)
    ArrayAdapter<Int>(
        fragment.requireContext(),
        android.R.layout.simple_spinner_item,
        (130..200).toList()
    ).apply {
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    }.run { fragment.binding.height.adapter = this }
    val height = user.height
    // Heights 130 to 200 fill 71 positions, so 170 selects position 40; a height outside that
    // range makes no selection here.
    if (height >= 130 && height < 201) {
        fragment.binding.height.setSelection(height - 130)
    }
    // Each option list drops the first value of its filter map, and the stored profileParam is
    // used directly as the position. Param 0 therefore selects the map's second value.
    ArrayAdapter<String>(
        fragment.requireContext(),
        android.R.layout.simple_spinner_item,
        ProfileOptions.occupationFilters.values.drop(1)
    ).apply {
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    }.run { fragment.binding.occupation.adapter = this }
    val occupation = user.profileParam1
    fragment.binding.occupation.setSelection(occupation)
    ArrayAdapter<String>(
        fragment.requireContext(),
        android.R.layout.simple_spinner_item,
        ProfileOptions.incomeFilters.values.drop(1)
    ).apply {
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    }.run { fragment.binding.incomeRange.adapter = this }
    val incomeRange = user.profileParam2
    fragment.binding.incomeRange.setSelection(incomeRange)
    ArrayAdapter<String>(
        fragment.requireContext(),
        android.R.layout.simple_spinner_item,
        ProfileOptions.bloodTypeFilters.values.drop(1)
    ).apply {
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    }.run { fragment.binding.bloodType.adapter = this }
    val bloodType = user.profileParam3
    fragment.binding.bloodType.setSelection(bloodType)
    ArrayAdapter<String>(
        fragment.requireContext(),
        android.R.layout.simple_spinner_item,
        ProfileOptions.zodiacFilters.values.drop(1)
    ).apply {
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    }.run { fragment.binding.zodiac.adapter = this }
    val zodiac = user.profileParam4
    fragment.binding.zodiac.setSelection(zodiac)
    fragment.binding.selfIntroduction.setText(user.selfIntroduction)
}

private inline fun ProfileObserver.onCitiesState(event: Any?) {
    val state = event as CheckedState
    // Idle shows progress, and ResultEvent or ErrorEvent hide it. A failed lookup shows no dialog,
    // and other states are ignored.
    when (state) {
        is Idle -> {
            (fragment.activity as MainActivity).showProgress()
        }

        is ResultEvent<*> -> {
            (fragment.activity as MainActivity).hideProgress()
            when (state.result) {
                is Cities -> {
                    // Only a Cities result opens the picker. It is stored on the fragment, and its
                    // map is cast unchecked to Map<Int, String> for the dialog opened under the
                    // KEY_CITY key.
                    val cities = state.result
                    fragment.cityOptions = cities
                    @Suppress("UNCHECKED_CAST")
                    SerializedListDialog.newInstance("KEY_CITY", 2, SelectionList(cities.cities as Map<Int, String>, 0))
                        .show(fragment.parentFragmentManager, "")
                }
            }
        }

        is ErrorEvent -> {
            (fragment.activity as MainActivity).hideProgress()
        }
        else -> {}
    }
}

private inline fun ProfileObserver.onSaveState(event: Any?) {
    val state = event as CheckedState
    when (state) {
        is Idle -> {
            (fragment.activity as MainActivity).showProgress()
        }

        is ResultEvent<*> -> {
            // Only a ModifyUserResult hides progress here. It first calls register on the
            // activity's accountViewModel and then shows the save message in an ErrorDialog.
            when (state.result) {
                is ModifyUserResult -> {
                    (fragment.activity as MainActivity).accountViewModel.register()
                    (fragment.activity as MainActivity).hideProgress()
                    val message = fragment.getString(R.string.dialog_save_result)
                    ErrorDialog.newInstance(message).show(fragment.parentFragmentManager, "")
                }
            }
        }

        is ErrorEvent -> {
            (fragment.activity as MainActivity).hideProgress()
            // A failed save shows the error's message, unlike a failed city lookup, which shows
            // nothing.
            ErrorDialog.newInstance(state.error.message).show(fragment.parentFragmentManager, "")
        }
        else -> {}
    }
}
