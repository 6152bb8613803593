package app.billing2

import android.view.View
import app.dto.Message2
import app.ui.MessageAdapter
import net.melvodex.view.ui.MainActivity

/**
 * mCase picks the action: 0 opens the message action, 1 and 3 open the image, and 2 or any other
 * value plays the video.
 */
class MessageClickListener(val mPresenter: MessageAdapter, val mMessage: Message2, val mCase: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        handleClick(mPresenter, mMessage)
    }

    private fun handleClick(presenter: MessageAdapter, message: Message2) {
        when (mCase) {
            0 -> {
                val fragment = presenter.fragment
                // Messages that are not actionable ignore the click.
                if (message.isActionable) {
                    (fragment.l() as MainActivity).openMessageAction()
                }
            }
            1 -> presenter.openImage(message)
            2 -> presenter.playVideo(message)
            3 -> presenter.openImage(message)
            else -> presenter.playVideo(message)
        }
    }
}
