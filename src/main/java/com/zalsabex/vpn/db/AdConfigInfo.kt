/*
 * Room entity for table adconfig_info: one row per id, holding an Int ad flag that defaults to 1
 * plus eight String settings.
 */
package com.zalsabex.vpn.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "adconfig_info")
data class AdConfigInfo(

    @PrimaryKey
    var id: Int,

    var isEnableAd: Int = 1,

    var mainAdmobBanner: String,

    var mainAdmobInter: String,

    var mainAdmobNative: String,

    var taskRewardInter: String,

    var taskAdmobReward: String,

    var mainAppOpen: String,

    var nativeMedium: String,

    var nativeLarge: String

)
