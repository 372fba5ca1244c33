package appearance;

import android.graphics.Typeface;

import androidx.annotation.NonNull;

import com.google.android.material.resources.TextAppearanceFontCallback;

/**
 * A font callback of the text-appearance code, usable wherever Material takes a
 * TextAppearanceFontCallback: its two events arrive as onFontLoaded and onFontLoadFailed.
 */
public abstract class FontLoadCallback extends TextAppearanceFontCallback {
    public abstract void onFontLoaded(@NonNull Typeface typeface, boolean fontResolvedSynchronously);

    public abstract void onFontLoadFailed(int reason);

    @Override
    public final void onFontRetrieved(@NonNull Typeface typeface, boolean fontResolvedSynchronously) {
        onFontLoaded(typeface, fontResolvedSynchronously);
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
        onFontLoadFailed(reason);
    }
}
