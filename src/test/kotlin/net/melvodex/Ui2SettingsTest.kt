package net.melvodex

import androidx.recyclerview.widget.RecyclerView
import app.dto.ActionEvent
import app.ui.ActionHandler
import app.ui.SettingFragment
import net.melvodex.Ui2Support.idleUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.BackendServer

/** Settings menu (J12) against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class Ui2SettingsTest {
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = Ui2Support.startServer()
        Ui2Support.signIn(server)
    }

    @After
    fun tearDown() = Ui2Support.stopServer(server)

    @Test
    fun menuShowsItsRowsAndTheCrossingRowSwitchesCrossingsOff() {
        val activity = Ui2Support.launchMain()
        val screen = Ui2Support.show(activity, SettingFragment())
        val list = Ui2Support.find(screen.requireView(), RecyclerView::class.java)!!
        assertEquals(6, list.adapter!!.itemCount)
        assertTrue(screen.isCrossingEnable)

        ActionHandler(1, screen).onMessageSelected(ActionEvent(7, activity.getString(R.string.text_crossing)))
        idleUntil("crossings/changeFlag") { !screen.isCrossingEnable }
    }
}
