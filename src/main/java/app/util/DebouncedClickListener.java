/*
 * Forwards a click to onDebouncedClick only if more than one second has passed since the last
 * forwarded click.
 */
package app.util;

import android.view.View;

public abstract class DebouncedClickListener implements View.OnClickListener {
    public long lastClickTime = 0;
    private static final long DELAY_INTERVAL = 1000;

    public abstract void onDebouncedClick(View v);

    @Override
    public final void onClick(View v) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime > DELAY_INTERVAL){
            // Only forwarded clicks update the time, so ignored taps do not extend the wait.
            lastClickTime = now;
            onDebouncedClick(v);
        } else {
            SerializationHelper.joinValues();
        }
    }
}
