/*
 * Sets up process-wide services when the app process starts. On Android 9 it first makes
 * reflective calls into framework internals. It then hands the Firebase analytics instance to the
 * shared Analytics holder, starts AppsFlyer tracking, initialises the Mobile Ads SDK and builds
 * the app-open ad manager. Finally it makes sure the local database holds one user row, creating
 * it with a random UUID when none exists. The companion's instance is set at construction, but
 * appOpenManager only becomes readable once onCreate has run.
 */
package com.zalsabex.vpn

import android.app.Application
import android.os.Build
import com.appsflyer.AppsFlyerLib
import com.zalsabex.vpn.ads.AppOpenManager
import com.zalsabex.vpn.db.DBHelper
import com.zalsabex.vpn.db.UserInfo
import com.google.android.gms.ads.MobileAds
import com.google.firebase.analytics.FirebaseAnalytics
import analytics.Analytics
import app.util.WindowUtils
import io.github.trojan_gfw.igniter.IgniterApplication
import java.util.UUID

class MyApplication : IgniterApplication() {
    /**
     * Assigned in onCreate, so reading it earlier throws UninitializedPropertyAccessException;
     * SplashScreenActivity reads it to show the app-open ad.
     */
    lateinit var appOpenManager: AppOpenManager

    init {
        // Runs when the object is constructed, before onCreate, so instance is already set while
        // onCreate and everything after it run.
        instance = this
    }

    override fun onCreate() {
        super.onCreate()

        if ( Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
            // Work around hidden API restrictions on Android 9 and suppress its warning dialog
            try {
                val declaredConstructor =
                    Class.forName("android.content.pm.PackageParser\$Package")
                        .getDeclaredConstructor(String::class.java)
                declaredConstructor.isAccessible = true
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                val activityThreadClass = Class.forName("android.app.ActivityThread")
                val currentActivityThread = activityThreadClass.getDeclaredMethod("currentActivityThread")
                currentActivityThread.isAccessible = true
                val activityThread = currentActivityThread.invoke(null)
                val mHiddenApiWarningShown = activityThreadClass.getDeclaredField("mHiddenApiWarningShown")
                mHiddenApiWarningShown.isAccessible = true
                // Each reflective block has its own try, so a failure in the first still lets the
                // second run.
                mHiddenApiWarningShown.setBoolean(activityThread, true)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        val ctx = WindowUtils.appContext
        val firebaseAnalytics = FirebaseAnalytics.getInstance(ctx)
        // Stored in a static holder so analytics calls made through Analytics use this same
        // instance.
        Analytics.firebaseAnalytics = firebaseAnalytics;

       val appsFlyerLib = AppsFlyerLib.getInstance()
        appsFlyerLib.init("YOUR_APPSFLYER_DEV_KEY", null, ctx)
        appsFlyerLib.start(ctx)
        appsFlyerLib.setDebugLog(false)

        try {
            // Any exception is printed and swallowed, so startup carries on even if the ads SDK
            // fails to initialise.
            MobileAds.initialize(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Built after MobileAds.initialize has been called.
        appOpenManager = AppOpenManager(this)

        // 初始化数据库
        val userDao = DBHelper.db.userDao
        val userInfo = userDao.userInfo
        // A row is inserted only when none exists, so later launches keep the UUID created on the
        // first launch.
        if ( userInfo == null ) {
            val uuid = UUID.randomUUID().toString()
            userDao.insertUser( UserInfo(uuid) )
        }
    }

    companion object {
        lateinit var instance: Application
            private set
    }
}
