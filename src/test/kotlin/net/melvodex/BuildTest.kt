package net.melvodex

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BuildTest {

    @Test
    fun resourcesBuiltByAaptLoadUnderTheManifest() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals("net.melvodex", app.packageName)
        assertEquals("Melvodex", app.getString(R.string.app_name))
    }
}
