package com.zalsabex.vpn

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import io.github.trojan_gfw.igniter.ProxyService
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.app.Application
import org.robolectric.RuntimeEnvironment
import backend.BackendStandIn
import network.BASE_URL_PROPERTY
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The start command (see README): runs the app under Robolectric as Android would. It starts the backend
 * stand-in on 127.0.0.1, lets Robolectric create MyApplication, creates the proxy service for bindService, launches the LAUNCHER activity and runs the
 * main looper, starting each activity the app asks for, until the home screen shows its server. It prints
 * every screen reached with its texts. Not a test: surefire runs it only when asked with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun run() {
        val backend = BackendStandIn().start()
        System.setProperty(BASE_URL_PROPERTY, backend.url)
        println("backend stand-in at ${backend.url}")
        val app: Application = RuntimeEnvironment.getApplication()
        // The host's part that Robolectric leaves out: the proxy service exists and answers bindService.
        val service = Robolectric.setupService(ProxyService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, ProxyService::class.java), service.onBind(Intent()))
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        val deadline = System.currentTimeMillis() + 60_000
        while (intent != null && System.currentTimeMillis() < deadline) {
            val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            val activity = Robolectric.buildActivity(cls, intent).setup().get()
            println("== screen: ${cls.simpleName}")
            intent = null
            while (intent == null && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                intent = shadowOf(app).nextStartedActivity
                if (activity is MainActivity && homeReady(activity)) break
                Thread.sleep(50)
            }
            texts(activity).filter { it.isNotBlank() }.forEach { println("   $it") }
            if (activity is MainActivity) break
        }
        backend.stop()
    }

    private fun homeReady(activity: MainActivity): Boolean =
        activity.findViewById<TextView>(R.id.server_country)?.text?.isNotBlank() == true

    private fun texts(activity: Activity): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return out
    }
}
