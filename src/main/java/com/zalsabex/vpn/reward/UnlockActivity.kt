/*
 * Lets the user spend coins on VIP unlock time. onCreate builds five fixed offers, hands them to
 * UnlockAdapter and sets this activity as the adapter's OnUnlockListener. onUnlockClick reads the
 * stored user through DBHelper's user DAO and shows a toast when the balance is too low. Otherwise
 * it writes the reduced coin count, the added unlock days, the recomputed remaining VIP time and a
 * new last-unlock timestamp, then shows a confirmation dialog. Back presses go to
 * ServerConfigStore instead of the default handling.
 */
package com.zalsabex.vpn.reward

import analytics.Analytics
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalsabex.vpn.R
import com.zalsabex.vpn.base.BaseAppCompatActivity
import com.zalsabex.vpn.db.DBHelper
import app.ui.binding.RecyclerToolbarBinding
import app.ui.binding.ToolbarBinding
import app.reward.listeners.UnlockClickListener
import app.reward.listeners.UnlockInfo
import app.util.DismissClickListener
import app.util.HtmlUtils
import app.util.ServerConfigStore
import androidx.viewbinding.ViewBindings
import java.util.Locale

class UnlockActivity : BaseAppCompatActivity<RecyclerToolbarBinding>(),
    UnlockAdapter.OnUnlockListener {
    override fun onUnlockClick(view: View, unlockInfo: UnlockInfo) {
        val needCoin = unlockInfo.coin
        val userDao = DBHelper.db.userDao
        val userInfo = userDao.getUserInfo()
        // Requires a stored user with a coin count; the !! throws otherwise.
        val currentCoin = userInfo?.coinNum!!

        // 金币不足
        if (needCoin > currentCoin) {
            HtmlUtils.showToast(this, getString(R.string.string_unlock_coins_not_enough))
        } else if (currentCoin > DEFAULT_VALUE && needCoin <= currentCoin) {
            // Example: a balance of 1200 and the 7-day offer for 1000 leave 200 coins and add 7 to
            // unlockDay.
            val latestUserInfo = userDao.getUserInfo()
            val coinNum = latestUserInfo?.coinNum
            var newCoin: Long? = null
            if (coinNum != null) {
                newCoin = coinNum - needCoin
            }
            newCoin?.let { userDao.updateUserCoin(it) }
            var newUnlockDay: Long? = null
            val unlockDayNum = latestUserInfo?.unlockDay
            if (unlockDayNum != null) {
                newUnlockDay = unlockDayNum + unlockInfo.unlockDay
            }
            newUnlockDay?.let { userDao.updateUserUnlockDay(it) }

            var leftTime: Long? = null

            var lastUnlockTime = latestUserInfo?.lastUnlockTime
            // A last-unlock time of zero is replaced by now, so a first purchase subtracts no
            // elapsed time.
            if (lastUnlockTime != null && lastUnlockTime == 0L) {
                lastUnlockTime = SystemClock.elapsedRealtime()
            }
            if (latestUserInfo != null) {
                leftTime = latestUserInfo.leftVipTime
            }
            // Throws if the user row or its last-unlock time is null.
            val middleLeft = SystemClock.elapsedRealtime() - lastUnlockTime!!
            // 剩余 VIP 时间加上解锁的天数，再减去距上次解锁已经过去的时间
            if (leftTime != null) {
                // Example: 3,600,000 ms left, plus 86,400,000 for one day, minus 600,000 ms since
                // the last unlock, gives 89,400,000 ms.
                leftTime =
                    leftTime + unlockInfo.unlockDay * 24 * 60 * 60 * 1000 - middleLeft
            }
            if (leftTime != null) {
                userDao.updateUserLeftTime(leftTime)
            }
            // Stamped after the subtraction, so the next purchase only subtracts the time elapsed
            // since this one.
            userDao.updateUserLastUnlockTime(SystemClock.elapsedRealtime())
            // Locale.ENGLISH fixes how the day count is formatted, whatever the device locale.
            val unlockStr = String.format(
                Locale.ENGLISH,
                getString(R.string.string_unlock_coins_enough),
                unlockInfo.unlockDay
            )
            AlertDialog.Builder(this, R.style.AlertDialog_Theme)
                .setTitle("Tips")
                .setMessage(unlockStr)
                .setPositiveButton(R.string.ok, DismissClickListener.INSTANCE)
                .show()
        }
        // Reached after either branch, so the event is logged even when the balance was too low.
        val bundle = Bundle()
        bundle.putLong("unlockDay", unlockInfo.unlockDay)
        Analytics.logEvent("UnlockVIP", bundle)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.toolbarBinding.titleText.setText(R.string.toolbar_title_coin_reward)

        // Offers appear in the order they are added here; the days and coin prices are fixed in
        // code.
        val unlockList: MutableList<UnlockInfo> = ArrayList()
        val unlockInfo = UnlockInfo()
        unlockInfo.unlockDay = 1
        unlockInfo.coin = 200
        unlockList.add(unlockInfo)

        val unlockInfo2 = UnlockInfo()
        unlockInfo2.unlockDay = 3
        unlockInfo2.coin = 500
        unlockList.add(unlockInfo2)

        val unlockInfo3 = UnlockInfo()
        unlockInfo3.unlockDay = 7
        unlockInfo3.coin = 1000
        unlockList.add(unlockInfo3)

        val unlockInfo4 = UnlockInfo()
        unlockInfo4.unlockDay = 15
        unlockInfo4.coin = 1800
        unlockList.add(unlockInfo4)


        val unlockInfo5 = UnlockInfo()
        unlockInfo5.unlockDay = 30
        unlockInfo5.coin = 3000
        unlockList.add(unlockInfo5)
        val adapter = UnlockAdapter(this, unlockList)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        ViewCompat.setNestedScrollingEnabled(binding.recyclerView, false)
        adapter.notifyDataSetChanged()
        binding.recyclerView.invalidate()
        // The adapter's listener stays null until this assignment.
        adapter.listener = this
        binding.toolbarBinding.backButton
            .setOnClickListener(UnlockClickListener(this))
    }

    override fun inflateBinding(): RecyclerToolbarBinding {
        val view = layoutInflater.inflate(R.layout.activity_unlock, null, false)
        val layout = view as LinearLayout
        // Tracks which id is being looked up, so the exception names toolbar or unlock_rv,
        // whichever is absent first; the root must be a LinearLayout or the cast throws.
        var missingId = R.id.toolbar
        val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.toolbar)
        if (toolbarView != null) {
            val toolbarBinding = ToolbarBinding.bind(toolbarView)
            val recyclerView = ViewBindings.findChildViewById(view, R.id.unlock_rv) as RecyclerView?
            if (recyclerView != null) {
                return RecyclerToolbarBinding(layout, toolbarBinding, recyclerView)
            }
            missingId = R.id.unlock_rv
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onBackPressed() {
        // super.onBackPressed is not called, so back handling rests entirely on
        // finishWithUnlockResult.
        ServerConfigStore.finishWithUnlockResult(this)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {
        /**
         * onUnlockClick only charges when the balance is above this value.
         */
        const val DEFAULT_VALUE = 0
    }
}
