/*
 * Two callbacks drive SecessionFragment from CheckedState values. Each one shows the progress
 * indicator on Idle and hides it on a result or an error, and an error also opens an ErrorDialog
 * with its message. SecessionResultCallback confirms a SecessionResult in a dialog.
 * SecessionOptionsCallback copies a SecessionOptions list into the fragment's listItems and
 * rebuilds the radio group from that list.
 */
package app.ui

import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import net.melvodex.R
import dialog.ErrorDialog
import app.dto.CheckedState
import app.dto.ErrorEvent
import app.dto.Idle
import app.dto.ResultEvent
import app.dto.SecessionOption
import app.dto.SecessionOptions
import app.dto.SecessionResult
import net.melvodex.view.ui.MainActivity

class SecessionResultCallback(private val owner: SecessionFragment) :
		Function1<Any?, Unit> {
	override fun invoke(p1: Any?) {
		// Values that are not a CheckedState end the call silently, unlike the hard cast in
		// ProfileStateCallback.
		when (val state = p1 as? CheckedState ?: return) {
			is Idle -> (owner.activity as MainActivity).showProgress()
			is ResultEvent<*> -> {
				(owner.activity as MainActivity).hideProgress()
				if (state.result is SecessionResult) {
					// This dialog receives "KEY_RESULT" along with its text, unlike the
					// single-argument dialogs shown for errors.
					ErrorDialog.newInstance("KEY_RESULT", owner.getString(R.string.dialog_secession_result)).show(owner.parentFragmentManager, "")
				}
			}
			is ErrorEvent -> {
				(owner.activity as MainActivity).hideProgress()
				ErrorDialog.newInstance(state.error.message).show(owner.parentFragmentManager, "")
			}
			else -> {}
		}
	}
}

class SecessionOptionsCallback(private val owner: SecessionFragment) :
		Function1<Any?, Unit> {
	override fun invoke(p1: Any?) {
		when (val state = p1 as? CheckedState ?: return) {
			is Idle -> (owner.activity as MainActivity).showProgress()
			is ResultEvent<*> -> {
				(owner.activity as MainActivity).hideProgress()
				if (state.result is SecessionOptions) {
					@Suppress("UNCHECKED_CAST")
					val options = state.result.secessionOptions as List<SecessionOption>
					owner.listItems.clear()
					owner.listItems.addAll(options)
					// Removing the existing buttons first stops a repeated options result from
					// adding duplicate buttons.
					owner.binding.radioGroup.removeAllViews()
					val layoutParams = LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
					)
					// The 14 dp top margin is converted to pixels with the screen density; for
					// example, a density of 2.0 gives 28 px. Every button shares this one params
					// object.
					layoutParams.setMargins(0, (14 * owner.requireContext().resources.displayMetrics.density).toInt(), 0, 0) // Set the margin
					for (reason in owner.listItems) {
						val radioButton = RadioButton(owner.requireContext())
						// Each button's id is its option's id, which is what lets check() below
						// select an option by id.
						radioButton.id = reason.id
						radioButton.text = reason.title
						radioButton.setTextColor(ContextCompat.getColor(owner.requireContext(), R.color.white))
						radioButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
						radioButton.layoutParams = layoutParams
						owner.binding.radioGroup.addView(radioButton)
					}
					// The first option is preselected. With an empty list the group has no buttons
					// and nothing is checked.
					if (options.isNotEmpty()) {
						owner.binding.radioGroup.check(options[0].id)
					}
				}
			}
			is ErrorEvent -> {
				(owner.activity as MainActivity).hideProgress()
				ErrorDialog.newInstance(state.error.message).show(owner.parentFragmentManager, "")
			}
			else -> {}
		}
	}
}
