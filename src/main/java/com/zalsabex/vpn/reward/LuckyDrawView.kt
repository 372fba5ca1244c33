/*
 * Shows a non-scrolling 3-column grid of nine prize cells and animates a highlight across them to
 * pick a random winner. The adapter is given spinRequestListener; a request is refused when the
 * user has no chances left or a spin is running, otherwise one chance is taken and the animator
 * starts. When the animation ends, the cell for targetId is selected and passed to onWinner, and
 * spinState returns to 0 so the next request is accepted.
 */
package com.zalsabex.vpn.reward

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.reward.listeners.LuckyDrawItem
import app.util.SerializationHelper
import com.zalsabex.vpn.db.DBHelper
import analytics.Analytics

class LuckyDrawView @JvmOverloads constructor(
    private val mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(mContext, attrs, defStyleAttr) {

    private val prizes = ArrayList<LuckyDrawItem>()
    private val spinAnimator = ValueAnimator()
    /**
     * Random winner id in 0-7; since ids stop at 7, at most eight of the nine cells can ever win.
     */
    private var targetId = (Math.random() * 8).toInt()
    private val adapter: LuckyDrawAdapter
    private val spinRequestListener: SpinRequestListener
    /**
     * 0 when idle, 1 while the animator runs; set to 1 after start and back to 0 in
     * onAnimationEnd.
     */
    var spinState = 0
    var prizeListener: PrizeCallback? = null

    interface SpinRequestListener {
        fun onSpinRequested()
    }

    interface PrizeCallback {
        fun onSpinStart()
        fun onWinner(winner: LuckyDrawItem?)
        fun onNoTimeLeft()
    }

    /**
     * Redraws only the previous cell and the new one; when nothing was selected yet (-1), the
     * whole grid is refreshed instead. Moving from id 3 to 4 notifies just the positions of those
     * two ids.
     */
    private fun setSelectedId(newId: Int) {
        val oldId = adapter.selectedId
        adapter.selectedId = newId
        if (oldId != -1) {
            val actualIndex = adapter.getPositionForId(oldId)
            adapter.notifyItemChanged(actualIndex)
        } else {
            adapter.notifyDataSetChanged()
        }
        val actualIndex = adapter.getPositionForId(newId)
        adapter.notifyItemChanged(actualIndex)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        SerializationHelper.joinItems("onDetachedFromWindow.")
        spinAnimator.cancel()
    }

    init {
        for (i in 0 until FULL_WHEEL_SIZE) {
            when (i) {
                0 -> prizes.add(LuckyDrawItem(i, 0, 10))
                1 -> prizes.add(LuckyDrawItem(i, 1, 45))
                2 -> prizes.add(LuckyDrawItem(i, 2, 80))
                3 -> prizes.add(LuckyDrawItem(i, 7, 35))
                4 -> prizes.add(LuckyDrawItem(i, 8, 0))
                5 -> prizes.add(LuckyDrawItem(i, 3, 25))
                6 -> prizes.add(LuckyDrawItem(i, 6, 40))
                7 -> prizes.add(LuckyDrawItem(i, 5, 55))
                else -> prizes.add(LuckyDrawItem(i, 4, 20))
            }
        }

        spinAnimator.duration = 2000
        // Counts from 0 to targetId + 16, two laps of eight plus the target: with targetId 5 the
        // last value is 21, and 21 % 8 = 5, so the highlight stops on the winner.
        spinAnimator.setIntValues(0, targetId + 16)
        spinAnimator.interpolator = AccelerateDecelerateInterpolator()
        spinAnimator.addUpdateListener {
            val stepValue = it.animatedValue as Int? ?: return@addUpdateListener
            val currentId = stepValue % 8
            setSelectedId(currentId)
        }

        spinAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                val actualIndex = adapter.getPositionForId(targetId)
                setSelectedId(targetId)
                prizeListener?.onWinner(prizes[actualIndex])
                spinState = 0
            }
        })

        spinRequestListener = object : SpinRequestListener {
            override fun onSpinRequested() {
                Analytics.logEvent("GameStartGo", null)
                val user = DBHelper.db.getUserDao().getUserInfo()
                // A missing user row is not treated as depleted, so the spin goes ahead, and no
                // chance is deducted because left is null.
                val isDepleted = (user != null && user.leftGameTime <= 0)
                if (isDepleted) {
                    prizeListener?.onNoTimeLeft()
                }
                if (isDepleted || spinState != 0) return

                // The chance is deducted and onSpinStart fired only when a prize listener is
                // attached.
                prizeListener?.let {
                    // "0" uses up one chance, "1" gives one back
                    val isAdd = "0"
                    val userDao = DBHelper.db.getUserDao()
                    val left = userDao.getUserInfo()?.leftGameTime
                    if (isAdd == "0") {
                        if (left != null) {
                            userDao.updateUserLeftGameTime(left - 1)
                        }
                    } else if (isAdd == "1" && left != null) {
                        userDao.updateUserLeftGameTime(left + 1)
                    }
                    userDao.getUserInfo()?.leftGameTime
                    it.onSpinStart()
                }
                // Only an idle view gets here, so a tap during a spin costs no chance.
                if (spinState == 0) {
                    spinAnimator.start()
                    targetId = (Math.random() * 8).toInt()
                    spinAnimator.setIntValues(0, targetId + 16)
                    spinState = 1
                }
            }
        }

        adapter = LuckyDrawAdapter(prizes, spinRequestListener)
        setAdapter(adapter)
        layoutManager = object : GridLayoutManager(mContext, 3) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
    }

    companion object {
        private val FULL_WHEEL_SIZE = 9
    }
}
