/*
 * Handles the three LiveData streams that SearchFragment observes, chosen by mode. Mode 0 takes a
 * selected index and finishes a pending load, mode 1 turns load state into progress and error UI,
 * and any other mode puts a result list into the adapter. It writes directly into the fragment's
 * fields and views, so it must only run while the fragment's view exists.
 */
package app.ui

import android.view.View
import dialog.ErrorDialog
import app.dto.CheckedState
import app.dto.EmptyEvent
import app.dto.ErrorEvent
import app.dto.Idle
import kotlin.jvm.internal.Lambda
import net.melvodex.view.ui.MainActivity
import net.melvodex.R

class SearchResultObserver(val fragment: SearchFragment, val mode: Int) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                // A null index becomes -1, so no load starts.
                val idx = value as Int?
                fragment.selectedIndex = idx ?: -1
                if (fragment.searchViewModel.isLoading) {
                    if (fragment.selectedIndex >= 0) {
                        // The flag is cleared before loading, so a second emission of the index
                        // does not start another load.
                        fragment.searchViewModel.isLoading = false
                        fragment.searchViewModel.loadSearchParams(fragment.selectedIndex)
                    }
                }
            }
            1 -> {
                // States other than the three handled ones change nothing.
                val state = value as CheckedState?
                if (state is Idle) {
                    val activity = fragment.activity as MainActivity
                    activity.showProgress()
                } else if (state is EmptyEvent) {
                    val activity = fragment.activity as MainActivity
                    activity.hideProgress()
                    fragment.binding.refreshLayout.isRefreshing = false
                } else if (state is ErrorEvent) {
                    val activity = fragment.activity as MainActivity
                    activity.hideProgress()
                    fragment.binding.refreshLayout.isRefreshing = false
                    val error = state.error
                    // Point errors show a toast rather than the error dialog.
                    if (error.isPointError) {
                        val pointActivity = fragment.activity as MainActivity
                        pointActivity.showNotEnoughPointToast()
                    } else {
                        ErrorDialog.newInstance(error.message).show(fragment.parentFragmentManager, "")
                    }
                }
            }
            else -> {
                // Cast without null, so this mode expects a non-null list.
                val list = value as List<Any?>
                val resource = fragment.getString(R.string.text_result_count, list.size)
                fragment.binding.countView.text = resource
                val adapter = fragment.bbsSearchListAdapter
                // The adapter's list is cleared and refilled in place rather than replaced; with 3
                // results the count reads the string formatted with 3 and dateView is hidden.
                val recordsList = adapter.items as ArrayList<Any?>
                recordsList.clear()
                recordsList.addAll(list)
                fragment.bbsSearchListAdapter.notifyDataSetChanged()
                // The date view is shown only when there are no results.
                val visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
                fragment.binding.dateView.setVisibility(visibility)
            }
        }
    }
}
