/*
 * Handles the claim button of the game reward dialog by trying three outcomes in order. First it
 * opens the configured web page with the coins as returnReward. Failing that, it shows a loaded
 * rewarded ad. Otherwise it shows a not-ready toast.
 */
package app.reward.listeners

import analytics.Analytics
import android.app.Dialog
import android.content.Intent
import android.view.View
import app.ads.RewardedAdManager
import app.util.HtmlUtils
import com.zalsabex.vpn.R
import com.zalsabex.vpn.db.DBHelper
import com.zalsabex.vpn.reward.GameActivity
import com.zalsabex.vpn.web.H5ContentActivity

class RewardClaimClickListener(
    private val activity: GameActivity, private val dialog: Dialog, private val coins: Long
) : View.OnClickListener {
    override fun onClick(v: View?) {
        Analytics.logEvent("GameRewardGetCoins", null)
        val appConfigInfo = DBHelper.db.appConfigDao.getAppConfigInfo()
        if (appConfigInfo != null && appConfigInfo.isWebEnabled) {
            val intent = Intent(activity, H5ContentActivity::class.java)
            intent.putExtra("hrefUrl", DBHelper.db.appConfigDao.getAppConfigInfo()?.webViewLink)
            intent.putExtra("isReturn", false)
            // Narrowing to Int wraps values above Int.MAX_VALUE, for example 2147483648 becomes
            // -2147483648.
            intent.putExtra("returnReward", coins.toInt())
            activity.resultLauncher.launch(intent)
            dialog.dismiss()
        } else if (RewardedAdManager.rewardedAd != null) {
            // The dialog is closed before the ad is shown.
            dialog.dismiss()
            RewardedAdManager.showRewardedAd(activity)
        } else {
            // The dialog stays open here, so the user can tap again once an ad is loaded.
            HtmlUtils.showToastById(activity, R.string.string_task_ads_not_ready)
        }
    }
}
