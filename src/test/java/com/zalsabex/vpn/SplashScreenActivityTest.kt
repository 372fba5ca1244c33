package com.zalsabex.vpn

import android.os.Looper
import backend.TestBackend
import com.zalsabex.vpn.db.AppConfigInfo
import com.zalsabex.vpn.db.DBHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashScreenActivityTest {
    private val backend = TestBackend.server

    private fun launchSplash() {
        // Clears any config left by an earlier test, since the database outlives each test and the
        // assertNull checks depend on an empty table.
        DBHelper.db.appConfigDao.deleteAppConfig(AppConfigInfo())
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        TestBackend.waitFor { splash.isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun storesTheFetchedConfigAndMovesOnToHome() {
        launchSplash()
        val config = DBHelper.db.appConfigDao.appConfigInfo!!
        assertEquals(backend.url + "pages/about", config.aboutUsUrl)
        assertEquals(backend.url + "pages/policy", config.policyUrl)
        assertEquals(false, config.isWebEnabled)
    }

    @Test
    fun storesNothingForAFailedStatusOrMissingData() {
        // Keeps the normal answer so the finally block can put it back for the other tests.
        val served = backend.answers.getValue("/api/config")
        try {
            // One answer has status 1 and the other status 0 with no data; both must leave the
            // table empty while home still opens.
            for (answer in listOf("""{"status": 1, "data": {"about_url": "x"}}""", """{"status": 0}""")) {
                backend.answers["/api/config"] = answer
                launchSplash()
                assertNull(DBHelper.db.appConfigDao.appConfigInfo)
            }
        } finally {
            backend.answers["/api/config"] = served
        }
    }

    @Test
    fun configArrivingAfterTheTimerOpensHomeOnlyOnce() {
        DBHelper.db.appConfigDao.deleteAppConfig(AppConfigInfo())
        // The open transaction holds the answer's callback at its insert until the 5 s timer has run.
        DBHelper.db.beginTransaction()
        val splash = try {
            Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
                .also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)) }
        } finally {
            DBHelper.db.endTransaction()
        }
        // The timer has fired, so home was opened without the config.
        assertTrue(splash.isFinishing)
        TestBackend.waitFor { DBHelper.db.appConfigDao.appConfigInfo != null }
        // Gives the callback time to finish and post anything it would post, so a second start of
        // home would be recorded.
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        // Only one start of home was recorded.
        assertNull(shadowOf(splash).nextStartedActivity)
    }
}
