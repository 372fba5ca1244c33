/*
 * Room entity for table appconfig whose columns all have defaults, so AppConfigInfo() builds row
 * id 1 with activation on, web off and empty URLs.
 */
package com.zalsabex.vpn.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "appconfig")
data class AppConfigInfo(

    @PrimaryKey()
    var id: Int = 1,

    var isActivated: Boolean = true,

    var redirectUrl: String = "",

    var isWebEnabled: Boolean = false,

    var webViewLink: String = "",

    var aboutUsUrl: String = "",

    var contactUsUrl: String = "",

    var termsUrl: String = "",

    var policyUrl: String = ""

)
