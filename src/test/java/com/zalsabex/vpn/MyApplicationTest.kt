/*
 * Checks that the application keeps one user row across launches: a second onCreate neither
 * changes the user id nor adds a row.
 */
package com.zalsabex.vpn

import com.zalsabex.vpn.db.DBHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MyApplicationTest {
    @Test
    fun userRowIsCreatedOnceAndKeptOnLaterLaunches() {
        val userId = DBHelper.db.userDao.userInfo!!.userId
        RuntimeEnvironment.getApplication().onCreate()
        assertEquals(userId, DBHelper.db.userDao.userInfo!!.userId)
        // Counts rows directly, so a duplicate insert would show even while userInfo returns the
        // first row.
        DBHelper.db.query("SELECT COUNT(*) FROM users", null).use {
            it.moveToFirst()
            assertEquals(1, it.getInt(0))
        }
    }
}
