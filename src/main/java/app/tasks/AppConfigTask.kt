package app.tasks

import android.app.Activity
import android.content.Intent
import com.zalsabex.vpn.MainActivity
import com.zalsabex.vpn.SplashScreenActivity
import com.zalsabex.vpn.db.AppConfigInfo
import com.zalsabex.vpn.web.H5ContentActivity

/**
 * Moves on from the splash once the app config has arrived: to the web page the config names when
 * its web view is enabled (the splash finishes when the page returns), else to the home screen.
 */
class AppConfigTask(private val activity: Activity, private val config: AppConfigInfo?) : Runnable {
    override fun run() {
        if (config != null && config.isWebEnabled && config.webViewLink.isNotEmpty()) {
            val intent = Intent(activity, H5ContentActivity::class.java)
            intent.putExtra("hrefUrl", config.webViewLink)
            intent.putExtra("isReturn", false)
            (activity as SplashScreenActivity).resultLauncher.launch(intent)
        } else {
            activity.startActivity(Intent(activity, MainActivity::class.java))
            activity.finish()
        }
    }
}
