/*
 * Runs a daily lucky-draw screen where each spin uses one of the user's chances and a win is
 * credited as coins through a rewarded ad. onCreate shows the stored coin and chance counts,
 * attaches a prize listener to the draw view and a reward callback to the ad manager, and refills
 * chances on the first open of a new calendar day. A win stores its amount in pendingReward and
 * opens a claim dialog. When the ad manager later reports an earned reward, that stored amount is
 * added to the user's coins. Both listeners hold the activity weakly and do nothing once it is
 * gone.
 */
package com.zalsabex.vpn.reward

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import app.ads.NativeAdManager
import app.ads.RewardAdCallback
import app.ads.RewardedAdManager
import callbacks.ResultCallback
import app.reward.listeners.DialogDismissListener
import app.reward.listeners.GameToCoinClickListener
import app.reward.listeners.LuckyDrawItem
import app.reward.listeners.NativeAdBinder
import app.reward.listeners.RewardClaimClickListener
import app.ui.binding.LuckyDrawBinding
import app.ui.binding.ListFooterBinding
import app.ui.binding.SmallNativeAdBinding
import app.util.HtmlUtils
import app.util.PreferenceStore
import app.util.SerializationHelper
import app.util.ServerConfigStore
import com.zalsabex.vpn.R
import com.zalsabex.vpn.base.BaseAppCompatActivity
import com.zalsabex.vpn.db.DBHelper
import com.google.android.ads.nativetemplates.TemplateView
import contract.IntentPassThroughContract
import com.google.android.gms.ads.rewarded.RewardItem
import ref.LazyViewRef
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class GameActivity : BaseAppCompatActivity<LuckyDrawBinding>() {

    override fun inflateBinding(): LuckyDrawBinding {
        return LuckyDrawBinding.inflate(layoutInflater)
    }

    /**
     * Set in onWinner and read by onRewardEarned, so it keeps the last win (initially 0) until the
     * next win replaces it.
     */
    var pendingReward = 0L

    /**
     * Registered as a property initializer, so registration happens during construction, before
     * the activity is started, as the Activity Result API requires.
     */
    val resultLauncher = registerForActivityResult(
        IntentPassThroughContract(),
        ResultCallback(this)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyStatusBarPadding(binding.contentLayout)

        updateChanceText()

        val userInfo = DBHelper.db.getUserDao().getUserInfo()

        if (userInfo != null) {
            binding.coinNumText.text = userInfo.coinNum.toString()
        }

        binding.luckyDrawView.prizeListener = ActivityPrizeListener(this)
        RewardedAdManager.rewardCallback = RewardAdListener(this)
        binding.actionButton.setOnClickListener(GameToCoinClickListener(this))

        val nativeAdRef = LazyViewRef<TemplateView>().also { it.view = binding.adTemplate }
        val smallAdRef = LazyViewRef<SmallNativeAdBinding>().also { it.view = SmallNativeAdBinding.inflate(layoutInflater) }
        NativeAdManager.refreshAd(this, NativeAdBinder(nativeAdRef, smallAdRef))

        // Stored in seconds by onSpinStart; 0 means no spin was ever recorded, which skips the
        // refill check below.
        val lastGameTime = PreferenceStore.getPrefLong("last_game_time")
        val time = System.currentTimeMillis() / 1000L

        // Restore the daily chances once a new day has started since the last game
        if (lastGameTime != 0L) {
            val currentTime = Date(time * 1000L)
            val lastTime = Date(lastGameTime * 1000L)
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")

            // Days are compared as formatted date strings, so a spin at 23:50 and an open at 00:10
            // count as different days.
            val isResetTime = simpleDateFormat.format(currentTime) != simpleDateFormat.format(lastTime)
            // Guards against a clock set back: if now is earlier than the last spin, a different
            // date alone does not refill the chances.
            val isTimeAdvanced = time > lastGameTime

            if (isResetTime && isTimeAdvanced) {
                // Sets the count to 3 rather than adding 3, so unused chances do not pile up
                // across days.
                DBHelper.db.getUserDao().updateUserLeftGameTime(3)
                updateChanceText()
            }
        }
    }

    /**
     * super is not called, so leaving by back goes only through finishWithUnlockResult.
     */
    override fun onBackPressed() {
        ServerConfigStore.finishWithUnlockResult(this)
    }

    fun updateCoinText() {
        val userInfo = DBHelper.db.getUserDao().getUserInfo()
        val coinView = binding.coinNumText
        coinView.text = "${userInfo?.coinNum}"
    }

    /**
     * A missing user counts as 0 chances; the HTML colors the count, so 2 renders as "You will
     * have 2 chance(s) to win coins".
     */
    fun updateChanceText() {
        val textView = binding.chanceText
        val userInfo = DBHelper.db.getUserDao().getUserInfo()
        val leftTime = userInfo?.leftGameTime ?: 0
        val text = String.format(
            Locale.ENGLISH,
            "You will have <font color='#f9e870'>%1\$d chance(s)</font> to win coins",
            leftTime
        )
        textView.text = HtmlUtils.fromHtml(text)
    }

    class ActivityPrizeListener(activity: GameActivity) : LuckyDrawView.PrizeCallback {
        private val activityRef = WeakReference(activity)

        override fun onSpinStart() {
            // Stamps the spin time in seconds, which onCreate compares against on the next launch
            // to decide on the daily refill.
            PreferenceStore.putPrefLong("last_game_time", System.currentTimeMillis() / 1000L)
            activityRef.get()?.updateChanceText()
        }

        override fun onWinner(winner: LuckyDrawItem?) {
            val activity = activityRef.get()
            if (activity != null && winner != null) {
                SerializationHelper.joinItems("onWinner:" + winner.position)
                val reward = winner.coins
                // Kept on the activity because the coins are credited later, from the rewarded-ad
                // callback, not from this dialog.
                activity.pendingReward = reward
                
                val dialog = Dialog(activity.mContext)
                val binding = ListFooterBinding.inflate(activity.layoutInflater)
                dialog.setContentView(binding.root)
                binding.dialogDoneCoinNumTv.text = reward.toString()
                
                val desc = String.format(activity.mContext.getString(R.string.string_coin_earn_desc), reward)
                binding.dialogDoneDescTv.text = desc
                
                binding.dialogDoneClose.setOnClickListener(DialogDismissListener(dialog))
                binding.dialogDoneGetIt.setOnClickListener(
                    RewardClaimClickListener(activity, dialog, reward)
                )
                
                // A transparent window background lets only the dialog layout's own background
                // show.
                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // The back key cannot cancel the dialog, so it closes only through its close or
                // claim buttons.
                dialog.setCancelable(false)
                dialog.show()
                
                val config = DBHelper.db.getAppConfigDao().getAppConfigInfo()
                // A rewarded ad is requested only when an app config row exists and its web flag
                // is off.
                if (config != null && !config.isWebEnabled) {
                    RewardedAdManager.loadRewardedAd(activity, RewardedAdManager.REWARDED_AD_UNIT_ID)
                }
            }
        }

        override fun onNoTimeLeft() {
            SerializationHelper.joinParts("onNoTimeLeft...")
            activityRef.get()?.let {
                HtmlUtils.showToast(it, "Try it again tomorrow!")
            }
        }
    }

    /**
     * Installed as the ad manager's callback in onCreate; it refreshes the coin text on dismissal,
     * loads another ad once one is shown, and credits pendingReward when a reward is earned.
     */
    class RewardAdListener(activity: GameActivity) : RewardAdCallback {
        private val activityRef = WeakReference(activity)

        override fun onRewardDismiss(unitId: String) {
            SerializationHelper.joinItems(" onRewardDismiss.")
            activityRef.get()?.updateCoinText()
        }

        override fun onRewardInterAdShown(unitId: String) {
            SerializationHelper.joinItems(" onRewardInterAdShown.")
        }

        override fun onRewardInterDismiss(unitId: String) {
        }

        override fun onRewardAdShown(unitId: String) {
            SerializationHelper.joinItems(" onRewardAdShown.")
            activityRef.get()?.let {
                RewardedAdManager.loadRewardedAd(it, RewardedAdManager.REWARDED_AD_UNIT_ID)
            }
        }

        fun onRewardAdFailed(unitId: String) {
        }

        /**
         * This reads the item but, unlike onRewardEarned, adds no coins.
         */
        override fun onRewardInterEarned(rewardItem: RewardItem) {
            rewardItem.type
            rewardItem.amount
        }

        override fun onRewardEarned(rewardItem: RewardItem) {
            // Nothing is credited if the activity, which holds the pending reward, is gone.
            val activity = activityRef.get() ?: return
            rewardItem.type
            rewardItem.amount
            ServerConfigStore.addUserCoins(activity.pendingReward)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
