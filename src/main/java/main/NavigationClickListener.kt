package main

import android.view.View
import app.reward.listeners.ActionClickListener
import com.zalsabex.vpn.reward.CoinActivity

/**
 * Click on the lucky-draw row's button: opens the game the same way as a tap on the row.
 */
class NavigationClickListener(private val activity: CoinActivity, private val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        ActionClickListener(activity, 0).onClick(v)
    }
}
