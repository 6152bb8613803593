/*
 * Drives ProvisionalThumbnailFragment's UI from its view model streams, choosing a branch by mode.
 * Load-state changes show or hide progress and report errors, list emissions replace the adapter's
 * items in place, and block action states either show errors or restart paging. A successful block
 * resets the view model's page and completion flag before calling loadPage, so that call starts
 * from the first page. It writes to the fragment's binding and view model directly, so it must
 * only run while the fragment's view exists.
 */
package app.ui

import dialog.ErrorDialog
import app.dto.BlockResult
import app.dto.CheckedState
import app.dto.EmptyEvent
import app.dto.ErrorEvent
import app.dto.Idle
import app.dto.ResultEvent
import kotlin.jvm.internal.Lambda
import net.melvodex.view.ui.MainActivity

/**
 * Shared observer for ProvisionalThumbnailFragment. The mode value picks the branch: 0 for load state, 1
 * for the item list, and any other value for the block action state.
 */
class ThumbnailResultObserver(val fragment: ProvisionalThumbnailFragment, val mode: Int) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                // Nullable cast; any null or other state is ignored.
                val state = value as CheckedState?
                if (state is Idle) {
                    val activity = fragment.activity as MainActivity
                    activity.showProgress()
                } else if (state is EmptyEvent) {
                    val activity = fragment.activity as MainActivity
                    activity.hideProgress()
                    // Only the empty and error states stop the pull-to-refresh spinner.
                    fragment.binding.refreshLayout.isRefreshing = false
                } else if (state is ErrorEvent) {
                    val activity = fragment.activity as MainActivity
                    activity.hideProgress()
                    fragment.binding.refreshLayout.isRefreshing = false
                    ErrorDialog.newInstance(state.error.message).show(fragment.parentFragmentManager, "")
                }
            }
            1 -> {
                // Non-null cast, so the list stream must never emit null.
                val list = value as List<Any?>
                val adapter = fragment.searchThumbnailAdapter
                // Items are replaced in the existing list the adapter holds, then the whole
                // adapter is redrawn.
                val recordsList = adapter.items as ArrayList<Any?>
                recordsList.clear()
                recordsList.addAll(list)
                fragment.searchThumbnailAdapter.notifyDataSetChanged()
            }
            else -> {
                // Non-null cast, unlike mode 0, so a null action state throws here.
                val state = value as CheckedState
                if (state is Idle) {
                    val activity = fragment.activity as MainActivity
                    activity.showProgress()
                } else if (state is ResultEvent<*>) {
                    val activity = fragment.activity as MainActivity
                    // A result that is not a BlockResult only hides progress.
                    activity.hideProgress()
                    val result = state.result
                    // After a block, the paging state is reset so loadPage reloads from the
                    // start: the page goes back to 0 and the last-page flag is cleared.
                    if (result is BlockResult) {
                        val viewModel = fragment.viewModel
                        viewModel.page = 0
                        viewModel.completed = false
                        // The page and completed flag must be reset before this call, since
                        // loadPage reads them.
                        viewModel.loadPage()
                    }
                } else if (state is ErrorEvent) {
                    val activity = fragment.activity as MainActivity
                    activity.hideProgress()
                    ErrorDialog.newInstance(state.error.message).show(fragment.parentFragmentManager, "")
                }
            }
        }
    }
}
