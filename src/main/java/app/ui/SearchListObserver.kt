/*
 * Applies SearchParamsViewModel updates to SearchListFragment, with the kind set at construction
 * deciding whether a value is read as a search state or as the result list. Terminal states also
 * stop the pull-to-refresh spinner, and point errors are shown as a toast instead of a dialog.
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

// Kind 0 handles the loading state, any other kind the search result list.
class SearchListObserver(
    private val fragment: SearchListFragment,
    private val kind: Int
) : Lambda<Unit>(1), (Any?) -> Unit {

    /**
     * Values are cast without checks, so each instance must observe the matching LiveData.
     */
    override fun invoke(it: Any?) {
        when (kind) {
            0 -> {
                val checkedState = it as CheckedState
                if (checkedState is Idle) {
                    (fragment.activity as MainActivity).showProgress()
                } else if (checkedState is EmptyEvent) {
                    (fragment.activity as MainActivity).hideProgress()
                    // Idle leaves the refresh spinner alone, so it is only stopped here and on
                    // error.
                    fragment.binding.refreshLayout.setRefreshing(false)
                } else if (checkedState is ErrorEvent) {
                    (fragment.activity as MainActivity).hideProgress()
                    fragment.binding.refreshLayout.setRefreshing(false)
                    val e = checkedState.error
                    // A point error shows the not-enough-points toast, and every other error opens
                    // an ErrorDialog.
                    if (e.isPointError) {
                        (fragment.activity as MainActivity).showNotEnoughPointToast()
                    } else {
                        ErrorDialog.newInstance(e.message).show(fragment.parentFragmentManager, "")
                    }
                }
            }
            else -> {
                val list = it as List<*>
                // The adapter's own ArrayList is refilled in place before every row is rebound.
                val items = fragment.searchListAdapter.items as ArrayList<Any?>
                items.clear()
                items.addAll(list)
                fragment.searchListAdapter.notifyDataSetChanged()
                // The status text shows only when there are no results.
                fragment.binding.statusText.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
            }
        }
    }
}
