/*
 * Parses HTML into Spanned text, using compact mode on Android N and later and optionally
 * resolving images from resource ids, and shows toasts on an activity's UI thread.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;

public final class HtmlUtils {

    public static Spanned fromHtml(String html) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT);
        } else {
            return Html.fromHtml(html);
        }
    }

    public static Spanned fromHtmlWithImages(Context context, String html) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Image sources must be numeric resource ids, because ResourceImageGetter parses them
            // as integers.
            return Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT, new ResourceImageGetter(context), null);
        } else {
            return Html.fromHtml(html, new ResourceImageGetter(context), null);
        }
    }

    public static void showToastById(Activity activity, int stringResId) {
        if (activity == null) return;
        String message = activity.getResources().getString(stringResId);
        showToast(activity, message);
    }

    /**
     * A null activity does nothing; otherwise a ToastRunnable is posted to the UI thread.
     */
    public static void showToast(Activity activity, String message) {
        if (activity == null) return;
        Runnable toast = new ToastRunnable(activity, message);
        activity.runOnUiThread(toast);
    }
}
