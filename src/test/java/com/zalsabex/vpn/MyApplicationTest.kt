package com.zalsabex.vpn

import androidx.test.core.app.ApplicationProvider
import com.zalsabex.vpn.db.DBHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MyApplicationTest {
    @Test
    fun userRowIsCreatedOnceAndKeptOnLaterLaunches() {
        val userId = DBHelper.db.userDao.userInfo!!.userId
        ApplicationProvider.getApplicationContext<MyApplication>().onCreate()
        assertEquals(userId, DBHelper.db.userDao.userInfo!!.userId)
        DBHelper.db.query("SELECT COUNT(*) FROM users", null).use {
            it.moveToFirst()
            assertEquals(1, it.getInt(0))
        }
    }
}
