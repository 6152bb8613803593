/*
 * Turns values observed by PostFragment into changes to the post form. Index 0 loads a category
 * list into the spinner. Index 1 reacts to the state of a write request with progress, dialogs and
 * a form reset. Any other index stores the chosen spinner position in selectedIndex.
 */
package app.ui

import android.widget.ArrayAdapter
import net.melvodex.R
import app.dto.BbsCategory
import app.dto.CheckedState
import app.dto.ErrorEvent
import app.dto.Idle
import app.dto.ResultEvent
import app.dto.WriteResult
import dialog.ErrorDialog
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import net.melvodex.view.ui.MainActivity

// Observer callbacks of PostFragment; index selects which observed value is handled.
class FormEventHandler(
    val host: PostFragment,
    val index: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        when (index) {
            0 -> {
                val categories = value as List<BbsCategory>?
                categories?.let {
                    // host.categories is replaced only when the list is not null, so the stored
                    // list and the spinner rows stay in the same order.
                    host.categories = it
                }

                val categoryNames = mutableListOf<String>()
                // Spinner positions follow list order, so position n maps to host.categories[n].
                categories!!.forEach {
                    categoryNames.add(it.categoryName)
                }
                // Each category name becomes one spinner row drawn with row_spinner, and
                // row_spinner_dropdown is used while the list is open.
                val adapter = ArrayAdapter(host.requireContext(), R.layout.row_spinner, categoryNames)
                adapter.setDropDownViewResource(R.layout.row_spinner_dropdown)
                host.binding.spinner.adapter = adapter
            }
            1 -> {
                val event = value as CheckedState
                // Idle shows the activity's progress indicator, and a result or an error hides it.
                // Only a WriteResult result resets the form, and any other CheckedState is
                // ignored.
                when (event) {
                    is Idle -> {
                        (host.activity as MainActivity).showProgress()
                    }
                    is ResultEvent<*> -> {
                        (host.activity as MainActivity).hideProgress()
                        when (event.result) {
                            is WriteResult -> {
                                // After a successful write, the title, the body and both
                                // attachment URIs are cleared before the confirmation dialog
                                // opens.
                                host.binding.content.text.clear()
                                host.binding.title.text.clear()
                                host.attachmentImageUri = ""
                                host.attachmentVideoUri = ""
                                ErrorDialog.newInstance(host.getString(R.string.dialog_write_result)).show(host.parentFragmentManager, "")
                            }
                        }
                    }
                    is ErrorEvent -> {
                        (host.activity as MainActivity).hideProgress()
                        // A point shortage shows a toast instead of the error dialog with its
                        // message.
                        if (event.error.isPointError) {
                            (host.activity as MainActivity).showNotEnoughPointToast()
                        } else {
                            ErrorDialog.newInstance(event.error.message).show(host.parentFragmentManager, "")
                        }
                    }
                    else -> {}
                }
            }
            else -> {
                // A null position is stored as -1.
                host.selectedIndex = value as Int? ?: -1
            }
        }
        return Unit
    }
}
