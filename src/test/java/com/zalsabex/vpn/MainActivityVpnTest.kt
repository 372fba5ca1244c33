/*
 * Drives the home screen against a real ProxyService that Robolectric creates. openHome stores the
 * servers, binds the service and waits until the screen has its state. Robolectric only records
 * startService calls, so runServiceCommand hands each recorded start or stop intent to the
 * service. Tests tap the connect button, answer the consent or server-list activities through
 * receiveResult, and read the button text and state; the tests expect state 3 before connecting
 * and after disconnecting, and 1 once connected.
 */
package com.zalsabex.vpn

import com.zalsabex.vpn.db.DBHelper

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.widget.Button
import app.ui.binding.MainLayoutBinding
import app.util.ServerConfigStore
import config.RunningConfigHolder
import io.github.trojan_gfw.igniter.ProxyService
import io.github.trojan_gfw.igniter.TrojanConfig
import ipc.VpnServiceStub
import java.time.Duration
import java.util.concurrent.CountDownLatch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowVpnService
import serverlist.ServerAdapter
import storage.ConfigStore
import tasks.Task
import tasks.TaskRunner

/** The home screen's connect, unlock, disconnect and server-choice paths against the proxy service. */
@RunWith(RobolectricTestRunner::class)
class MainActivityVpnTest {
    /**
     * Getters, so each access reads the current application and main-looper shadow.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val looper get() = shadowOf(Looper.getMainLooper())
    private lateinit var service: ServiceController<ProxyService>
    private lateinit var home: MainActivity

    /**
     * Builds a server entry; the unlock test uses type "1" and the others use "0".
     */
    private fun server(id: String, type: String, port: Int) = TrojanConfig().apply {
        this.id = id; this.type = type; hostName = "Host $id"; remoteServerRemark = "City $id"
        remoteAddr = "127.0.0.1"; remotePort = port; password = "secret"
    }

    private val free = server("a", "0", 1001)
    private val other = server("c", "0", 1003)

    /** Opens home with the stored servers, bound (as Android would bind it) to one proxy service. */
    private fun openHome(vararg servers: TrojanConfig) {
        // Saved before the activity is built, so the servers are already stored during setup.
        ServerConfigStore.saveServerConfigs(servers.toList())
        service = Robolectric.buildService(ProxyService::class.java).create()
        // Registering this binder makes home's bindService connect to this one service instance.
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, ProxyService::class.java), service.get().onBind(Intent())
        )
        home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The state query runs on the task runner: wait until it is done and its redraw has run.
        val queried = CountDownLatch(1)
        // A no-op task queued behind the state query; its countdown shows the query has run,
        // relying on the runner running tasks in the order they were submitted.
        TaskRunner.Holder.instance.execute(object : Task() { override fun run() = queried.countDown() })
        queried.await()
        // Runs the redraw that the query posted to the main thread.
        looper.idle()
        assertEquals(3, home.state)
        shadowOf(app).clearStartedServices() // the bind is recorded as one
    }

    /** Delivers the start or stop the app sent to the service, as Android would. */
    private fun runServiceCommand() {
        // Passes the oldest recorded service intent to onStartCommand with start id 1, then runs
        // what that posts to the main thread.
        service.get().onStartCommand(shadowOf(app).nextStartedService, 0, 1)
        looper.idle()
    }

    /**
     * The button text is the connection status the tests check.
     */
    private val text get() = (home.binding as MainLayoutBinding).play.text.toString()
    private fun tapConnect() = (home.binding as MainLayoutBinding).connectionBtnBg.performClick()

    private fun connect() {
        tapConnect()
        runServiceCommand()
        // Advances the main looper by one second, so work posted with delays up to that long runs.
        looper.idleFor(Duration.ofSeconds(1))
    }

    @Test
    fun connectAsksConsentThenShowsConnectingAndConnected() {
        openHome(free)
        // Makes VpnService.prepare return a consent intent, so the screen has to start it for a
        // result before it can connect.
        ShadowVpnService.setPrepareResult(Intent("vpn.CONSENT"))
        tapConnect()
        // The status changes as soon as the button is tapped, before consent is given.
        assertEquals("Connecting...", text)
        val consent = shadowOf(home).nextStartedActivityForResult
        assertEquals("vpn.CONSENT", consent.intent.action)
        // Replays the user granting consent; the screen then sends the start command that is
        // delivered next.
        shadowOf(home).receiveResult(consent.intent, Activity.RESULT_OK, null)
        runServiceCommand()
        looper.idleFor(Duration.ofSeconds(1))
        assertEquals("Connected", text)
        assertEquals(1, home.state)
    }

    @Test
    fun refusedConsentGivesUpWhenTheCountdownEnds() {
        openHome(free)
        ShadowVpnService.setPrepareResult(Intent("vpn.CONSENT"))
        tapConnect()
        val consent = shadowOf(home).nextStartedActivityForResult
        shadowOf(home).receiveResult(consent.intent, Activity.RESULT_CANCELED, null)
        // After a refusal, 16 seconds of fake time lets the countdown run out, after which the
        // screen sends the stop_service action.
        looper.idleFor(Duration.ofSeconds(16))
        assertEquals("Not Connected", text)
        assertEquals(app.getString(R.string.stop_service), shadowOf(app).nextStartedService.action)
    }

    @Test
    fun lockedServerWithoutUnlockDaysShowsTheUnlockPrompt() {
        openHome(server("v", "1", 1002))
        DBHelper.db.userDao.updateUserUnlockDay(0) // the database outlives each test: another may have unlocked days
        // With zero unlock days, a type "1" server gets a dialog instead of a service start.
        tapConnect()
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing)
        // No start command was sent.
        assertNull(shadowOf(app).nextStartedService)
        assertEquals("Not Connected", text)
    }

    @Test
    fun disconnectDialogStopsTheProxy() {
        openHome(free)
        connect()
        assertEquals("Connected", text)
        tapConnect()
        // Tapping while connected asks for confirmation first instead of stopping.
        assertTrue(home.disconnectDialog.isShowing)
        // btn_dscnt confirms; the stop intent is then delivered to the service.
        home.disconnectDialog.findViewById<Button>(R.id.btn_dscnt)!!.performClick()
        runServiceCommand()
        assertFalse(home.disconnectDialog.isShowing)
        assertEquals("Not Connected", text)
        assertEquals(3, home.state)
    }

    @Test
    fun chosenServerIsConnectedAndSurvivesARestart() {
        openHome(free, other)
        // Stores index 1 as the chosen server before the list screen is opened.
        ServerAdapter(home, listOf(free, other)).saveSelection(1)
        (home.binding as MainLayoutBinding).chooseServer.performClick()
        val list = shadowOf(home).nextStartedActivityForResult
        // Replays the server list answering with the second server.
        shadowOf(home).receiveResult(list.intent, Activity.RESULT_OK, Intent().putExtra("trojan_config", other))
        runServiceCommand()
        assertEquals("Host c", (home.binding as MainLayoutBinding).serverCountry.text.toString())
        // The service's binder reports the port of the server it now proxies: 1003 belongs to
        // server c.
        assertEquals(1003L, (service.get().onBind(Intent()) as VpnServiceStub).proxyPort)

        // A new process: nothing in memory, the service started again from what was saved.
        RunningConfigHolder.currentConfig = TrojanConfig()
        // The running id still leads to server c's saved config.
        assertEquals(1003, ConfigStore.loadConfig(RunningConfigHolder.currentId())!!.remotePort)
        // A fresh service started with no intent picks up the saved server.
        val restarted = Robolectric.buildService(ProxyService::class.java).create().startCommand(0, 1)
        assertEquals(1003L, (restarted.get().onBind(Intent()) as VpnServiceStub).proxyPort)
    }
}
