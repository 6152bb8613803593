/*
 * A single function object drives both HistoryFragment observers, and handlerType picks the role.
 * Type 0 maps a CheckedState to showing or hiding progress, or to an error dialog. Any other type
 * treats the value as a List<UserProfile> and replaces the adapter's rows with it.
 */
package app.ui

import android.view.View
import dialog.ErrorDialog
import app.dto.CheckedState
import app.dto.EmptyEvent
import app.dto.ErrorEvent
import app.dto.Idle
import app.dto.UserProfile
import net.melvodex.view.ui.MainActivity

class HistoryStateHandler(private val handlerType: Int, private val fragment: HistoryFragment) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (handlerType) {
            0 -> {
                // A null or non-CheckedState value makes this cast throw; states other than Idle,
                // EmptyEvent and ErrorEvent change nothing.
                val state = value as CheckedState
                if (state is Idle) {
                    (fragment.activity as MainActivity).showProgress()
                } else if (state is EmptyEvent) {
                    (fragment.activity as MainActivity).hideProgress()
                } else if (state is ErrorEvent) {
                    (fragment.activity as MainActivity).hideProgress()
                    val error = state.error
                    ErrorDialog.newInstance(error.message).show(fragment.childFragmentManager, "")
                }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val records = value as List<UserProfile>
                // Clearing before addAll replaces the rows rather than appending, so repeated
                // emissions do not duplicate entries.
                fragment.historyListAdapter.items.clear()
                fragment.historyListAdapter.items.addAll(records)
                fragment.historyListAdapter.notifyDataSetChanged()
                // The title text is shown only for an empty log, e.g. an empty list gives VISIBLE
                // and three records give GONE.
                fragment.binding.titleText.visibility = if (records.isEmpty()) View.VISIBLE else View.GONE
            }
        }
    }
}
