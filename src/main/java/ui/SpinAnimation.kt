package ui

import android.view.animation.Animation
import android.view.animation.RotateAnimation

/**
 * One full turn of a view about its centre, in two seconds.
 */
class SpinAnimation : RotateAnimation(
    0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
) {
    init {
        duration = 2000
    }
}
