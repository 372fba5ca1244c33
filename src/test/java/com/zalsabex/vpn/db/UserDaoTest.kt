/*
 * Writes each user field through its own DAO update, then does one full-row update, and reads them
 * all back from the single row.
 */
package com.zalsabex.vpn.db

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserDaoTest {
    @Test
    fun coinUnlockAndGameChanceUpdatesAreReadBack() {
        val dao = DBHelper.db.userDao
        dao.updateUserCoin(1250)
        dao.updateUserUnlockDay(3)
        dao.updateUserLeftTime(86_400_000)
        dao.updateUserLastUnlockTime(42)
        dao.updateUserLeftGameTime(1)
        // copy keeps the other fields, so this update must not undo the earlier ones.
        dao.updateUser(dao.userInfo!!.copy(isClickWatch = 1))
        val user = dao.userInfo!!
        // Longs for coins, days and times, and ints for game chances and the watch flag; the
        // values are compared as Any, so the types must match as well.
        assertEquals(listOf<Any>(1250L, 3L, 86_400_000L, 42L, 1, 1),
            listOf(user.coinNum, user.unlockDay, user.leftVipTime, user.lastUnlockTime, user.leftGameTime, user.isClickWatch))
    }
}
