/*
 * Turns each UnlockInfo into a row with a title giving the day count and an HTML description of
 * the coin price with an inline coin image. Each bind attaches a new ItemClickListener, carrying
 * the adapter and the row position, to the row's root layout. listener is the OnUnlockListener
 * that the host activity sets after construction.
 */
package com.zalsabex.vpn.reward

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalsabex.vpn.R
import app.ui.binding.TextRowBinding
import app.reward.listeners.ItemClickListener
import app.reward.listeners.UnlockInfo
import app.util.HtmlUtils
import androidx.viewbinding.ViewBindings
import java.util.Locale

class UnlockAdapter(val mContext: Context, val items: List<UnlockInfo>?) :
    RecyclerView.Adapter<UnlockAdapter.UnlockViewHolder>() {
    var listener: OnUnlockListener? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UnlockViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_unlock, parent, false)
        var missingId = R.id.item_unlock_desc_tv
        val itemUnlockDescTv = ViewBindings.findChildViewById(view, R.id.item_unlock_desc_tv) as TextView?
        if (itemUnlockDescTv != null) {
            missingId = R.id.item_unlock_title_tv
            val itemUnlockTitleTv =
                ViewBindings.findChildViewById(view, R.id.item_unlock_title_tv) as TextView?
            if (itemUnlockTitleTv != null) {
                missingId = R.id.unlock_icon_iv
                // unlock_icon_iv is only checked for presence and not kept; the root LinearLayout
                // serves both as the binding root and as the container, so the click listener
                // covers the whole row.
                if ((ViewBindings.findChildViewById(view, R.id.unlock_icon_iv) as ImageView?) != null) {
                    val layout = view as LinearLayout
                    return UnlockViewHolder(
                        TextRowBinding(layout, itemUnlockDescTv, itemUnlockTitleTv, layout)
                    )
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onBindViewHolder(holder: UnlockViewHolder, position: Int) {
        val unlockInfo = items!![position]
        val unlockDay = unlockInfo.unlockDay
        val coin = unlockInfo.coin
        // Days above 1 use the plural format, so 3 gives string_unlock_days filled with 3, while 1
        // or less uses the fixed singular string.
        if (unlockDay > 1) {
            holder.titleTv.text =
                String.format(mContext.getString(R.string.string_unlock_days), unlockDay)
        } else {
            holder.titleTv.setText(R.string.string_unlock_day)
        }
        // The img src is the coin drawable's resource id written as a number; with coin 500 the
        // text reads Consume, then the coin image, then 500 in the highlight color, then gold
        // coins.
        holder.descTv.text = HtmlUtils.fromHtmlWithImages(
            mContext, String.format(
                Locale.ENGLISH, "Consume <img src='${R.drawable.ic_coin}'/>  " +
                        "<font color='#fe9900'>%1\$d</font>  gold coins", coin
            )
        )
        // A new listener on each bind captures the position at bind time.
        holder.unlockItemLl.setOnClickListener(ItemClickListener(this, position))
    }

    override fun getItemCount(): Int {
        return if (items != null) items.size else 0
    }

    inner class UnlockViewHolder(itemView: TextRowBinding) :
        RecyclerView.ViewHolder(itemView.rootView) {
        var titleTv: TextView
        var descTv: TextView
        var unlockItemLl: LinearLayout

        init {
            titleTv = itemView.titleText
            descTv = itemView.descText
            unlockItemLl = itemView.containerLayout
        }
    }

    /**
     * UnlockActivity implements this and receives the clicked view together with the chosen offer.
     */
    interface OnUnlockListener {
        fun onUnlockClick(view: View, unlockInfo: UnlockInfo)
    }
}
