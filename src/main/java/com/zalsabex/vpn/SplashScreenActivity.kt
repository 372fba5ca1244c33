/*
 * Shows a splash screen while fetching two remote payloads, then moves on toward MainActivity. The
 * app-config response is parsed from JSON into an AppConfigInfo, saved through the database DAO
 * and passed to AppConfigTask on the UI thread. A failed config request goes straight to
 * MainActivity instead. A five-second CountDownTimer, rebuilt on each onResume, opens MainActivity
 * and shows an app-open ad. The navigatedToMain flag is shared state that both the request
 * callback and the timer check and set, so whichever comes first leaves the screen and the other
 * does nothing.
 */
package com.zalsabex.vpn

import json.JsonUtils.getBoolean
import json.JsonUtils.getStatusCode
import json.JsonUtils.getString
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import app.tasks.AppConfigTask
import app.util.log
import com.zalsabex.vpn.base.BaseAppCompatActivity
import app.ui.binding.RootOnlyBinding
import com.zalsabex.vpn.db.AppConfigInfo
import com.zalsabex.vpn.db.DBHelper
import contract.IntentPassThroughContract
import network.RetrofitManager
import org.json.JSONException
import org.json.JSONObject

class SplashScreenActivity : BaseAppCompatActivity<ViewBinding>() {
    /*
     * indicate whether or not we have navigated on from this page, so that we ensure we never
     * navigate to more than one page when timer expires or the app config is downloaded or both.
     */
    private var navigatedToMain: Boolean = false
    /**
     * Five seconds in milliseconds; with the one-second tick interval, onFinish runs about 5000 ms
     * after the timer starts.
     */
    private val splashDuration: Long = 5000

    /**
     * First assigned in onResume; onDestroy cancels it.
     */
    private lateinit var countDownTimer: CountDownTimer
    private val TAG = "SplashScreenActivity"

    @SuppressLint("ObsoleteSdkInt")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets the window draw behind the system bars and lay out beyond the screen limits.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )

        RetrofitManager.request({
            RetrofitManager.retrofit
                .fetchInitData()
        }, { result ->
            if (result.isSuccessful) {
                val content =
                    result.body()?.string()
            } else {
                log(result.message())
            }
        })

        // This callback is the one that decides where the screen goes next.
        RetrofitManager.request({
            RetrofitManager.retrofit
                .fetchAppConfig()
        }, { result ->
            if (result.isSuccessful) {
                // Stays null unless the body parses, the status code is 0 and a non-null data
                // object is present; in those other cases AppConfigTask receives null.
                var config: AppConfigInfo? = null
                val raw = result.body()
                val content = raw?.string()
                // An empty or null body skips parsing, leaving config null.
                if (!TextUtils.isEmpty(content)) {
                    try {
                        val json = content?.let { JSONObject(it) }
                        val statusCode = json?.let { getStatusCode(it) }
                        // A null JSON object or any status code other than 0 leaves config null
                        // and nothing is stored.
                        if (statusCode == 0) { // success
                            var jsonData: JSONObject? = null
                            try {
                                // A missing "data" key or a JSON null leaves jsonData null; a
                                // value that is not an object throws JSONException, which is
                                // logged here.
                                if (json != null && json.has("data")) {
                                    if (!json.isNull("data")) {
                                        jsonData = json.getJSONObject("data")
                                    }
                                }
                            } catch (e: JSONException) {
                                log("parse json failed", e.localizedMessage)
                            }
                            if (jsonData != null) {
                                // Each field is read from the data object by the JsonUtils
                                // helpers, for example is_activated into isActivated and
                                // redirect_link into redirectUrl.
                                val parsedConfig = AppConfigInfo()
                                parsedConfig.isActivated = getBoolean(jsonData, "is_activated")
                                parsedConfig.redirectUrl = (
                                    getString(
                                        jsonData,
                                        "redirect_link"
                                    )
                                )
                                parsedConfig.isWebEnabled = (
                                    getBoolean(
                                        jsonData,
                                        "is_webview_enabled"
                                    )
                                )
                                parsedConfig.webViewLink = (
                                    getString(
                                        jsonData,
                                        "webview_link"
                                    )
                                )

                                parsedConfig.aboutUsUrl = getString(jsonData, "about_url")
                                parsedConfig.contactUsUrl = (
                                    getString(
                                        jsonData,
                                        "contact_url"
                                    )
                                )
                                parsedConfig.termsUrl = getString(jsonData, "terms_url")
                                parsedConfig.policyUrl = getString(jsonData, "policy_url")

                                // The insert happens before the navigation check, so the config is
                                // saved even when the timer has already navigated away.
                                DBHelper.db.appConfigDao
                                    .insertAppConfig(parsedConfig)
                                config = parsedConfig
                            }
                        }
                    } catch (e: Exception) {
                        // Any exception from parsing or from the insert lands here; if the insert
                        // throws, config stays null because it is assigned afterwards.
                        log("parseAppConfig:$e")
                        e.printStackTrace()
                    }
                }


                // The config is stored either way; once the timer has navigated, nothing more opens.
                if (navigatedToMain) return@request
                // AppConfigTask is posted to the UI thread with this activity and the parsed
                // config, and the flag is set straight after so the timer's onFinish will not also
                // open MainActivity.
                runOnUiThread(AppConfigTask(this, config))
                navigatedToMain = true
            } else {
                log(result.message())
                if (navigatedToMain) return@request
                // On an unsuccessful response the screen opens MainActivity without config and
                // finishes, unless the timer got there first.
                navigatedToMain = true
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            }

        })
    }

    /**
     * Registered as a property initializer, during construction; when the launched activity's
     * result comes back, the splash finishes.
     */
    val resultLauncher =
        registerForActivityResult(
            IntentPassThroughContract()
        ) {
            finish()
        }

    public override fun onDestroy() {
        // Cancelling stops a pending onFinish from starting MainActivity after this activity is
        // destroyed.
        countDownTimer.cancel()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // A new timer is built on every onResume, so the 5 s wait restarts when the user returns
        // to this screen; the earlier timer is cancelled.
        if (::countDownTimer.isInitialized) countDownTimer.cancel()
        countDownTimer = object : CountDownTimer(splashDuration, 1000) {
            // Ticks are ignored; only the final onFinish matters.
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                // Example: if the config callback sets the flag at 2 s, onFinish at 5 s sees true
                // and does nothing.
                if (!navigatedToMain) {
                    navigatedToMain = true
                    startActivity(
                        Intent(
                            this@SplashScreenActivity,
                            MainActivity::class.java
                        )
                    )

                    // show start app ad
                    if (application != null) {
                        (application as MyApplication).appOpenManager
                            .showAdIfAvailable()
                    }

                    // Finishing removes the splash from the back stack, so Back from MainActivity
                    // does not return here.
                    finish()
                }
            }
        }
        countDownTimer.start()
    }

    override fun inflateBinding(): ViewBinding {
        // The splash uses a root-only binding.
        return RootOnlyBinding.inflate(layoutInflater)
    }

    companion object {
        private const val INITIAL_STATE = 0
    }
}
