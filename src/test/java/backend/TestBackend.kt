package backend

import android.os.Looper
import network.BASE_URL_PROPERTY
import org.robolectric.Shadows.shadowOf

/** One backend stand-in for all tests; the app's base-URL setting points at it. */
object TestBackend {
    val server: BackendStandIn by lazy {
        BackendStandIn().start().also { System.setProperty(BASE_URL_PROPERTY, it.url) }
    }

    /** Runs the main looper until [done] holds (network answers arrive on other threads). */
    fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
