/*
 * Applies message-list view-model updates to MessageThreadFragment, with kind picking one of three
 * handlers for each observer. Handler 0 replaces the adapter's data and filters it. Handler 1
 * toggles the activity's progress indicator and shows load errors. Any other index reloads
 * messages after a successful delete or shows the delete error.
 */
package app.ui

import android.view.View
import app.dto.CheckedState
import app.dto.DeleteMessageResult
import app.dto.EmptyEvent
import app.dto.ErrorEvent
import app.dto.Idle
import app.dto.MessageThread
import app.dto.ResultEvent
import dialog.ErrorDialog
import net.melvodex.view.ui.MainActivity

class ThreadObserver(val fragment: MessageThreadFragment, val kind: Int) : Function1<Any?, Unit> {
    override operator fun invoke(event: Any?): Unit {
        when (kind) {
            0 -> onThreads(event)
            1 -> onLoadState(event)
            else -> onDeleteState(event)
        }
    }
}

private inline fun ThreadObserver.onThreads(event: Any?) {
    val items = event as List<MessageThread>
    val adappter = fragment.messageThreadAdapter
    // allItems keeps the whole list even when the filter hides some entries.
    adappter.allItems = items
    val filtered =
        when (adappter.filterMode) {
            0 -> items
            1 -> items.filter { it.messageType == 2 }
            2 -> items.filter { it.messageType == 3 }
            else -> listOf<MessageThread>()
        }
    adappter.visibleItems = filtered
    // The whole list is replaced, so every row is redrawn.
    adappter.notifyDataSetChanged()

    fragment.binding.footerText.visibility = if (adappter.visibleItems.size > 0) View.GONE else View.VISIBLE
}

private inline fun ThreadObserver.onLoadState(event: Any?) {
    val state = event as CheckedState
    when (state) {
        is Idle -> {
            (fragment.activity as MainActivity).showProgress()
        }

        is EmptyEvent, is ResultEvent<*> -> {
            (fragment.activity as MainActivity).hideProgress()
        }

        is ErrorEvent -> {
            (fragment.activity as MainActivity).hideProgress()
            ErrorDialog.newInstance(state.error.message).show(fragment.parentFragmentManager, "")
        }
    }
}

private inline fun ThreadObserver.onDeleteState(event: Any?) {
    val state = event as CheckedState
    when (state) {
        is ResultEvent<*> -> {
            when (state.result) {
                is DeleteMessageResult -> {
                    // A successful delete reloads messages, and the new list then arrives through
                    // the list observer.
                    fragment.mainViewModel.refreshMessages()
                }
            }
        }

        is ErrorEvent -> {
            ErrorDialog.newInstance(state.error.message).show(fragment.parentFragmentManager, "")
        }
        else -> {}
    }
}
