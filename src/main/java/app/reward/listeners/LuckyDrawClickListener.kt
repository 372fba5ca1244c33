/*
 * Asks the LuckyDrawAdapter's listener to spin on click; nothing happens without a listener.
 */
package app.reward.listeners

import android.view.View
import com.zalsabex.vpn.reward.LuckyDrawAdapter

class LuckyDrawClickListener(private val owner: LuckyDrawAdapter) : View.OnClickListener {
    override fun onClick(v: View?) {
        owner.listener?.onSpinRequested()
    }
}
