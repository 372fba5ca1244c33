/*
 * Drives feedback end to end: selecting the drawer's feedback item must post one body to the test
 * backend, with the app's package name as its name, and show the thank-you toast.
 */
package app.feedback

import backend.TestBackend
import com.google.android.material.navigation.NavigationView
import com.zalsabex.vpn.R
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FeedbackTest {
    @Test
    fun drawerFeedbackReachesTheBackendAndIsThanked() {
        val backend = TestBackend.server
        val home = TestBackend.openHome()
        val sent = backend.feedback.size
        home.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_feedback, 0)
        // The toast follows the backend's answer, so the test waits for it before counting what
        // the backend received.
        TestBackend.waitFor { ShadowToast.getTextOfLatestToast() == "Thanks for your feedback!" }
        assertEquals(sent + 1, backend.feedback.size)
        assertEquals(home.packageName, JSONObject(backend.feedback.last()).getString("name"))
    }
}
