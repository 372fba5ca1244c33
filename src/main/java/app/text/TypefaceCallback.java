/*
 * Font callback that hands a typeface to a TypefaceApplier: the loaded one on success, or the
 * fallback given at construction on failure.
 */
package app.text;

import android.graphics.Typeface;

import appearance.FontLoadCallback;

public final class TypefaceCallback extends FontLoadCallback {

    public final TypefaceApplier applier;
    public final Typeface typeface;
    /**
     * Once set, later load results are dropped without reaching the applier.
     */
    public boolean cancelled;

    public interface TypefaceApplier {
        void apply(Typeface typeface);
    }

    public TypefaceCallback(TypefaceApplier applier, Typeface typeface) {
        this.typeface = typeface;
        this.applier = applier;
    }

    @Override
    public void onFontLoadFailed(int reasonCode) {
        if (!cancelled) {
            applier.apply(typeface);
        }
    }

    @Override
    public void onFontLoaded(Typeface tf, boolean fromCache) {
        if (!cancelled) {
            applier.apply(tf);
        }
    }
}
