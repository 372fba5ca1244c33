package fontres;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

/**
 * Font resource loading for the text-appearance code, done by AndroidX's ResourcesCompat.
 */
public final class FontResources {
    @Nullable
    public static Typeface getFont(@NonNull Context context, int id) {
        return ResourcesCompat.getFont(context, id);
    }

    /**
     * With cachedOnly, returns the font only when it is already cached; otherwise the font is loaded
     * and the callback told, and the return value is the font only for a layout-inflater request.
     */
    @Nullable
    public static Typeface loadFont(@NonNull Context context, int id, @NonNull TypedValue value, int style,
            @Nullable FontRequestCallback callback, boolean fromLayoutInflater, boolean cachedOnly) {
        if (cachedOnly) {
            return ResourcesCompat.getCachedFont(context, id);
        }
        if (fromLayoutInflater) {
            return ResourcesCompat.getFont(context, id, value, style, callback);
        }
        ResourcesCompat.getFont(context, id, callback, null);
        return null;
    }

    /** A ResourcesCompat font callback whose two events arrive as onRetrieved and onFailed. */
    public abstract static class FontRequestCallback extends ResourcesCompat.FontCallback {
        public abstract void onRetrieved(@NonNull Typeface typeface);

        public abstract void onFailed(int reason);

        @Override
        public final void onFontRetrieved(@NonNull Typeface typeface) {
            onRetrieved(typeface);
        }

        @Override
        public final void onFontRetrievalFailed(int reason) {
            onFailed(reason);
        }

        /** Reports the failure on the main thread. */
        public final void notifyFailure(int reason) {
            callbackFailAsync(reason, null);
        }
    }
}
