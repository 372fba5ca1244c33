package app.util;

import android.app.Activity;
import android.widget.Toast;

/**
 * A simple {@link Runnable} used internally to display a {@link Toast} message on the main thread.
 *
 * <p>This class is intended to be used within {@link Activity#runOnUiThread(Runnable)}
 * to ensure that UI operations like showing a toast are executed on Android's main UI thread.</p>
 */
public final class ToastRunnable implements Runnable {

    /** The activity context in which the toast will be shown. */
    public final Activity activity;

    /** The message to be displayed in the toast. */
    public final String message;

    /**
     * Constructs a new {@code ToastRunnable} that will display a message on the main thread.
     *
     * @param activity the {@link Activity} to use as context for the toast
     * @param message  the text message to display
     */
    public ToastRunnable(Activity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    /**
     * Executes the runnable to display the toast on the UI thread.
     */
    @Override
    public void run() {
        // Must run on the UI thread; HtmlUtils.showToast posts it there with runOnUiThread.
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }
}
