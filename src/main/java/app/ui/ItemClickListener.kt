package app.ui

import android.view.View
import app.dto.MessageThread
import net.melvodex.view.ui.MainActivity
import net.melvodex.R

/**
 * Tap on a row of a list; kind selects the list. Kind 3 is a message-box row
 * (MessageListAdapter): a chat thread (message type 2) opens the chat with its user, a notice
 * (type 3) opens the notice; Back returns to the message box.
 */
class ItemClickListener(private val adapter: MessageListAdapter, private val kind: Int, private val thread: MessageThread) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            3 -> {
                val activity = adapter.host.requireActivity() as MainActivity
                when (thread.messageType) {
                    2 -> activity.openMessagePage(thread.userId, thread.messageId)
                    3 -> activity.supportFragmentManager.beginTransaction()
                        .replace(R.id.container, MessageDetailFragment.newInstance(thread.messageId))
                        .addToBackStack("")
                        .commit()
                }
            }
        }
    }
}
