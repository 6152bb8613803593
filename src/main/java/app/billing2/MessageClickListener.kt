package app.billing2

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.dto.Message
import app.ui.MessageAdapter
import net.melvodex.view.ui.MainActivity

/**
 * kind picks the action: 0 opens the message action, 1 and 3 open the image, and 2 or any other
 * value plays the video.
 */
class MessageClickListener(val adapter: MessageAdapter, val message: Message, val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        handleClick(adapter, message, v)
    }

    private fun handleClick(adapter: MessageAdapter, message: Message, view: View) {
        when (kind) {
            0 -> {
                val fragment = FragmentManager.findFragment<Fragment>(view)
                // Only a message locked for lack of points reacts: it offers the point purchase.
                if (message.isPointError) {
                    (fragment.requireActivity() as MainActivity).showNotEnoughPointToast()
                }
            }
            1 -> adapter.openImage(message)
            2 -> adapter.playVideo(message)
            3 -> adapter.openImage(message)
            else -> adapter.playVideo(message)
        }
    }
}
