/*
 * Shows the user's coin balance and VIP expiry date, and offers two rewarded-ad tasks worth 50 and
 * 10 coins, each with a cooldown between views. onCreate builds the rows, installs a
 * RewardAdCallback as the shared callback on RewardedAdManager, preloads both ads and resumes any
 * cooldown that is still counting. From then on, control runs through that callback: showing an ad
 * preloads the next one, dismissing it starts a cooldown keyed "rewardVideo" or "interVideo", and
 * earning a reward opens showRewardDialog. Cooldown state lives in countdownManager, which the
 * click handlers and the callback both read, and onDestroy cancels and drops it.
 */
package com.zalsabex.vpn.reward

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.os.SystemClock
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import app.ads.RewardAdCallback as RewardAdListener
import app.ads.RewardedAdManager
import analytics.Analytics
import ui.RippleAnimator
import app.ui.binding.ButtonRowBinding
import app.ui.binding.ItemDetailBinding
import app.ui.binding.ItemRowBinding
import app.ui.binding.ListHeaderBinding
import app.ui.binding.PanelLayoutBinding
import app.ui.binding.ToolbarBinding
import app.reward.listeners.ActionClickListener
import app.reward.listeners.ActivityResultHandler
import app.reward.listeners.AdProgressListener
import app.reward.listeners.OpenWebClickListener
import contract.IntentPassThroughContract
import com.zalsabex.vpn.R
import com.zalsabex.vpn.base.BaseAppCompatActivity
import com.zalsabex.vpn.db.DBHelper
import com.google.android.gms.ads.rewarded.RewardItem
import app.ui.listeners.DisconnectDismissListener
import app.ui.listeners.DrawerOrCoinBackListener
import app.ui.listeners.GameRewardOrUnlockListener
import listeners.RewardInterClickListener
import listeners.RewardInterItemClickListener
import listeners.RewardVideoClickListener
import listeners.RewardVideoItemClickListener
import main.NavigationClickListener
import main.UnlockResultCallback
import androidx.viewbinding.ViewBindings
import app.util.CountdownManager
import app.util.DateFormats
import app.util.DialogDismissListener
import app.util.HtmlUtils
import app.util.SerializationHelper
import app.util.WindowUtils
import java.lang.ref.WeakReference
import java.util.Locale

class CoinActivity : BaseAppCompatActivity<PanelLayoutBinding>() {
  /**
   * Holds the activity only through a WeakReference, so storing this object in
   * RewardedAdManager.rewardCallback does not by itself keep a finished activity from being
   * garbage collected; each handler does nothing once the reference is cleared.
   */
  class RewardAdCallback(activity: CoinActivity) : RewardAdListener {
    val activityRef: WeakReference<CoinActivity?>

    init {
      this.activityRef = WeakReference<CoinActivity?>(activity)
    }

    /**
     * Starts a 60 * 1000 = 60,000 ms cooldown under "interVideo", the key that
     * showRewardInterstitial and onCreate check. The safe calls matter because onDestroy sets
     * countdownManager to null.
     */
    override fun onRewardInterDismiss(unitId: String) {
      SerializationHelper.joinItems(" onRewardInterDismiss.")
      val activity = activityRef.get()
      activity?.countdownManager?.start("interVideo", 60 * 1000L)
    }

    /**
     * Starts a 120 * 1000 = 120,000 ms cooldown under "rewardVideo", twice the interstitial's,
     * which showRewardVideo and onCreate check before allowing another view.
     */
    override fun onRewardDismiss(unitId: String) {
      SerializationHelper.joinItems(" onRewardDismiss.")
      val activity = activityRef.get()
      activity?.countdownManager?.start("rewardVideo", 120 * 1000L)
    }

    /**
     * Loads the next rewarded ad as soon as the current one is on screen, so a fresh one can be
     * ready by the time the cooldown ends.
     */
    override fun onRewardAdShown(unitId: String) {
      SerializationHelper.joinItems(" onRewardAdShown.")
      val activity = activityRef.get()
      if (activity != null) {
        RewardedAdManager.loadRewardedAd(activity, K_REWARD_VIDEO_AD_ID)
      }
    }

    override fun onRewardInterAdShown(unitId: String) {
      SerializationHelper.joinItems(" onRewardInterAdShown.")
      val activity = activityRef.get()
      if (activity != null) {
        RewardedAdManager.loadRewardedInterstitial(activity)
      }
    }

    /**
     * The dialog always shows a fixed 10 coins, the same figure advertised on the third row in
     * onCreate, whatever the RewardItem carries.
     */
    override fun onRewardInterEarned(rewardItem: RewardItem) {
      rewardItem.type

      rewardItem.amount

      val activity = activityRef.get() ?: return
      showRewardDialog(activity, 10L)
    }

    /**
     * Grants a fixed 50 coins, matching the amount advertised on the first row.
     */
    override fun onRewardEarned(rewardItem: RewardItem) {
      rewardItem.type
      rewardItem.amount

      val activity = activityRef.get() ?: return
      showRewardDialog(activity, 50L)
    }
  }

  /**
   * Nullable because onDestroy sets it to null; the activity methods use !! and so rely on running
   * before onDestroy, while the ad callback uses safe calls.
   */
  @JvmField
  var countdownManager: CountdownManager?

  lateinit var resultLauncher: ActivityResultLauncher<Intent>
  /**
   * Like the other two launchers, it is registered in onCreate; reading it before then throws,
   * because it is lateinit.
   */
  lateinit var adLauncher: ActivityResultLauncher<Intent>
  lateinit var unlockLauncher: ActivityResultLauncher<Intent>

  init {
    this.countdownManager = CountdownManager()
  }

  protected override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val binding = getActivityBinding(this)
    applyStatusBarPadding(binding.contentLayout)

    binding.toolbarBinding.titleText.setText(R.string.toolbar_title_coin_reward)

    // Pulses the main action button: 1500 ms animation, repeated every 3000 ms, scaling to 1.3.
    val rippleBuilder = RippleAnimator.Builder()
    rippleBuilder.view = binding.actionButton
    rippleBuilder.duration = 1500L
    rippleBuilder.interval = 3000L
    rippleBuilder.scale = 1.3f
    rippleBuilder.build()

    // Fills the coin count and expiry text before any handler is attached.
    refreshUserInfo()

    binding.firstRow.titleText.text = getString(R.string.string_task_watch_video)
    // Formatting with Locale.ENGLISH keeps the number in ASCII digits whatever the device locale;
    // %1\$d is the escaped form of %1$d inside a Kotlin template string, and the img src is the
    // drawable's resource id.
    binding.firstRow.descText.text = HtmlUtils.fromHtmlWithImages(
      this, String.format(
        Locale.ENGLISH, "Earn <img src='${R.drawable.ic_coin}'/> <font color='#fe9900'>%1\$d</font>  Every Time",
        50
      )
    )

    binding.thirdRow.titleText.text = getString(R.string.string_task_see_image)
    binding.thirdRow.descText.text = HtmlUtils.fromHtmlWithImages(
      this, String.format(
        Locale.ENGLISH, "Earn <img src='${R.drawable.ic_coin}'/> <font color='#fe9900'>%1\$d</font>  Every Time",
        10
      )
    )

    binding.toolbarBinding.backButton.setOnClickListener(DrawerOrCoinBackListener(this, 1))

    // Set before the cooldown timers further down are started, so they already have a listener
    // when they begin.
    countdownManager!!.listener = AdProgressListener(this)
    binding.firstRow.actionButton.setOnClickListener(RewardVideoClickListener(this, 1))
    binding.firstRow.rowLayout.setOnClickListener(RewardVideoItemClickListener(this, 1))

    binding.thirdRow.actionButton.setOnClickListener(RewardInterClickListener(this, 1))
    binding.thirdRow.rowLayout.setOnClickListener(RewardInterItemClickListener(this, 1))

    binding.actionButton.setOnClickListener(GameRewardOrUnlockListener(this, 1))

    binding.secondRow.containerLayout.setOnClickListener(ActionClickListener(this, 0))

    binding.secondRow.actionButton.setOnClickListener(NavigationClickListener(this, 1))

    // Replaces the shared callback, so reward events go to the CoinActivity that most recently ran
    // onCreate.
    RewardedAdManager.rewardCallback = RewardAdCallback(this)

    // Three launchers: unlockLauncher hands its result to UnlockResultCallback, adLauncher
    // refreshes only the coin count on any result regardless of result code, and resultLauncher
    // hands its result to ActivityResultHandler.
    unlockLauncher = registerForActivityResult(IntentPassThroughContract(), UnlockResultCallback(this))
    adLauncher = registerForActivityResult(IntentPassThroughContract()) { refreshCoinText() }

    resultLauncher = registerForActivityResult(IntentPassThroughContract(), ActivityResultHandler(this))

    // Preloads with the application context rather than the activity.
    RewardedAdManager.loadRewardedInterstitial(this.applicationContext)

    RewardedAdManager.loadRewardedAd(this.applicationContext, K_REWARD_VIDEO_AD_ID)

    // When a cooldown is still counting, the task button is swapped for the countdown text and a
    // timer is started for that key.
    if (countdownManager!!.isRunning("interVideo")) {
      binding.thirdRow.actionButton.visibility = View.GONE
      binding.thirdRow.timeCountText.visibility = View.VISIBLE
      countdownManager!!.startTimer("interVideo").start()
    }

    if (countdownManager!!.isRunning("rewardVideo")) {
      binding.firstRow.actionButton.visibility = View.GONE
      binding.firstRow.timeCountText.visibility = View.VISIBLE
      countdownManager!!.startTimer("rewardVideo").start()
    }
  }

  /**
   * Shows the rewarded video only when no "rewardVideo" cooldown is running and an ad is loaded;
   * with no ad, a toast says it is not ready. The analytics event is logged on every path,
   * including when nothing is shown.
   */
  fun showRewardVideo() {
    if (!countdownManager!!.isRunning("rewardVideo")) {
      if (RewardedAdManager.rewardedAd != null) {
        RewardedAdManager.showRewardedAd(this)
      } else {
        HtmlUtils.showToastById(this, R.string.string_task_ads_not_ready)
      }
    } else {
      SerializationHelper.joinParts("The reward is counting.")
    }
    Analytics.logEvent("TaskRewardVideo", null)
  }

  /**
   * Two checks come before showing: the manager's rewardedInterstitialAd must be non-null, and
   * rewardedInterstitialCache must hold an ad under K_INTER_VIDEO_AD_ID. The first failing gives a
   * toast; the second failing starts a reload and shows nothing. The listener wraps the shared
   * rewardCallback, so earning a reward reaches RewardAdCallback.onRewardInterEarned.
   */
  fun showRewardInterstitial() {
    if (!countdownManager!!.isRunning("interVideo")) {
      if (RewardedAdManager.rewardedInterstitialAd != null) {
        val rewardInterstitialAd = RewardedAdManager.rewardedInterstitialCache[K_INTER_VIDEO_AD_ID]
        if (rewardInterstitialAd != null) {
          val listener = RewardedAdManager.RewardEarnedListener(
            "[RewardInterstitialAd]", RewardedAdManager.rewardCallback
          )
          rewardInterstitialAd.show(this, listener)
        } else {
          SerializationHelper.joinValues("The reward interstitial ad not loaded yet.")
          RewardedAdManager.loadRewardedInterstitial(this@CoinActivity)
        }
      } else {
        HtmlUtils.showToastById(this, R.string.string_task_ads_not_ready)
      }
    } else {
      SerializationHelper.joinParts("The reward interstitial is counting.")
    }
    Analytics.logEvent("TaskRewardImage", null)
  }

  /**
   * Binds activity_coin by hand. missingId, and taskMissingId or interMissingId inside the nested
   * rows, is set to each id just before it is looked up, so at any failure it names the view that
   * was not found. For example, if coin_num_tv is absent, missingId equals coin_num_tv, control
   * falls out of the run block, and the final throw reports that resource name.
   */
  override fun inflateBinding(): PanelLayoutBinding {
    val view = getLayoutInflater().inflate(R.layout.activity_coin, null, false)
    val layout = view as LinearLayout
    var missingId = R.id.coin_exchange_btn
    val exchangeButton = ViewBindings.findChildViewById(view, R.id.coin_exchange_btn) as Button?
    // Every required child view is looked up; the first missing one is reported by its resource name.
    run findViews@{
      if (exchangeButton != null) {
        missingId = R.id.coin_expire_date_tv
        val expireDateTv = ViewBindings.findChildViewById(view, R.id.coin_expire_date_tv) as TextView?
        if (expireDateTv != null) {
          missingId = R.id.coin_num_tv
          val coinNumTv = ViewBindings.findChildViewById(view, R.id.coin_num_tv) as TextView?
          if (coinNumTv != null) {
            missingId = R.id.item_task
            val taskView = ViewBindings.findChildViewById<View>(view, R.id.item_task)
            if (taskView != null) {
              var taskMissingId = R.id.item_task_button
              val taskButton = ViewBindings.findChildViewById(taskView, R.id.item_task_button) as Button?
              if (taskButton != null) {
                taskMissingId = R.id.item_task_desc_tv
                val taskDescTv = ViewBindings.findChildViewById(taskView, R.id.item_task_desc_tv) as TextView?
                if (taskDescTv != null) {
                  taskMissingId = R.id.item_task_time_count_tv
                  val taskTimeTv = ViewBindings.findChildViewById(taskView, R.id.item_task_time_count_tv) as TextView?
                  if (taskTimeTv != null) {
                    taskMissingId = R.id.item_task_title_tv
                    val taskTitleTv = ViewBindings.findChildViewById(taskView, R.id.item_task_title_tv) as TextView?
                    if (taskTitleTv != null) {
                      taskMissingId = R.id.task_icon_iv
                      // The icon must exist, but it is not passed into ItemRowBinding.
                      if ((ViewBindings.findChildViewById(taskView, R.id.task_icon_iv) as ImageView?) != null) {
                        val taskLayout = taskView as LinearLayout
                        val taskBinding = ItemRowBinding(
                          taskLayout, taskButton, taskDescTv, taskTimeTv, taskTitleTv, taskLayout
                        )
                        missingId = R.id.item_task_lucky
                        val luckyView = ViewBindings.findChildViewById<View>(view, R.id.item_task_lucky)
                        if (luckyView != null) {
                          // The lucky row needs only its button, so a missing one throws at once,
                          // named through the row's own resources.
                          val luckyButton = ViewBindings.findChildViewById(luckyView, R.id.item_task_lucky_button) as Button?
                          if (luckyButton == null) {
                            val resourceName = luckyView.resources.getResourceName(R.id.item_task_lucky_button)
                            throw NullPointerException("Missing required view with ID: " + resourceName)
                          }
                          val luckyLayout = luckyView as LinearLayout
                          val luckyBinding = ButtonRowBinding(luckyLayout, luckyButton, luckyLayout)
                          missingId = R.id.item_task_reward_inter
                          val interView = ViewBindings.findChildViewById<View>(view, R.id.item_task_reward_inter)
                          if (interView != null) {
                            var interMissingId = R.id.item_task_reward_inter_button
                            val interButton = ViewBindings.findChildViewById(interView, R.id.item_task_reward_inter_button) as Button?
                            if (interButton != null) {
                              interMissingId = R.id.item_task_reward_inter_desc_tv
                              val interDescTv = ViewBindings.findChildViewById(interView, R.id.item_task_reward_inter_desc_tv) as TextView?
                              if (interDescTv != null) {
                                interMissingId = R.id.item_task_reward_inter_time_count_tv
                                val interTimeTv =
                                  ViewBindings.findChildViewById(interView, R.id.item_task_reward_inter_time_count_tv) as TextView?
                                if (interTimeTv != null) {
                                  interMissingId = R.id.item_task_reward_inter_title_tv
                                  val interTitleTv =
                                    ViewBindings.findChildViewById(interView, R.id.item_task_reward_inter_title_tv) as TextView?
                                  if (interTitleTv != null) {
                                    interMissingId = R.id.task_reward_inter_icon_iv
                                    if ((ViewBindings.findChildViewById(interView, R.id.task_reward_inter_icon_iv) as ImageView?) != null) {
                                      val interLayout = interView as LinearLayout
                                      val interBinding = ItemDetailBinding(
                                        interLayout, interButton, interDescTv, interTimeTv, interTitleTv, interLayout
                                      )
                                      missingId = R.id.toolbar
                                      val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.toolbar)
                                      if (toolbarView != null) {
                                        val toolbarBinding = ToolbarBinding.bind(toolbarView)
                                        return PanelLayoutBinding(
                                          layout, layout, exchangeButton, expireDateTv, coinNumTv,
                                          taskBinding, luckyBinding, interBinding, toolbarBinding
                                        )
                                      }
                                      // Reached only when the toolbar is missing; missingId
                                      // already equals R.id.toolbar, so the throw at the end
                                      // reports it.
                                      return@findViews
                                    }
                                  }
                                }
                              }
                            }
                            // Reached when a child of the reward-interstitial row is missing;
                            // interMissingId names the first one not found.
                            val resourceName = interView.resources.getResourceName(interMissingId)
                            throw NullPointerException("Missing required view with ID: " + resourceName)
                          }
                        }
                        // Reached when the lucky row or the interstitial row itself is missing;
                        // missingId was set to that row's id just before its lookup.
                        return@findViews
                      }
                    }
                  }
                }
              }
              // Reached when a child of the task row is missing; taskMissingId names the first one
              // not found.
              val resourceName = taskView.resources.getResourceName(taskMissingId)
              throw NullPointerException("Missing required view with ID: " + resourceName)
            }
          }
        }
      }
    }
    val resourceName = view.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }

  override fun onResume() {
    super.onResume()
  }

  override fun onStart() {
    super.onStart()
  }

  /**
   * Elapsed VIP time is SystemClock.elapsedRealtime() minus lastUnlockTime, and the remainder is
   * added to wall-clock time for display. For example, leftVipTime 86,400,000, lastUnlockTime
   * 1,000,000 and elapsedRealtime 11,000,000 give alreadyExpireTime 10,000,000 and a remaining
   * 76,400,000 ms after now, formatted as MM-dd,yyyy. With no stored user, nothing changes.
   */
  fun refreshUserInfo() {
    val dao = DBHelper.db.getUserDao()
    val userInfo = dao.getUserInfo()
    if (userInfo != null) {
      val binding = getActivityBinding(this)
      binding.coinNumText.text = userInfo.coinNum.toString()

      val leftVipTime = userInfo.leftVipTime
      val lastUnlockTime = userInfo.lastUnlockTime
      val alreadyExpireTime = SystemClock.elapsedRealtime() - lastUnlockTime
      SerializationHelper.joinValues(
        "leftVipTime:" + leftVipTime,
        "lastUnlockTime:" + lastUnlockTime + "alreadyExpireTime:" + alreadyExpireTime
      )
      // Once the stored VIP time is zero or used up, the expiry text is hidden and unlock day,
      // left time and last unlock time are all reset to 0 in the database.
      if (leftVipTime <= 0 || leftVipTime <= alreadyExpireTime) {
        binding.expireDateText.visibility = View.GONE
        dao.updateUserUnlockDay(0)
        dao.updateUserLeftTime(0)
        dao.updateUserLastUnlockTime(0)
      } else {
        binding.expireDateText.visibility = View.VISIBLE
        binding.expireDateText.text = String.format(
          getString(R.string.string_coin_reward_expire_time),
          DateFormats.formatDate(
            (leftVipTime - alreadyExpireTime) + System.currentTimeMillis(),
            "MM-dd,yyyy"
          )
        )
      }
    }
  }

  /**
   * Updates only the coin count, leaving the expiry text as it is; adLauncher calls it when the
   * launched screen returns.
   */
  fun refreshCoinText() {
    val dao = DBHelper.db.getUserDao()
    val binding = getActivityBinding(this)
    binding.coinNumText.text = dao.getUserInfo()?.coinNum.toString()
  }

  /**
   * Refreshes only when the result is RESULT_OK, has data, and carries "KeyUnlockResult" as true;
   * a missing extra counts as false.
   */
  fun handleUnlockResult(result: ActivityResult) {
    val data = result.data
    if (result.resultCode == RESULT_OK && data != null) {
      val status = data.getBooleanExtra("KeyUnlockResult", false)
      if (status) {
        refreshUserInfo()
      }
    }
  }

  /**
   * Cancels every timer, clears and drops the map, then drops the manager itself, so a later ad
   * callback finds countdownManager null and starts no cooldown.
   */
  override fun onDestroy() {
    super.onDestroy()
    if (countdownManager != null) {
      if (countdownManager!!.timers != null) {
        val keys = countdownManager!!.timers!!.keys
        for (key in keys) {
          val countdownTimer: CountDownTimer? = countdownManager!!.timers!!.get(key)
          if (countdownTimer != null) {
            countdownTimer.cancel()
          }
        }
        countdownManager!!.timers!!.clear()
        countdownManager!!.timers = null
      }
      this.countdownManager = null
    }
  }

  companion object {
    /**
     * K_REWARD_VIDEO_AD_ID is the unit passed to loadRewardedAd; K_INTER_VIDEO_AD_ID is the key
     * read from rewardedInterstitialCache.
     */
    private const val K_REWARD_VIDEO_AD_ID = "ca-app-pub-0000000000000000/0000000001"
    private const val K_INTER_VIDEO_AD_ID = "ca-app-pub-0000000000000000/0000000002"

    /**
     * Static accessor, so the nested callback and the companion code can reach the activity's
     * binding.
     */
    @JvmStatic
    fun getActivityBinding(activity: CoinActivity): PanelLayoutBinding {
      return activity.binding
    }

    /**
     * Uses the same lookup pattern as inflateBinding, where missingId names the view that was not
     * found. The dialog is not cancelable, so it closes only through the close area or the get-it
     * button, which wraps OpenWebClickListener for rewardNum in DialogDismissListener. The window
     * background is made transparent so only the inflated layout is visible.
     */
    @JvmStatic
    fun showRewardDialog(activity: CoinActivity, rewardNum: Long) {
      val layoutInflater = activity.getLayoutInflater()
      val continueListener = OpenWebClickListener(rewardNum, activity)
      val view = layoutInflater.inflate(R.layout.dialog_ads_done, null, false)
      var missingId = R.id.dialog_done_banner
      if ((ViewBindings.findChildViewById(view, R.id.dialog_done_banner) as RelativeLayout?) != null) {
        missingId = R.id.dialog_done_close
        val closeLayout = ViewBindings.findChildViewById(view, R.id.dialog_done_close) as RelativeLayout?
        if (closeLayout != null) {
          missingId = R.id.dialog_done_coin_num_tv
          val coinNumTv = ViewBindings.findChildViewById(view, R.id.dialog_done_coin_num_tv) as TextView?
          if (coinNumTv != null) {
            missingId = R.id.dialog_done_desc_tv
            val descTv = ViewBindings.findChildViewById(view, R.id.dialog_done_desc_tv) as TextView?
            if (descTv != null) {
              missingId = R.id.dialog_done_get_it
              val getItButton = ViewBindings.findChildViewById(view, R.id.dialog_done_get_it) as Button?
              if (getItButton != null) {
                val root = view as LinearLayout
                ListHeaderBinding(root, closeLayout, coinNumTv, descTv, getItButton)
                val dialog = Dialog(activity)
                dialog.setContentView(root)
                coinNumTv.setText(rewardNum.toString())
                // The description is formatted with rewardNum from the string resource, read
                // through WindowUtils.appContext rather than the activity.
                descTv.setText(
                  String.format(
                    WindowUtils.appContext.getString(R.string.string_coin_earn_desc),
                    rewardNum
                  )
                )
                closeLayout.setOnClickListener(DisconnectDismissListener(dialog, 1))
                getItButton.setOnClickListener(DialogDismissListener(continueListener, dialog))
                val window = dialog.getWindow()
                window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.setCancelable(false)
                dialog.show()
                return
              }
            }
          }
        }
      }
      val resourceName = view.resources.getResourceName(missingId)
      throw NullPointerException("Missing required view with ID: " + resourceName)
    }
  }
}
