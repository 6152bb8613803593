/*
 * Applies DetailViewModel updates to HistoryListFragment, with the kind chosen at construction
 * deciding whether a value is read as a loading state or as the history list. Values are cast
 * without checks, so each instance must observe the matching LiveData.
 */
package app.ui

import android.view.View
import dialog.ErrorDialog
import kotlin.jvm.internal.Lambda
import app.dto.CheckedState
import app.dto.EmptyEvent
import app.dto.ErrorEvent
import app.dto.Idle
import net.melvodex.view.ui.MainActivity

// Kind 0 handles the loading state, any other kind the history list.
class HistoryListObserver(
    private val fragment: HistoryListFragment,
    private val kind: Int
) : Lambda<Unit>(1), (Any?) -> Unit {

    /**
     * An Idle value shows progress, and an EmptyEvent or ErrorEvent hides it.
     */
    override fun invoke(it: Any?) {
        when (kind) {
            0 -> {
                val checkedState = it as CheckedState
                if (checkedState is Idle) {
                    (fragment.activity as MainActivity).showProgress()
                } else if (checkedState is EmptyEvent) {
                    (fragment.activity as MainActivity).hideProgress()
                } else if (checkedState is ErrorEvent) {
                    (fragment.activity as MainActivity).hideProgress()
                    // The error message is shown in a dialog on the parent fragment manager.
                    ErrorDialog.newInstance(checkedState.error.message).show(fragment.parentFragmentManager, "")
                }
            }
            else -> {
                val list = it as List<*>
                // The adapter's own ArrayList is refilled in place and then fully rebound.
                val items = fragment.historyListAdapter.items as ArrayList<Any?>
                items.clear()
                items.addAll(list)
                fragment.historyListAdapter.notifyDataSetChanged()
                // The title shows only for an empty history.
                fragment.binding.titleView.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
            }
        }
    }
}
