package ui

import android.view.View

/**
 * Pulses a view: it grows to [scale] and back within [duration] ms, once every [interval] ms.
 * The pulses are posted on the view, so they stop once the view leaves its window.
 */
class RippleAnimator private constructor(
    private val view: View,
    private val duration: Long,
    private val scale: Float,
    private val interval: Long
) : Runnable {

    override fun run() {
        view.animate().scaleX(scale).scaleY(scale).setDuration(duration / 2).withEndAction {
            view.animate().scaleX(1f).scaleY(1f).setDuration(duration / 2).start()
        }.start()
        view.postDelayed(this, interval)
    }

    class Builder {
        lateinit var view: View
        var duration: Long = 0
        var scale: Float = 1f
        var interval: Long = 0

        /** Builds the animator and starts its pulses. */
        fun build(): RippleAnimator {
            val animator = RippleAnimator(view, duration, scale, interval)
            view.post(animator)
            return animator
        }
    }
}
