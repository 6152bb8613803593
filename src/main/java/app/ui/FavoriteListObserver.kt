/*
 * Turns DetailViewModel LiveData values into UI changes on FavoriteListFragment, with one class
 * serving three streams that are told apart by the kind fixed at construction. Each value arrives
 * as Any? and is cast to the type its kind expects, so wiring a kind to the wrong stream throws
 * ClassCastException. Progress is shown on Idle and hidden on every other handled state, and
 * errors open an ErrorDialog. A removal result triggers a reload, and the new list comes back
 * through the list branch.
 */
package app.ui

import android.view.View
import dialog.ErrorDialog
import kotlin.jvm.internal.Lambda
import app.dto.CheckedState
import app.dto.EmptyEvent
import app.dto.ErrorEvent
import app.dto.FavoriteResult
import app.dto.Idle
import app.dto.ResultEvent
import net.melvodex.view.ui.MainActivity
import app.sync.DetailViewModel

// Kind 0 handles the loading state, kind 1 the result of a favorite change, any other kind the favorite list.
class FavoriteListObserver(
    private val fragment: FavoriteListFragment,
    private val kind: Int
) : Lambda<Unit>(1), (Any?) -> Unit {

    /**
     * LiveData delivers on the main thread, so the view and adapter updates here need no extra
     * dispatching.
     */
    override fun invoke(it: Any?) {
        when (kind) {
            0 -> {
                // A null value or a non-CheckedState value fails this cast, and any other
                // CheckedState subtype is ignored.
                val checkedState = it as CheckedState
                if (checkedState is Idle) {
                    (fragment.activity as MainActivity).showProgress()
                } else if (checkedState is EmptyEvent) {
                    (fragment.activity as MainActivity).hideProgress()
                } else if (checkedState is ErrorEvent) {
                    (fragment.activity as MainActivity).hideProgress()
                    // The dialog is shown on the parent fragment manager with an empty tag.
                    ErrorDialog.newInstance(checkedState.error.message).show(fragment.parentFragmentManager, "")
                }
            }
            1 -> {
                val checkedState = it as CheckedState
                if (checkedState is Idle) {
                    (fragment.activity as MainActivity).showProgress()
                } else if (checkedState is ResultEvent<*>) {
                    (fragment.activity as MainActivity).hideProgress()
                    // The result is a star-projected value, hence the type check on the next test.
                    val value = checkedState.result
                    // Only a FavoriteResult of a removal triggers a fresh load of the
                    // list. Any other result data just ends the progress.
                    if (value is FavoriteResult && value.isRemove) {
                        // The refreshed list reaches the kind-2 observer, which replaces the
                        // adapter items, so nothing is removed from the list by hand.
                        DetailViewModel.loadFavorites(fragment.viewModel)
                    }
                } else if (checkedState is ErrorEvent) {
                    (fragment.activity as MainActivity).hideProgress()
                    ErrorDialog.newInstance(checkedState.error.message).show(fragment.parentFragmentManager, "")
                }
            }
            else -> {
                val list = it as List<*>
                // This assumes the adapter's items is an ArrayList and refills that same instance
                // so the adapter keeps its reference.
                val items = fragment.favoriteListAdapter.items as ArrayList<Any?>
                items.clear()
                items.addAll(list)
                // Every row is rebound with no diffing, so there are no per-item animations.
                fragment.favoriteListAdapter.notifyDataSetChanged()
                // The subtitle shows only when the list is empty.
                fragment.binding.subtitleView.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
            }
        }
    }
}
