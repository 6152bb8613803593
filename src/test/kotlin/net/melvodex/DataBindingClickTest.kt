package net.melvodex

import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import app.databinding.DialogConfirmBinding
import dialog.ErrorDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A click bound in a layout reaches its handler: the OK of the keyed message dialog
 * (fragment_custom_dialog_alert, DialogConfirmBinding) closes the dialog and sends the empty
 * result under the dialog's request key to the screen that opened it.
 */
@RunWith(RobolectricTestRunner::class)
class DataBindingClickTest {

    @Test
    fun okOfKeyedDialogSendsResultAndCloses() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val results = mutableListOf<Bundle>()
        activity.supportFragmentManager.setFragmentResultListener("KEY_DONE", activity) { _, bundle -> results += bundle }

        val dialog = ErrorDialog.newInstance("KEY_DONE", "Saved")
        dialog.show(activity.supportFragmentManager, "")
        shadowOf(Looper.getMainLooper()).idle() // the dialog's view is attached: the first rebind wires the click

        val binding = DataBindingUtil.getBinding<DialogConfirmBinding>(dialog.requireView())!!
        assertEquals("Saved", binding.titleText.text.toString())
        assertTrue((binding.messageText as TextView).performClick())
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, results.size)
        assertTrue(results[0].isEmpty)
        assertFalse("the dialog closed", dialog.isAdded)
    }
}
