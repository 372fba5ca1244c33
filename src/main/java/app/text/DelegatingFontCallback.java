package app.text;

import android.graphics.Typeface;
import android.text.TextPaint;

import androidx.annotation.NonNull;

import com.google.android.material.resources.TextAppearanceFontCallback;

/**
 * Restyles the paint with the loaded font before forwarding, so the callback sees the paint
 * already updated; failures pass through unchanged.
 */
public final class DelegatingFontCallback extends TextAppearanceFontCallback {

    public final TextAppearance appearance;
    public final TextPaint paint;
    @NonNull
    public final TextAppearanceFontCallback callback;

    public DelegatingFontCallback(TextAppearance appearance, TextPaint paint, @NonNull TextAppearanceFontCallback callback) {
        this.appearance = appearance;
        this.paint = paint;
        this.callback = callback;
    }

    @Override
    public void onFontRetrievalFailed(int reason) {
        callback.onFontRetrievalFailed(reason);
    }

    @Override
    public void onFontRetrieved(@NonNull Typeface tf, boolean fromCache) {
        appearance.applyStyle(paint, tf);
        callback.onFontRetrieved(tf, fromCache);
    }
}
