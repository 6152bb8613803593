package app.billing2

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.dto.Message
import app.ui.MessageAdapter
import net.melvodex.view.ui.MainActivity

/**
 * mCase picks the action: 0 opens the message action, 1 and 3 open the image, and 2 or any other
 * value plays the video.
 */
class MessageClickListener(val mPresenter: MessageAdapter, val mMessage: Message, val mCase: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        handleClick(mPresenter, mMessage, v)
    }

    private fun handleClick(presenter: MessageAdapter, message: Message, view: View) {
        when (mCase) {
            0 -> {
                val fragment = FragmentManager.findFragment<Fragment>(view)
                // Only a message locked for lack of points reacts: it offers the point purchase.
                if (message.isPointError) {
                    (fragment.requireActivity() as MainActivity).showNotEnoughPointToast()
                }
            }
            1 -> presenter.openImage(message)
            2 -> presenter.playVideo(message)
            3 -> presenter.openImage(message)
            else -> presenter.playVideo(message)
        }
    }
}
