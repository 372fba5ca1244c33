package backend

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import com.zalsabex.vpn.MainActivity
import io.github.trojan_gfw.igniter.ProxyService
import network.BASE_URL_PROPERTY
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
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

    /** Opens the home screen bound, as Android would bind it, to the proxy service. */
    fun openHome(): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(ProxyService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, ProxyService::class.java), service.onBind(Intent()))
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }
}
