package com.zalsabex.vpn

import backend.TestBackend
import com.zalsabex.vpn.db.AppConfigInfo
import com.zalsabex.vpn.db.DBHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashScreenActivityTest {
    private val backend = TestBackend.server

    private fun launchSplash() {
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
        val served = backend.answers.getValue("/api/config")
        try {
            for (answer in listOf("""{"status": 1, "data": {"about_url": "x"}}""", """{"status": 0}""")) {
                backend.answers["/api/config"] = answer
                launchSplash()
                assertNull(DBHelper.db.appConfigDao.appConfigInfo)
            }
        } finally {
            backend.answers["/api/config"] = served
        }
    }
}
