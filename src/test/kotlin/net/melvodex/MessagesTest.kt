package net.melvodex

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.Spanned
import android.text.style.URLSpan
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DialogChoiceBinding
import app.databinding.MessageBinding
import app.databinding.RadioDialogBinding
import app.dto.MessageThread
import app.ui.MessageDetailFragment
import app.ui.MessageFragment
import app.ui.MessageThreadFragment
import com.google.firebase.messaging.FirebaseMessaging
import dialog.ConfirmDialog
import dialog.ErrorDialog
import dialogs.RadioDialogFragment
import net.melvodex.view.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import java.io.File
import java.net.URL

/**
 * Messages: the box (tabs, row tap, long-press deletes, push token), the chat between two users
 * (text and a picture, paging, its favourite/report/block menu), a notice's page and the unread
 * badge. Each runs through the app's screens in MainActivity against the stand-in server; the
 * other user writes through the server's own path or by signing the device in as them.
 */
@RunWith(RobolectricTestRunner::class)
class MessagesTest {
    /**
     * A fresh backend per test, so its users and messages do not carry over.
     */
    private val t = TestBackend()

    @Before
    fun start() { t.start() }

    @After
    fun stop() { t.stop() }

    /**
     * Fails with the message when settle times out.
     */
    private fun await(what: String, until: () -> Boolean) = assertTrue("timed out waiting for $what", t.settle(until))

    /**
     * The last added fragment of that type, or null when there is none.
     */
    private inline fun <reified T : Fragment> shown(main: MainActivity): T? =
        main.supportFragmentManager.fragments.filterIsInstance<T>().lastOrNull()

    /** [from] (one-time key) writes [text] to [toId] through the server's messages/sendMessage. */
    private fun write(from: String, toId: Int, text: String) =
        assertEquals("SUCCESS", t.server.post("messages/sendMessage", mapOf("id" to from, "user_id" to toId.toString(),
            "type" to "1", "gold" to "0", "message" to text)))

    /**
     * Like shown, but a missing dialog fails and lists the fragments that are present.
     */
    private inline fun <reified T : Fragment> dialog(main: MainActivity): T =
        main.supportFragmentManager.fragments.filterIsInstance<T>().lastOrNull()
            ?: throw AssertionError("no ${T::class.simpleName} among ${main.supportFragmentManager.fragments}")

    private fun confirm(main: MainActivity) {
        val dialog = dialog<ConfirmDialog>(main)
        // A ConfirmDialog's view is bound as DialogChoiceBinding.
        DataBindingUtil.getBinding<DialogChoiceBinding>(dialog.requireView())!!.okButton.performClick()
        t.idle()
    }

    /** Checks option [key] of the open pick-one menu and taps OK. */
    private fun choose(main: MainActivity, key: Int) {
        val dialog = dialog<RadioDialogFragment>(main)
        val binding = DataBindingUtil.getBinding<RadioDialogBinding>(dialog.requireView())!!
        // [key] goes to RadioGroup.check as a view id, so the menu's options must carry ids 0, 1,
        // 2… in order.
        binding.optionGroup.check(key)
        binding.okButton.performClick() // the OK button
        t.idle()
    }

    /** Lays the list out on a [height]-pixel screen and gives the row at [position]. */
    private fun rowOf(list: RecyclerView, position: Int, height: Int = 1920): View {
        // Rows get holders only once laid out; !! fails when [position] falls outside [height].
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, height)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * visibleItems is the list after the current tab's filter.
     */
    private fun threads(box: MessageThreadFragment) = box.messageThreadAdapter.visibleItems.map { it as MessageThread }

    private fun openBox(main: MainActivity): MessageThreadFragment {
        main.findViewById<View>(R.id.nav_second).performClick()
        t.idle()
        return shown(main)!!
    }

    @Test
    fun messageBoxShowsThreadsByTabOpensAThreadAndDeletesOnLongPress() {
        val mika = t.server.createUser("Mika", 2, 27, "Osaka", 34.69, 135.50)
        val nana = t.server.createUser("Nana", 2, 31, "Kobe", 34.69, 135.19)
        write(mika[1], t.myId, "Hello from Mika")
        write(nana[1], t.myId, "Hello from Nana")
        // The second user becomes a favourite; deleting all messages must still keep that thread.
        t.server.get("favorites/regist?" + BackendServer.query("id", t.me[1], "target_user_id", nana[2]))
        val main = t.startMain()
        val box = openBox(main)
        // Two message threads plus the welcome notice.
        await("three rows") { threads(box).size == 3 }
        // The newest first: Nana's thread, Mika's, then the welcome notice; each row shows its sender.
        assertEquals(listOf("Nana", "Mika"), threads(box).filter { it.messageType == 2 }.map { it.nickName })
        assertTrue(t.texts(rowOf(box.binding.listView, 1)).containsAll(listOf("Mika", "Osaka", "Hello from Mika")))
        // The push token went to the server when the box showed.
        await("push token") { t.server.notificationIdOf(t.myId) == FirebaseMessaging.getInstance().token.result }
        // Tabs: messages only, notices only, all.
        box.binding.emptyText.performClick()
        // By these checks, messageType 2 is a user's thread and 3 a notice; the three tab views
        // select messages, notices and all.
        assertEquals(listOf(2, 2), threads(box).map { it.messageType })
        box.binding.countText.performClick()
        assertEquals(listOf(3), threads(box).map { it.messageType })
        box.binding.subtitleText.performClick()
        assertEquals(3, threads(box).size)

        // A thread's row opens its chat.
        rowOf(box.binding.listView, 1).performClick()
        t.idle()
        val chat = shown<MessageFragment>(main)!!
        await("Mika's message") { chat.messageAdapter.items.any { it.message == "Hello from Mika" } }
        main.onBackPressedDispatcher.onBackPressed()
        t.idle()
        val box2 = shown<MessageThreadFragment>(main)!!
        await("rows again") { threads(box2).size == 3 }

        // Long press on Mika's thread: "delete all messages", confirmed, keeps the favourite's thread.
        rowOf(box2.binding.listView, 1).performLongClick()
        t.idle()
        // Option 2 deletes all messages and needs a confirm. Option 1 below deletes one thread
        // without one.
        choose(main, 2)
        confirm(main)
        await("Mika's thread gone") { threads(box2).none { it.nickName == "Mika" } && threads(box2).size == 2 }
        assertTrue(!t.server.get("messages/getAllMessages?" + BackendServer.query("id", t.me[1], "reload", "0")).contains("Hello from Mika"))
        // "Delete this thread" on Nana's, then "delete all notices".
        rowOf(box2.binding.listView, 0).performLongClick()
        t.idle()
        choose(main, 1)
        await("Nana's thread gone") { threads(box2).size == 1 && threads(box2)[0].messageType == 3 }
        rowOf(box2.binding.listView, 0).performLongClick()
        t.idle()
        choose(main, 3)
        confirm(main)
        await("empty box") { threads(box2).isEmpty() && box2.binding.footerText.visibility == View.VISIBLE }
        // With nothing left, the server answers an empty body.
        assertEquals("", t.server.get("messages/getAllMessages?" + BackendServer.query("id", t.me[1], "reload", "0")))
    }

    @Test
    fun twoUsersWriteToEachOtherWithAPicture() {
        val mika = t.server.createUser("Mika", 2, 27, "Osaka", 34.69, 135.50)
        val me = t.me
        val main = t.startMain()
        // A first message from the chat with a user who has no thread with me yet.
        val chat = t.show(main, MessageFragment.newInstance(mika[2].toInt(), 0))
        val binding = chat.binding as MessageBinding
        // pickedIndex holds the message cost and is negative until the cost has loaded.
        await("the partner and the message cost") { chat.currentUser.userId == mika[2].toInt() && chat.pickedIndex >= 0 }
        val points = t.server.pointsOf(t.myId)
        chat.binding.inputField.setText("Hello Mika")
        binding.sendButton.performClick()
        await("my message") { chat.messageAdapter.items.map { it.message } == listOf("Hello Mika") }
        // The message cost what the server asked for it (points/getActionPoint type 9).
        assertEquals(points - chat.pickedIndex, t.server.pointsOf(t.myId))
        write(mika[1], t.myId, "Hi Aki")
        // A picture: the attach menu's "Photo", the system picker answered with a file this test wrote.
        val picture = File(t.app.filesDir, "beach.png")
        // A 4×4 PNG with one coloured pixel; its bytes are compared later with what the server
        // serves.
        val image = java.awt.image.BufferedImage(4, 4, java.awt.image.BufferedImage.TYPE_INT_RGB).apply { setRGB(1, 1, 0x3366cc) }
        javax.imageio.ImageIO.write(image, "png", picture)
        binding.attachButton.performClick()
        t.idle()
        // Option 0 of the attach menu is the photo picker; option 2 below is the video picker.
        choose(main, 0)
        val picker = shadowOf(main).nextStartedActivityForResult ?: throw AssertionError("no picker; " + main.supportFragmentManager.fragments)
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        assertEquals("image/*", picker.intent.type)
        // The picker is answered through the activity's result registry, under the request code it
        // was started with.
        main.activityResultRegistry.dispatchResult(picker.requestCode, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        chat.binding.inputField.setText("A picture for you")
        binding.sendButton.performClick()
        // Three items means the thread was fetched again, including the message written through
        // the server meanwhile.
        await("the thread refetched") { chat.messageAdapter.items.size == 3 }
        // Newest first, the picture's message marked with its icon.
        assertEquals(listOf("A picture for you", "Hi Aki", "Hello Mika"), chat.messageAdapter.items.map { it.message })
        assertEquals(listOf(false, true, false), chat.messageAdapter.items.map { it.isReceive })
        val sentPicture = chat.messageAdapter.items[0].imageUrl
        // The served picture must match the written file byte for byte.
        assertTrue(URL(sentPicture).readBytes().contentEquals(picture.readBytes()))

        // The other side: the device signed in as Mika finds the thread in the box and reads it in order.
        t.signIn(mika)
        val main2 = t.startMain()
        val box = openBox(main2)
        await("the thread with Aki") { threads(box).any { it.messageType == 2 && it.userId == me[2].toInt() } }
        val row = threads(box).indexOfFirst { it.messageType == 2 }
        assertEquals("A picture for you", threads(box)[row].message)
        rowOf(box.binding.listView, row).performClick()
        t.idle()
        val chat2 = shown<MessageFragment>(main2)!!
        await("Aki's messages") { chat2.messageAdapter.items.size == 3 }
        assertEquals(listOf("A picture for you", "Hi Aki", "Hello Mika"), chat2.messageAdapter.items.map { it.message })
        // Seen from the other side, sent and received are reversed.
        assertEquals(listOf(true, false, true), chat2.messageAdapter.items.map { it.isReceive })
        assertEquals(sentPicture, chat2.messageAdapter.items[0].imageUrl)
        val bubble = rowOf(chat2.binding.listView, 0)
        assertEquals(View.VISIBLE, (DataBindingUtil.getBinding<app.databinding.BaseProfileBinding>(bubble))!!.receivedImageIcon.visibility)
    }

    /** The picker's side of a picked video: its type. Its bytes are registered with the resolver. */
    class VideoProvider : android.content.ContentProvider() {
        override fun onCreate() = true
        override fun getType(uri: Uri) = "video/mp4"
        /**
         * Only getType is used; the bytes come from the resolver's registered stream.
         */
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): android.database.Cursor? = null
        override fun insert(uri: Uri, values: android.content.ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, values: android.content.ContentValues?, s: String?, a: Array<out String>?) = 0
    }

    @Test
    fun aPickedVideoIsSentAsAVideo() {
        val mika = t.server.createUser("Mika", 2, 27, "Osaka", 34.69, 135.50)
        // 300 bytes of a varying pattern, so a cut-short or reordered upload fails the comparison.
        val clip = File(t.app.filesDir, "clip.mp4").apply { writeBytes(ByteArray(300) { (it * 7).toByte() }) }
        val clipUri = Uri.parse("content://net.melvodex.test.videos/clip.mp4")
        // The authority must match clipUri's, or the resolver finds no type for it.
        org.robolectric.Robolectric.setupContentProvider(VideoProvider::class.java, "net.melvodex.test.videos")
        // (a provider's file descriptors can't be closed on Java 17 without --add-opens, so the bytes come this way)
        shadowOf(t.app.contentResolver).registerInputStreamSupplier(clipUri) { clip.inputStream() }
        val main = t.startMain()
        val chat = t.show(main, MessageFragment.newInstance(mika[2].toInt(), 0))
        val binding = chat.binding as MessageBinding
        await("the message cost") { chat.currentUser.userId == mika[2].toInt() && chat.pickedIndex >= 0 }
        binding.attachButton.performClick()
        t.idle()
        choose(main, 2)
        val picker = shadowOf(main).nextStartedActivityForResult ?: throw AssertionError("no picker")
        assertEquals("video/*", picker.intent.type)
        main.activityResultRegistry.dispatchResult(picker.requestCode, Activity.RESULT_OK,
            Intent().setData(clipUri))
        chat.binding.inputField.setText("A clip")
        binding.sendButton.performClick()
        await("the clip's message") { chat.messageAdapter.items.size == 1 }
        val sent = chat.messageAdapter.items[0]
        // A video message carries no image URL.
        assertEquals("", sent.imageUrl)
        assertTrue(URL(sent.videoUrl).readBytes().contentEquals(clip.readBytes()))
        val bubble = DataBindingUtil.getBinding<app.databinding.BaseProfileBinding>(rowOf(chat.binding.listView, 0))!!
        assertEquals(View.VISIBLE, bubble.sentVideoIcon.visibility)
    }

    @Test
    fun aMessageWithoutEnoughPointsIsNotSentAndShowsThePrompt() {
        val mika = t.server.createUser("Mika", 2, 27, "Osaka", 34.69, 135.50)
        val main = t.startMain()
        val chat = t.show(main, MessageFragment.newInstance(mika[2].toInt(), 0))
        // The cost must be above 0 here, so an emptied balance cannot cover it.
        await("the message cost") { chat.currentUser.userId == mika[2].toInt() && chat.pickedIndex > 0 }
        // The user spends all their points elsewhere.
        t.server.get("points/usePoint?" + BackendServer.query("id", t.me[1], "type", "1", "target_user_id", mika[2],
            "gold", t.server.pointsOf(t.myId).toString()))
        chat.binding.inputField.setText("Hello Mika")
        (chat.binding as MessageBinding).sendButton.performClick()
        await("the not-enough-points prompt") {
            main.supportFragmentManager.fragments.filterIsInstance<app.dialogs.MessageDialog>()
                .any { it.requireArguments().getString("ARG_MESSAGE") == main.getString(R.string.error_enough_point) }
        }
        // Message id 0: nothing reached the server.
        assertEquals("SUCCESS\t0", t.server.get("messages/getMessageId?" + BackendServer.query("id", t.me[1], "user_id", mika[2])))
        // The refused text stays in the field.
        assertEquals("Hello Mika", chat.binding.inputField.text.toString())
    }

    @Test
    fun chatLoadsOlderPagesAsTheListScrolls() {
        val mika = t.server.createUser("Mika", 2, 27, "Osaka", 34.69, 135.50)
        // 45 messages: pages of 20 give 20, 20 and 5, then an empty page.
        for (n in 1..45) write(mika[1], t.myId, "Message $n")
        val main = t.startMain()
        val chat = t.show(main, MessageFragment.newInstance(mika[2].toInt(), 0))
        await("the first page") { chat.messageAdapter.items.size >= 20 }
        assertEquals("Message 45", chat.messageAdapter.items[0].message)
        val list = chat.binding.listView
        // On a 470-pixel screen the first page fills more than the view: nothing more loads yet.
        rowOf(list, 0, 470)
        t.idle()
        // Laying out alone must not trigger a page load; still the first 20.
        assertEquals(20, chat.messageAdapter.items.size)
        // The list is reversed: older messages lie above, so the user drags up.
        while (chat.messageAdapter.items.size < 45) {
            val before = chat.messageAdapter.items.size
            // One large upward scroll reaches the top of the reversed list at once.
            list.scrollBy(0, -100_000)
            await("the next page") { chat.messageAdapter.items.size > before }
        }
        assertEquals((45 downTo 1).map { "Message $it" }, chat.messageAdapter.items.map { it.message })
        // The empty page after the last one ends the paging.
        list.scrollBy(0, -100_000)
        // endReached is set only after the empty page comes back.
        await("the last page seen") { chat.messageViewModel.endReached }
        t.idle()
        assertEquals(45, chat.messageAdapter.items.size)
    }

    @Test
    fun chatMenuAddsAFavouriteReportsAndBlocks() {
        val mika = t.server.createUser("Mika", 2, 27, "Osaka", 34.69, 135.50)
        write(mika[1], t.myId, "Hello from Mika")
        val main = t.startMain()
        val chat = t.show(main, MessageFragment.newInstance(mika[2].toInt(), 0))
        val binding = chat.binding as MessageBinding
        await("the partner") { chat.currentUser.userId == mika[2].toInt() }
        val data = { t.server.get("users/getUserData?" + BackendServer.query("id", t.me[1], "target_user_id", mika[2])).split("\t") }
        // Result dialogs are shown under the chat's child fragment manager, not the activity's.
        val messages = { chat.childFragmentManager.fragments.filterIsInstance<ErrorDialog>().map { it.requireArguments().getString("ARG_MESSAGE") } }
        // Favourite, after its confirm.
        binding.favoriteText.performClick()
        t.idle()
        confirm(main)
        await("favourite added") { chat.currentUser.isFavorite }
        // Field 17 of the tab-separated user data turns to "1" once the user is a favourite; field
        // 19 does the same once reported.
        assertEquals("1", data()[17])
        assertTrue(messages().contains(main.getString(R.string.dialog_add_favorite_result)))
        // Report: chosen from the report/block menu, then confirmed.
        binding.reportOrBlockButton.performClick()
        t.idle()
        choose(main, 0)
        confirm(main)
        await("reported") { chat.currentUser.isReport }
        assertEquals("1", data()[19])
        // Once reported, the same button goes straight to the block confirm; blocking leaves the chat.
        binding.reportOrBlockButton.performClick()
        t.idle()
        confirm(main)
        await("chat closed") { shown<MessageFragment>(main) == null }
        assertTrue(t.server.get("users/userBlockList?" + BackendServer.query("id", t.me[1])).contains("Mika"))
        // After the block, the server answers FAILED for this user's data.
        assertEquals("FAILED", data()[0])
    }

    @Test
    fun aNoticeOpensWithItsTextDateAndLink() {
        // The inquiry makes the server add an answer notice; with the welcome notice that makes
        // two.
        t.server.post("inquiries/sendInquiry", mapOf("id" to t.me[1], "content" to "Where is https://example.com/help ?"))
        val main = t.startMain()
        val box = openBox(main)
        box.binding.countText.performClick()
        await("two notices") { threads(box).size == 2 }
        // The newest notice is the inquiry's answer.
        assertTrue(threads(box)[0].isInquiry)
        rowOf(box.binding.listView, 0).performClick()
        t.idle()
        val notice = shown<MessageDetailFragment>(main)!!
        await("the notice text") { notice.binding.titleView.text.contains("We received your inquiry") }
        assertTrue(notice.binding.titleView.text.contains("https://example.com/help"))
        val text = notice.binding.titleView
        // The address in the text must be turned into a single URLSpan.
        val links = (text.text as Spanned).getSpans(0, text.text.length, URLSpan::class.java)
        assertEquals(listOf("https://example.com/help"), links.map { it.url })
        assertTrue(notice.binding.subtitleView.text.isNotBlank())
        // Taps on it go through the notice's own link handler (Robolectric's text layout can't be hit-tested).
        assertTrue(text.movementMethod is app.ui.UrlLinkMovementMethod)
    }

    @Test
    fun unreadBadgeFollowsTheServersCount() {
        val mika = t.server.createUser("Mika", 2, 27, "Osaka", 34.69, 135.50)
        write(mika[1], t.myId, "Hello from Mika")
        val main = t.startMain()
        // A message and the welcome notice are unread: the badge shows.
        await("unread count") { main.homeViewModel.countLiveData.value == 2 }
        // By these checks, loadingView is the unread badge: visible while the count is above 0.
        assertEquals(View.VISIBLE, main.binding.loadingView.visibility)
        // Reading the chat and the notice brings the count to 0 when the box shows again.
        val box = openBox(main)
        await("rows") { threads(box).size == 2 }
        val chatRow = threads(box).indexOfFirst { it.messageType == 2 }
        rowOf(box.binding.listView, chatRow).performClick()
        t.idle()
        await("message read") { shown<MessageFragment>(main)?.messageAdapter?.items?.size == 1 }
        main.onBackPressedDispatcher.onBackPressed()
        t.idle()
        val box2 = shown<MessageThreadFragment>(main)!!
        await("rows again") { threads(box2).size == 2 }
        // Reading the chat alone brings the count down by one.
        await("one unread") { main.homeViewModel.countLiveData.value == 1 }
        rowOf(box2.binding.listView, threads(box2).indexOfFirst { it.messageType == 3 }).performClick()
        t.idle()
        await("notice read") { shown<MessageDetailFragment>(main)?.binding?.titleView?.text?.isNotEmpty() == true }
        main.onBackPressedDispatcher.onBackPressed()
        t.idle()
        // Reading the notice brings the count to 0 and hides the badge.
        await("none unread") { main.homeViewModel.countLiveData.value == 0 }
        assertEquals(View.GONE, main.binding.loadingView.visibility)
    }
}
