/*
 * Displays a chat thread in a RecyclerView by binding each Message to one row, which shows either
 * its received layout or its sent layout. Received rows take their avatar and name from user, and
 * sent rows take theirs from partner. The fragment's event handling assigns both profiles and
 * fills or clears items directly, so this adapter only renders what it is given. Each row's views
 * get a MessageClickListener built with this adapter and the row's item. playVideo and openImage
 * act on a message's media URL and do nothing when it is blank.
 */
package app.ui

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.billing2.MessageClickListener
import app.billing2.MessageHolder
import app.databinding.BaseProfileBinding
import com.bumptech.glide.Glide
import app.dto.LoginUser
import app.dto.Message
import app.dto.UserProfile
import net.melvodex.R
import net.melvodex.view.ui.MainActivity

class MessageAdapter(val fragment: MessageFragment) :
    RecyclerView.Adapter<MessageHolder>() {
    /**
     * Rows in display order, changed directly from outside (addAll when a page arrives, clear
     * before a reload); the adapter never notifies itself, so a change only shows after a notify
     * call.
     */
    val items: ArrayList<Message> = ArrayList<Message>()
    /**
     * Profile whose avatar, sex code and originalNickName are drawn on received rows; it is an
     * empty UserProfile until a loaded profile is assigned.
     */
    var user: UserProfile = UserProfile()

    fun playVideo(message: Message) {
        val videoUrl = message.videoUrl
        if (!videoUrl.isBlank()) {
            val intent = Intent(Intent.ACTION_VIEW)
            val viewIntent = intent.setDataAndType(Uri.parse(videoUrl), "video/*")
            fragment.startActivity(viewIntent)
        }
    }

    /**
     * Opens the image page of the hosting activity; the cast has no fallback, so the fragment's
     * activity must be a MainActivity.
     */
    fun openImage(message: Message) {
        val imageUrl = message.imageUrl
        if (!imageUrl.isBlank()) {
            val activity = fragment.activity as MainActivity
            activity.openImagePage(imageUrl)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Binds one row: exactly one of the received or sent layouts becomes visible, then avatar,
     * name, timestamp, text and at most one media icon are filled from the matching profile and
     * the message.
     */
    override fun onBindViewHolder(holder: MessageHolder, position: Int) {
        val item = items.get(position)
        val list = DateTimeUtil.split(item.messageDateTime)
        val isReceive = item.isReceive
        val binding = holder.binding
        val videoUrl = item.videoUrl
        val imageUrl = item.imageUrl
        val text = item.message
        if (isReceive) {
            // Received message
            binding.receivedLayout.setVisibility(View.VISIBLE)
            // Both media icons are hidden first because holders are reused, and a row that earlier
            // showed an icon would otherwise keep it.
            binding.receivedImageIcon.setVisibility(View.GONE)
            binding.receivedVideoIcon.setVisibility(View.GONE)
            binding.sentLayout.setVisibility(View.GONE)
            // Display avatar
            val imageView = binding.receivedAvatar
            // A non-blank imageUrl is loaded as a circle with Glide; otherwise sexCd 1 gives the
            // man icon and any other value, including 0, gives the woman icon.
            if (!user.imageUrl.isBlank()) {
                Glide.with(imageView.getContext()).load(user.imageUrl).circleCrop().into(imageView)
            } else if (user.sexCd == 1) {
                imageView.setImageResource(R.drawable.ic_icon_man)
            } else {
                imageView.setImageResource(R.drawable.ic_icon_woman)
            }
            val nickName = user.originalNickName
            binding.receivedNickname.setText(nickName)
            // The timestamp is set only when split returns exactly six parts: parts 1 to 3 are
            // parsed to Int and part 4 is passed as is into label_msg_datetime. With any other
            // count the date view is left untouched for this row, and a non-numeric part throws
            // NumberFormatException.
            if (list.size == 6) {
                val container = binding.receivedDateTime
                container.setText(
                    container.getContext().getString(
                        R.string.label_msg_datetime,
                        (list.get(1) as String).toInt(),
                        (list.get(2) as String).toInt(),
                        (list.get(3) as String).toInt(),
                        list.get(4)
                    )
                )
            }
            binding.receivedMessage.setText(text)
            // Image takes precedence over video: with both URLs set only the image icon shows, and
            // with neither set both icons stay hidden.
            if (!imageUrl.isBlank()) {
                binding.receivedImageIcon.setVisibility(View.VISIBLE)
            } else if (!videoUrl.isBlank()) {
                binding.receivedVideoIcon.setVisibility(View.VISIBLE)
            }
        } else {
            // Sent message
            binding.receivedLayout.setVisibility(View.GONE)
            binding.sentLayout.setVisibility(View.VISIBLE)
            binding.sentImageIcon.setVisibility(View.GONE)
            binding.sentVideoIcon.setVisibility(View.GONE)
            // Display avatar
            val imageView = binding.sentAvatar
            // Sent rows use partner instead of user, and its nickname field instead of
            // originalNickName.
            if (!partner.imageUrl.isBlank()) {
                Glide.with(imageView.getContext()).load(partner.imageUrl).circleCrop().into(imageView)
            } else if (partner.sexCd == 1) {
                imageView.setImageResource(R.drawable.ic_icon_man)
            } else {
                imageView.setImageResource(R.drawable.ic_icon_woman)
            }
            val nickname = partner.nickname
            binding.sentNickname.setText(nickname)
            if (list.size == 6) {
                val container = binding.sentDateTime
                container.setText(
                    container.getContext().getString(
                        R.string.label_msg_datetime,
                        (list.get(1) as String).toInt(),
                        (list.get(2) as String).toInt(),
                        (list.get(3) as String).toInt(),
                        list.get(4)
                    )
                )
            }
            binding.sentMessage.setText(text)
            if (!imageUrl.isBlank()) {
                binding.sentImageIcon.setVisibility(View.VISIBLE)
            } else if (!videoUrl.isBlank()) {
                binding.sentVideoIcon.setVisibility(View.VISIBLE)
            }
        }
        // Listeners go on all five views whichever layout is visible, with indexes 0 to 4 for
        // received text, received image icon, received video icon, sent image icon and sent video
        // icon; the sent text gets none.
        val messageTxt = binding.receivedMessage
        val messageClickListener = MessageClickListener(this, item, 0)
        messageTxt.setOnClickListener(messageClickListener)

        val imageView = binding.receivedImageIcon
        val messageClickListener2 = MessageClickListener(this, item, 1)
        imageView.setOnClickListener(messageClickListener2)

        val caption2 = binding.receivedVideoIcon
        val messageClickListener3 = MessageClickListener(this, item, 2)
        caption2.setOnClickListener(messageClickListener3)

        val imageView2 = binding.sentImageIcon
        val messageClickListener4 = MessageClickListener(this, item, 3)
        imageView2.setOnClickListener(messageClickListener4)

        val caption3 = binding.sentVideoIcon
        val messageClickListener5 = MessageClickListener(this, item, 4)
        caption3.setOnClickListener(messageClickListener5)
    }

    /**
     * Inflates view_message_item without attaching it, because RecyclerView adds the row to its
     * parent itself; viewType is ignored, so every row uses the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageHolder {
        val binding: BaseProfileBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.view_message_item, parent, false)
        return MessageHolder(binding)
    }

    /**
     * Profile shown on sent rows; MessageEventHandler case 0 assigns it when the login user
     * arrives, and until then it is an empty LoginUser.
     */
    var partner: LoginUser = LoginUser()
}
