/*
 * Shows lucky-draw entries and marks one as selected. The item whose id is 8 is drawn as a
 * separate GO cell with its own background, label, padding and click listener. Every other cell
 * only switches between a selected and an unselected background and a shadow overlay. selectedId
 * is the shared state that onBindViewHolder reads, so a change to it shows only once the cells are
 * bound again.
 */
package com.zalsabex.vpn.reward

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.zalsabex.vpn.R
import app.ui.binding.ImageRowBinding
import app.reward.listeners.LuckyDrawClickListener
import app.reward.listeners.LuckyDrawItem
import androidx.viewbinding.ViewBindings

class LuckyDrawAdapter(
    val items: List<LuckyDrawItem>?,
    val listener: LuckyDrawView.SpinRequestListener?
) : RecyclerView.Adapter<LuckyDrawAdapter.LuckyDrawViewHolder>() {
    /**
     * Starts at -1, which hides every cell's shadow; once it holds an item id, only that cell gets
     * the selected background.
     */
    var selectedId = -1
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LuckyDrawViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_lucky_draw, parent, false)
        // Tracks the id being looked up, so the exception below names the first of iv_bg,
        // tv_lottery_name and view_shadow that is absent.
        var missingId = R.id.iv_bg
        val ivBg = ViewBindings.findChildViewById(view, R.id.iv_bg) as ImageView?
        if (ivBg != null) {
            missingId = R.id.tv_lottery_name
            val tvLotteryName = ViewBindings.findChildViewById(view, R.id.tv_lottery_name) as TextView?
            if (tvLotteryName != null) {
                missingId = R.id.view_shadow
                val viewShadow = ViewBindings.findChildViewById<View>(view, R.id.view_shadow)
                if (viewShadow != null) {
                    return LuckyDrawViewHolder(
                        ImageRowBinding(view as ConstraintLayout, ivBg, tvLotteryName, viewShadow)
                    )
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onBindViewHolder(holder: LuckyDrawViewHolder, position: Int) {
        val item = items!![position]
        // The early return keeps the GO cell out of the selection styling below; the left padding
        // of 6 is in pixels.
        if (item.id == 8) {
            holder.tvLotteryName.visibility = View.VISIBLE
            holder.tvLotteryName.text = "GO"
            holder.ivBg.setImageResource(R.drawable.game_go_bg)
            holder.ivBg.setPadding(6, 0, 0, 0)
            holder.viewShadow.visibility = View.GONE
            holder.ivBg.setOnClickListener(LuckyDrawClickListener(this))
            return
        }
        holder.ivBg.setImageResource(
            if (selectedId == item.id) R.mipmap.ic_lucky_select_bg else R.mipmap.ic_lucky_not_select_bg
        )
        // Example with selectedId 3: item 3 gets the selected background and no shadow, while
        // every other item gets the unselected background with the shadow showing.
        holder.viewShadow.visibility =
            if (selectedId == -1 || selectedId == item.id) View.GONE else View.VISIBLE
        // Holders are recycled from the GO cell, which shows this text and has padding and the
        // click listener, so these are reset explicitly.
        holder.tvLotteryName.visibility = View.GONE
        holder.ivBg.setPadding(0, 0, 0, 0)
        holder.ivBg.setOnClickListener(null)
    }

    override fun getItemCount(): Int {
        return if (items != null) items.size else 0
    }

    /**
     * Returns the position field stored on the first item whose id matches, not that item's index
     * in items; returns -1 when the list is null or no id matches.
     */
    fun getPositionForId(id: Int): Int {
        if (items == null) {
            return -1
        }
        for (item in items) {
            if (item.id == id) {
                return item.position
            }
        }
        return -1
    }

    inner class LuckyDrawViewHolder(itemView: ImageRowBinding) :
        RecyclerView.ViewHolder(itemView.rootView) {
        var ivBg: ImageView
        var tvLotteryName: TextView
        var viewShadow: View

        init {
            ivBg = itemView.backgroundImage
            tvLotteryName = itemView.titleText
            viewShadow = itemView.shadowView
        }
    }
}
