/*
 * Font callback wrapper that, on success, first restyles a stored TextPaint through the stored
 * TextAppearance and then forwards the event to the wrapped callback; failures pass straight
 * through.
 */
package app.text;

import android.graphics.Typeface;
import android.text.TextPaint;

import androidx.annotation.NonNull;

import appearance.FontLoadCallback;

public final class DelegatingFontCallback extends FontLoadCallback {

    public final TextAppearance appearance;
    public final TextPaint paint;
    @NonNull
    public final FontLoadCallback callback;

    public DelegatingFontCallback(TextAppearance appearance, TextPaint paint, @NonNull FontLoadCallback callback) {
        this.appearance = appearance;
        this.paint = paint;
        this.callback = callback;
    }

    @Override
    public void onFontLoadFailed(int reason) {
        callback.onFontLoadFailed(reason);
    }

    @Override
    public void onFontLoaded(@NonNull Typeface tf, boolean fromCache) {
        // Styling the paint before forwarding means the wrapped callback already sees the updated
        // paint.
        appearance.applyStyle(paint, tf);
        callback.onFontLoaded(tf, fromCache);
    }
}
