/*
 * Mutable holder for an unlockDay value and a coin value, both defaulting to zero.
 */
package app.reward.listeners

data class UnlockInfo(var unlockDay: Long = 0, var coin: Long = 0)
