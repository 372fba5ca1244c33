/*
 * Compares the window's visible frame with the root view height on each layout pass. All state
 * lives in owner's fields, so this listener keeps nothing between calls.
 */
package web

import android.graphics.Rect
import android.view.ViewTreeObserver

/** Global layout listener that resizes the content view when the keyboard shows and hides. */
class KeyboardResizeListener(
    val owner: KeyboardResizer
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // The first layout after owner sets resizePending records the content view's natural
        // height, which is restored once the screen is uncovered.
        if (owner.resizePending) {
            owner.originalHeight = owner.contentView.height
            owner.resizePending = false
        }
        val rect = Rect()
        owner.contentView.getWindowVisibleDisplayFrame(rect)
        val curHeight = (rect.bottom - rect.top)
        // It acts only when the visible height changed, so requestLayout is not called on every
        // pass.
        if (curHeight != owner.visibleHeight) {
            val screenHeight = owner.contentView.rootView.height
            val heightDiff = screenHeight - curHeight
            // Example: with a 2000 px root and 1200 px visible, the diff is 800, which is above
            // 500, so the height becomes 1200. With 1900 px visible the diff is 100, so
            // originalHeight is restored.
            if (heightDiff > (screenHeight / 4)) {
                owner.layoutParams.height = screenHeight - heightDiff + 0
            } else {
                owner.layoutParams.height = owner.originalHeight
            }
            owner.contentView.requestLayout()
            owner.visibleHeight = curHeight
        }
    }
}
