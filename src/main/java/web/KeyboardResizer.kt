package web

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * Keeps the page above the soft keyboard in a full-screen window, where adjustResize does not
 * apply: it registers a [KeyboardResizeListener] on the activity's content view when constructed.
 */
class KeyboardResizer(activity: Activity) {
    val contentView: View = activity.findViewById<FrameLayout>(android.R.id.content).getChildAt(0)
    val layoutParams: ViewGroup.LayoutParams = contentView.layoutParams
    var resizePending: Boolean = true
    var originalHeight: Int = 0
    var visibleHeight: Int = 0

    init {
        contentView.viewTreeObserver.addOnGlobalLayoutListener(KeyboardResizeListener(this))
    }
}
