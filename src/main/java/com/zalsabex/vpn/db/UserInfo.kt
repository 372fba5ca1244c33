/*
 * Room entity keeping one row per userId; unless given, leftGameTime starts at 3 and every other
 * counter at zero.
 */
package com.zalsabex.vpn.db

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity
data class UserInfo(
    @PrimaryKey
    var userId: String,
    var unlockDay: Long = 0,
    var leftVipTime: Long = 0,
    var coinNum: Long = 0,
    var isClickWatch: Int = 0,
    var leftGameTime: Int = 3,
    var lastUnlockTime: Long = 0   // 记录上次解锁时间
)
