package net.melvodex

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.util.Base64
import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.DialogActionBinding
import app.databinding.MainMenuBaseBinding
import app.databinding.ActivityMainBinding
import app.databinding.RadioDialogBinding
import app.ui.HomeFragment
import app.ui.ProfileFragment
import dialogs.RadioDialogFragment
import app.dialogs.SerializedListDialog
import net.melvodex.view.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URL

/** Own profile: the edit form, a photo or video on "my profile", and the register-image prompt. */
@RunWith(RobolectricTestRunner::class)
class OwnProfileTest {
    private val t = TestBackend()
    private val png = Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==", 0)

    /**
     * The provider is registered under the authority that file() builds its URIs with, so the app
     * can ask for their types.
     */
    @Before fun setUp() { t.start(); Robolectric.setupContentProvider(PickedFiles::class.java, "net.melvodex.test.picked") }
    @After fun tearDown() = t.stop()

    @Test
    fun everyFieldEditedReachesTheServerAndShowsOnReopening() {
        val main = t.startMain()
        val form = openForm(main)
        form.binding.nickname.setText("Kaori")
        form.binding.address.performClick()
        pickRow(main, "KEY_PREFECTURE", "大阪府")
        pickRow(main, "KEY_CITY", "堺市")
        form.binding.birthYear.setSelection(60); form.binding.birthMonth.setSelection(2); form.binding.birthDay.setSelection(6)
        form.binding.height.setSelection(45)
        form.binding.occupation.setSelection(2); form.binding.incomeRange.setSelection(3)
        form.binding.bloodType.setSelection(1); form.binding.zodiac.setSelection(5)
        form.binding.selfIntroduction.setText("Hello from Osaka")
        form.binding.imageView.performClick()
        showsDialog(main, "Your settings have been saved.")
        val u = serverUser()
        // Indexes into the tab-separated user row. Spinner positions come back as values: year
        // position 60 as 1990, month 2 as 03 and day 6 as 07, so month and day count from zero,
        // and height 45 as 175. The other four positions are stored unchanged.
        assertEquals(listOf("Kaori", "日本, 大阪府, 堺市", "1990-03-07", "Hello from Osaka", "175", "2", "3", "1", "5"),
            listOf(u[1], u[3], u[6], u[9], u[10], u[11], u[12], u[13], u[14]))
        // Leaving and reopening the form makes it load the user again, so the checks below see
        // what the server kept.
        main.supportFragmentManager.popBackStack(); t.idle()
        val again = openForm(main, "Kaori")
        assertEquals("日本, 大阪府, 堺市", again.address)
        // Reopening reads the values back from the server, so each one must map back to the
        // position it was saved from.
        assertEquals(listOf(60, 2, 6, 45, 2, 3, 1, 5), listOf(again.binding.birthYear, again.binding.birthMonth, again.binding.birthDay,
            again.binding.height, again.binding.occupation, again.binding.incomeRange, again.binding.bloodType, again.binding.zodiac)
            .map { it.selectedItemPosition })
        assertEquals("Hello from Osaka", again.binding.selfIntroduction.text.toString())
    }

    @Test
    fun aBadFieldShowsItsMessageAndNothingIsSent() {
        val main = t.startMain()
        val form = openForm(main)
        form.binding.gender.performClick()
        showsDialog(main, "Your sex cannot be changed.")
        // A single space must count as an empty nickname.
        form.binding.nickname.setText(" ")
        form.binding.imageView.performClick()
        showsDialog(main, "Enter a nickname.")
        // Gives a save request time to go out before the server row is checked. The nickname must
        // still be the original one.
        t.idle(50)
        assertEquals("Aki", serverUser()[1])
    }

    @Test
    fun aPhotoAndAVideoPickedOnMyProfileReachTheServerAndShowThere() {
        val main = t.startMain()
        val mine = openMyProfile(main)
        DataBindingUtil.getBinding<MainMenuBaseBinding>(mine.requireView())!!.view4.performClick()
        pick(main, 0)                        // "Photo"
        answerPicker(main, "image/*", file("face.png", png))
        showsDialog(main, main.getString(R.string.dialog_profile_image_register_result))
        val image = serverUser()[15]
        assertArrayEquals(png, URL(image).readBytes())
        DataBindingUtil.getBinding<MainMenuBaseBinding>(mine.requireView())!!.view4.performClick()
        pick(main, 2)                        // "Video"
        answerPicker(main, "video/*", file("clip.mp4", byteArrayOf(0, 0, 0, 24, 102, 116, 121, 112)))
        showsDialog(main, main.getString(R.string.dialog_profile_video_register_result))
        assertTrue(serverUser()[16].isNotBlank())
        main.supportFragmentManager.popBackStack(); t.idle()
        val reopened = openMyProfile(main)
        // The draft fills asynchronously, and its image URL must be the one saved by the first
        // upload.
        assertTrue(t.settle { reopened.draft.imageUrl == image })
        val shown = DataBindingUtil.getBinding<MainMenuBaseBinding>(reopened.requireView())!!
        assertTrue(t.settle { shown.imageView.drawable is BitmapDrawable })   // the photo, through Glide
        assertEquals(View.VISIBLE, shown.view1.visibility)                     // the video button
    }

    @Test
    fun anImageFromTheRegisterImagePromptGoesUp() {
        val main = t.startMain()
        assertTrue(t.settle { main.pendingNavigation.registCd == 2 })
        main.findViewById<View>(2131231080).performClick()
        t.idle()
        DataBindingUtil.getBinding<DialogActionBinding>(t.lastDialog(main)!!.requireView())!!.okButton.performClick()
        // PickedFiles reports text/plain for a .txt name, and the app is expected to answer with
        // its file-not-found dialog.
        answerPicker(main, "image/*", file("notes.txt", "not a picture".toByteArray()))
        showsDialog(main, main.getString(R.string.dialog_file_not_found_error))
        // The first attempt ended in the error, so the prompt is opened again for the second pick.
        main.findViewById<View>(2131231080).performClick()
        t.idle()
        DataBindingUtil.getBinding<DialogActionBinding>(t.lastDialog(main)!!.requireView())!!.okButton.performClick()
        answerPicker(main, "image/*", file("me.png", png))
        showsDialog(main, main.getString(R.string.dialog_profile_image_register_result))
        assertArrayEquals(png, URL(serverUser()[15]).readBytes())
    }

    // ---- helpers ----

    private fun serverUser(): List<String> = t.server.get("users/getLoginUserData?id=${t.me[1]}&open_flag=0").split("\t")

    /** Opens the edit form from the navigation and waits until it shows the user. */
    private fun openForm(main: MainActivity, nick: String = "Aki"): ProfileFragment {
        main.findViewById<View>(2131231077).performClick()
        assertTrue(t.settle { (t.shownPage(main) as? ProfileFragment)?.binding?.nickname?.text?.toString() == nick })
        return t.shownPage(main) as ProfileFragment
    }

    private fun openMyProfile(main: MainActivity): HomeFragment {
        (main.binding as ActivityMainBinding).secondIcon.performClick()
        assertTrue(t.settle { (t.shownPage(main) as? HomeFragment)?.draft?.registCd == 2 })
        return t.shownPage(main) as HomeFragment
    }

    /** Checks [position] in the radio picker on top and sends it. */
    private fun pick(main: MainActivity, position: Int) {
        assertTrue(t.settle { t.lastDialog(main) is RadioDialogFragment })
        val binding = DataBindingUtil.getBinding<RadioDialogBinding>(t.lastDialog(main)!!.requireView())!!
        binding.optionGroup.check(position)
        binding.okButton.performClick()
        t.idle()
    }

    /** Taps the row [label] in the address list asked for under [key]. */
    private fun pickRow(main: MainActivity, key: String, label: String) {
        assertTrue(t.settle { (t.lastDialog(main) as? SerializedListDialog)?.requireArguments()?.getString("ARG_REQUEST_KEY") == key })
        val list = (t.lastDialog(main) as SerializedListDialog).binding.recyclerView
        // Only rows the RecyclerView has bound exist as children, so the list scrolls to the label
        // first. A label missing from the items gives index -1, and the lookup below then finds no
        // row and throws.
        list.scrollToPosition((list.adapter as app.dialogs.RecordAdapter).items.indexOf(label))
        t.idle(5)
        (0 until list.childCount).map { list.getChildAt(it) }.first { label in t.texts(it) }.performClick()
        t.idle()
    }

    /** Answers the system picker the app started with [uri], as the picker app would. */
    private fun answerPicker(main: MainActivity, type: String, uri: Uri) {
        // Takes the picker intent the app started, so each answer pairs with one start.
        val started = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, started.intent.action)
        assertEquals(type, started.intent.type)
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(uri))
        t.idle()
    }

    private fun file(name: String, data: ByteArray): Uri {
        // the provider gives the type; Robolectric's resolver hands out the bytes registered here
        val uri = Uri.parse("content://net.melvodex.test.picked/$name")
        // The supplier runs on each open, so every read gets a fresh stream over the same bytes.
        shadowOf(t.app.contentResolver).registerInputStreamSupplier(uri) { data.inputStream() }
        return uri
    }

    /**
     * On failure, the assertion message is the text the top dialog shows.
     */
    private fun showsDialog(main: MainActivity, text: String) =
        assertTrue(dialogText(main), t.settle { dialogText(main).contains(text) })

    private fun dialogText(main: MainActivity) = t.texts(t.lastDialog(main)?.view).joinToString(" ")

    /** The picked files' types, as a picker app's provider tells them. */
    class PickedFiles : ContentProvider() {
        override fun onCreate() = true
        // The type comes from the file extension. "face.png" gives image/png and "clip.mp4" gives
        // video/mp4. Anything else, including a name with no dot, gives text/plain, and the picker
        // answers below rely on that.
        override fun getType(uri: Uri) = when (uri.lastPathSegment!!.substringAfterLast('.')) {
            "png" -> "image/png"; "mp4" -> "video/mp4"; else -> "text/plain"
        }
        // Only getType is used here, and nothing is stored or listed.
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<String>?) = 0
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
    }
}
