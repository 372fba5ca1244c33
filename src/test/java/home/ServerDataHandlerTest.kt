/*
 * Tests how the home screen loads servers from TestBackend's server. It stores the answer in
 * ServerConfigStore and shows the first server, and after a failed answer it stores nothing.
 * openHome clears the loading dialog, opens MainActivity, and waits until the dialog it shows is
 * dismissed, which marks the end of the fetch.
 */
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ServerDataHandlerTest {
    private val backend = TestBackend.server

    /** Opens home with an empty server store and waits until its loading dialog was closed. */
    private fun openHome(): MainActivity {
        // Clearing this first keeps the wait below from matching a dialog left by an earlier test.
        ServerConfigStore.loadingDialog = null
        val home = TestBackend.openHome()
        // The let gives null until a dialog has been set, so == true is needed to turn the
        // Boolean? into a condition.
        TestBackend.waitFor { ServerConfigStore.loadingDialog?.let { shadowOf(it).hasBeenDismissed() } == true }
        return home
    }

    @Test
    fun homeFetchesStoresAndShowsTheServerList() {
        val home = openHome()
        val stored = ServerConfigStore.loadServerConfigs()
        // The servers are stored in the same order the backend sent them.
        assertEquals(listOf("us", "jp", "sg", "de"), stored.map { it.flag })
        assertEquals(listOf("0", "0", "1", "1"), stored.map { it.type })
        assertEquals("sg1.vpn.example", stored[2].remoteAddr)
        // The first stored server, flag "us", is the one shown on home.
        assertEquals("United States", home.findViewById<TextView>(R.id.server_country).text.toString())
    }

    @Test
    fun aFailedAnswerStoresNothingAndStillClosesTheDialog() {
        val served = backend.answers.getValue("/api/servers")
        // An answer with status 1 stores nothing, even though its data holds an entry.
        backend.answers["/api/servers"] = """{"status": 1, "data": [{"id": "9", "flag": "us"}]}"""
        try {
            openHome()
            assertTrue(ServerConfigStore.loadServerConfigs().isEmpty())
        } finally {
            // backend.answers belongs to the shared TestBackend.server, so the normal answer is
            // put back even when an assertion fails.
            backend.answers["/api/servers"] = served
        }
    }
}
