/*
 * Passes the clicked row's item, found by the captured position, to the adapter's listener;
 * nothing happens without a listener.
 */
package app.reward.listeners

import android.view.View
import com.zalsabex.vpn.reward.UnlockAdapter

class ItemClickListener(private val owner: UnlockAdapter, private val position: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        owner.listener?.onUnlockClick(v, owner.items!![position])
    }
}
