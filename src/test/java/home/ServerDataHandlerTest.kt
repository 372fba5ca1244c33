package home

import android.widget.TextView
import app.util.ServerConfigStore
import backend.TestBackend
import com.zalsabex.vpn.MainActivity
import com.zalsabex.vpn.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ServerDataHandlerTest {
    private val backend = TestBackend.server

    /** Opens home with an empty server store and waits until the loading dialog closes. */
    private fun openHome(): MainActivity {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val dialog = ServerConfigStore.loadingDialog!!
        assertTrue(dialog.isShowing)
        TestBackend.waitFor { !dialog.isShowing }
        return home
    }

    @Test
    fun homeFetchesStoresAndShowsTheServerList() {
        val home = openHome()
        val stored = ServerConfigStore.loadServerConfigs()
        assertEquals(listOf("us", "jp", "sg", "de"), stored.map { it.flag })
        assertEquals(listOf("0", "0", "1", "1"), stored.map { it.type })
        assertEquals("sg1.vpn.example", stored[2].remoteAddr)
        assertEquals("United States", home.findViewById<TextView>(R.id.server_country).text.toString())
    }

    @Test
    fun aFailedAnswerStoresNothingAndStillClosesTheDialog() {
        val served = backend.answers.getValue("/api/servers")
        backend.answers["/api/servers"] = """{"status": 1, "data": []}"""
        try {
            openHome()
            assertTrue(ServerConfigStore.loadServerConfigs().isEmpty())
        } finally {
            backend.answers["/api/servers"] = served
        }
    }
}
