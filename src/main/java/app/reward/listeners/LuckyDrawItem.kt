package app.reward.listeners

/**
 * One cell of the lucky-draw grid: its index in the grid, the id the spin walks by, and its prize.
 */
data class LuckyDrawItem(val position: Int, val id: Int, val coins: Long)
