/*
 * Shows an app-open ad each time the whole process comes back to the foreground, and keeps one ad
 * loaded for the next time. Per-activity callbacks track the activity that was last started or
 * resumed, which serves as the context for loading and as the host for showing. The process-level
 * ON_START calls showAdIfAvailable; if no fresh ad is cached, or one is already on screen, it asks
 * for a load on the UI thread instead. A loaded ad is cached with its load time and counts as
 * usable for four hours, and dismissing it clears the cache and starts the next load.
 */
package com.zalsabex.vpn.ads

import android.app.Activity
import android.app.Application
import android.os.Bundle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import com.zalsabex.vpn.MyApplication

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

import app.util.LogUtil
import app.util.PreferenceStore

class AppOpenManager(application: MyApplication) : Application.ActivityLifecycleCallbacks,
    LifecycleObserver {
    /**
     * The single cached ad; it is set by a successful load and cleared on dismissal, and together
     * with loadTime it decides availability.
     */
    private var appOpenAd: AppOpenAd? = null
    private var loadCallback: AppOpenAd.AppOpenAdLoadCallback? = null
    /**
     * Wall-clock milliseconds of the last successful load; it stays 0 until the first ad arrives.
     */
    private var loadTime: Long = 0
    /**
     * Set on every start or resume, and reset to null when any activity is destroyed, even if
     * another activity is still in front.
     */
    var currentActivity: Activity? = null

    companion object {
        /**
         * Kept in the companion, so every AppOpenManager instance shares this flag; it stops a
         * second show while one ad is on screen.
         */
        private var isShowingAd = false
    }

    init {
        application.registerActivityLifecycleCallbacks(this)
        // ProcessLifecycleOwner sends ON_START once when the app as a whole reaches the
        // foreground, not on each activity switch.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
        LogUtil.debug("Resumed")
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
        LogUtil.debug("Paused")
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        currentActivity = null
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        showAdIfAvailable()
        LogUtil.debug("onStart")
    }

    fun isAdAvailable(): Boolean {
        LogUtil.debug("mAppOpenAd$appOpenAd")
        LogUtil.debug("wasLoadTimeLessThanNHoursAgo loadTime $loadTime")
        // Example: for a load at time T, checking at T+3h gives 10800000 < 14400000, so the ad is
        // fresh; at T+5h it is stale even if appOpenAd is still set.
        val dateDifference: Long = System.currentTimeMillis() - loadTime
        val numMilliSecondsPerHour: Long = 3600000
        val wasLoadTimeLessThanNHoursAgo =
            dateDifference < numMilliSecondsPerHour * 4//4小时
        LogUtil.debug("wasLoadTimeLessThanNHoursAgo" + wasLoadTimeLessThanNHoursAgo)
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo
    }

    fun loadAd() {
        // Skips a new request while a fresh ad is already held, so only one ad is cached at a
        // time.
        if (isAdAvailable()) return
        loadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                LogUtil.error("Open Ads onAdFailedToLoad. code = " + loadAdError.code, loadAdError.message)
            }

            override fun onAdLoaded(openAd: AppOpenAd) {
                appOpenAd = openAd
                LogUtil.debug("Open Ads onAdLoaded$openAd")
                loadTime = System.currentTimeMillis()
            }

        }
        // With no tracked activity nothing is requested, and the next ON_START tries again.
        currentActivity?.let {
            val request: AdRequest = AdRequest.Builder().build()
            AppOpenAd.load(
                it,
                "ca-app-pub-0000000000000000/0000000000",
                request,
                loadCallback as AppOpenAd.AppOpenAdLoadCallback
            )
        }
    }

    fun showAdIfAvailable() {
        val adAvailable = isAdAvailable()
        if (isShowingAd || !adAvailable) {
            LogUtil.error("Can not show ad.")
            // When there is nothing to show, a load is started on the main thread so an ad is
            // ready on the next foreground; with a null activity no load happens.
            currentActivity?.runOnUiThread { loadAd() }
            return
        }
        LogUtil.debug("Will show ad.")
        val fullScreenContentCallback: FullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                // Clearing the ad makes isAdAvailable false, which lets the loadAd call below
                // really send a request.
                appOpenAd = null
                isShowingAd = false
                LogUtil.info("null ")
                loadAd()
            }

            // The failed ad stays cached, so a later ON_START can try to show it again.
            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                isShowingAd = false
            }

            override fun onAdShowedFullScreenContent() {
                isShowingAd = true
                // Stores the time the ad appeared under "last_date_for_ads" in preferences.
                PreferenceStore.putPrefLong(
                    "last_date_for_ads",
                    System.currentTimeMillis()
                )
            }
        }
        appOpenAd?.apply {
            this.fullScreenContentCallback = fullScreenContentCallback
            currentActivity?.let {
                // A finishing activity gets no ad; the ad stays cached for the next foreground.
                if (!it.isFinishing) {
                    this.show(currentActivity!!)
                }
            }
        }
    }
}
