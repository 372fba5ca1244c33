/*
 * Reads a text appearance style's attributes once at construction and applies them to a TextPaint.
 * applyTextAppearance calls applyFont, then sets color and shadow. applyFont applies a cached font
 * at once through loadTypeface; otherwise it applies a fallback from ensureTypeface and starts
 * fetchFont, whose DelegatingFontCallback restyles the same paint when the font arrives. The
 * typeface and fontLoaded fields are the shared state: once fontLoaded is set, loadTypeface
 * returns the stored typeface without another lookup, and fetchFont reports it immediately.
 */
package app.text;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.provider.FontsContractCompat;

import fontres.FontResources;

import appearance.FontLoadCallback;

import styles.Styleable;

public final class TextAppearance {
    /**
     * Resolved typeface; it stays null until ensureTypeface, loadTypeface or a font request result
     * fills it.
     */
    public Typeface typeface;
    public final int textStyle;
    /**
     * Generic family used when no family name resolves: 1 sans-serif, 2 serif, 3 monospace, any
     * other value the default; it is 1 when the attribute is unset.
     */
    public final int typefaceIndex;
    public float textSize;
    @Nullable public final ColorStateList textColor;
    public final boolean hasLetterSpacing;
    public final float letterSpacing;
    public final String fontFamily;
    /**
     * Font resource id; 0 means there is no font resource, so fetchFont reports the fallback
     * typeface straight away.
     */
    public final int fontFamilyResId;

    /**
     * Set once a final typeface is known or a load has failed; after that, loadTypeface and
     * fetchFont reuse typeface instead of loading again.
     */
    public boolean fontLoaded = false;
    @Nullable public final ColorStateList shadowColor;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;

    public TextAppearance(@NonNull Context context, int id) {
        TypedArray appearance = context.obtainStyledAttributes(id, Styleable.TextAppearance);
        this.textSize = appearance.getDimension(Styleable.TextAppearance_android_textSize, 0f);

        this.textColor =
                TextAppearanceUtils.getColorStateList(
                        context, appearance, Styleable.TextAppearance_android_textColor);

        @Nullable
        ColorStateList unusedHintTextColor =
                TextAppearanceUtils.getColorStateList(
                        context, appearance, Styleable.TextAppearance_android_textColorHint);
        @Nullable
        ColorStateList unusedLinkTextColor =
                TextAppearanceUtils.getColorStateList(
                        context, appearance, Styleable.TextAppearance_android_textColorLink);
        this.textStyle = appearance.getInt(Styleable.TextAppearance_android_textStyle, Typeface.NORMAL);
        this.typefaceIndex = appearance.getInt(Styleable.TextAppearance_android_typeface, 1);

        // The fontFamily attribute takes priority over android:fontFamily when both are set; one
        // index then supplies both the resource id and the name string.
        int fontFamilyIndex =
                appearance.hasValue(Styleable.TextAppearance_fontFamily)
                        ? Styleable.TextAppearance_fontFamily
                        : Styleable.TextAppearance_android_fontFamily;
        this.fontFamilyResId = appearance.getResourceId(fontFamilyIndex, 0);
        this.fontFamily = appearance.getString(fontFamilyIndex);

        boolean allCaps =
                appearance.getBoolean(Styleable.TextAppearance_textAllCaps, false);

        this.shadowColor =
                TextAppearanceUtils.getColorStateList(
                        context, appearance, Styleable.TextAppearance_android_shadowColor);
        this.shadowDx = appearance.getFloat(Styleable.TextAppearance_android_shadowDx, 0);
        this.shadowDy = appearance.getFloat(Styleable.TextAppearance_android_shadowDy, 0);
        this.shadowRadius = appearance.getFloat(Styleable.TextAppearance_android_shadowRadius, 0);

        // Recycled only after every value has been copied into fields, because a recycled array
        // can no longer be read.
        appearance.recycle();

        TypedArray materialAppearance =
                context.obtainStyledAttributes(id, Styleable.MaterialTextAppearance);
        final int letterSpacingIndex =
                Styleable.MaterialTextAppearance_android_letterSpacing;
        // Letter spacing is applied to a paint only when the style sets it, so the 0 default never
        // overwrites spacing already on the paint.
        hasLetterSpacing = materialAppearance.hasValue(letterSpacingIndex);
        letterSpacing = materialAppearance.getFloat(letterSpacingIndex, 0);

        materialAppearance.recycle();
    }

    /**
     * Fills typeface only if it is still null: first from the family name with textStyle, then
     * from the generic family picked by typefaceIndex, again with textStyle applied.
     */
    public void ensureTypeface() {
        if (typeface == null) {
            typeface = fontFamily != null ? Typeface.create(fontFamily, textStyle) : null;
        }

        if (typeface == null) {
            switch (typefaceIndex) {
                case 1:
                    typeface = Typeface.SANS_SERIF;
                    break;
                case 2:
                    typeface = Typeface.SERIF;
                    break;
                case 3:
                    typeface = Typeface.MONOSPACE;
                    break;
                default:
                    typeface = Typeface.DEFAULT;
            }
            // Derives the styled variant; for example, typefaceIndex 2 with textStyle BOLD gives
            // bold serif.
            typeface = Typeface.create(typeface, textStyle);
        }
    }

    /**
     * Loads the font resource directly, applying textStyle when it resolves, then falls back
     * through ensureTypeface and sets fontLoaded. Any exception from the lookup is swallowed,
     * which leaves the fallback to ensureTypeface.
     */
    @NonNull
    public Typeface loadTypeface(@NonNull Context context) {
        if (fontLoaded) {
            return typeface;
        }
        // A restricted context skips the resource lookup and goes straight to the fallback.
        if (!context.isRestricted()) {
            try {
                Typeface typeface = FontResources.getFont(context, fontFamilyResId);
                // Assigned before the null check so that a null result clears typeface and lets
                // ensureTypeface rebuild the fallback.
                this.typeface = typeface;
                if (typeface != null) {
                    this.typeface = Typeface.create(typeface, textStyle);
                }
            } catch (Exception e) {
            }
        }
        ensureTypeface();
        fontLoaded = true;
        return typeface;
    }

    /**
     * Reports through callback with fromCache true when the font is cached or there is no resource
     * id. Otherwise it issues a font request whose outcome sets fontLoaded and reports either the
     * styled typeface with false or a failure reason.
     */
    public void fetchFont(@NonNull Context context, @NonNull FontLoadCallback callback) {
        // A cached font is loaded fully; otherwise a fallback typeface is prepared so that one
        // exists for an immediate report or for the paint in the meantime.
        if (isFontCached(context)) {
            loadTypeface(context);
        } else {
            ensureTypeface();
        }
        int resId = fontFamilyResId;
        // With no font resource there is nothing to fetch, so the fallback counts as final.
        if (resId == 0) {
            fontLoaded = true;
        }
        if (fontLoaded) {
            callback.onFontLoaded(typeface, true);
            return;
        }

        try {
            FontResources.FontRequestCallback requestCallback = new FontResources.FontRequestCallback() {
                @Override
                public void onFailed(int reason) {
                    // A failure still sets fontLoaded, so later calls stop requesting and use the
                    // current typeface.
                    fontLoaded = true;
                    callback.onFontLoadFailed(reason);
                }

                @Override
                public void onRetrieved(@NonNull Typeface loadedTypeface) {
                    TextAppearance.this.typeface = Typeface.create(loadedTypeface, textStyle);
                    fontLoaded = true;
                    callback.onFontLoaded(TextAppearance.this.typeface, /* fontResolvedSynchronously= */ false);
                }
            };
            // A restricted context is reported as a security failure through the same request
            // callback, which also sets fontLoaded.
            if (context.isRestricted()) {
                requestCallback.notifyFailure(FontsContractCompat.FontRequestCallback.FAIL_REASON_SECURITY_VIOLATION);
            } else {
                FontResources.loadFont(
                        context,
                        fontFamilyResId,
                        new TypedValue(),
                        0,
                        requestCallback,
                        false,
                        false);
            }
        } catch (Resources.NotFoundException e) {
            // A missing resource and any other exception each end loading, with their own failure
            // reason.
            fontLoaded = true;
            callback.onFontLoadFailed(FontsContractCompat.FontRequestCallback.FAIL_REASON_FONT_NOT_FOUND);
        } catch (Exception e) {
            fontLoaded = true;
            callback.onFontLoadFailed(FontsContractCompat.FontRequestCallback.FAIL_REASON_FONT_LOAD_ERROR);
        }
    }

    /**
     * Returns true only if a lookup with a null callback yields a typeface; there is no lookup
     * when the resource id is 0 or the context is restricted.
     */
    public boolean isFontCached(Context context) {
        Typeface typeface = fontFamilyResId != 0 && !context.isRestricted()
                ? FontResources.loadFont(
                context,
                fontFamilyResId,
                new TypedValue(),
                0,
                null,
                false,
                true)
                : null;
        return typeface != null;
    }

    /**
     * Colors are picked for the paint's drawable state, falling back to each list's default color;
     * a missing text color gives black and a missing shadow color gives transparent.
     */
    public void applyTextAppearance(@NonNull Context context,
            @NonNull TextPaint textPaint,
            @NonNull FontLoadCallback callback) {
        applyFont(context, textPaint, callback);
        int textColorForState =
                textColor != null
                        ? textColor.getColorForState(textPaint.drawableState, textColor.getDefaultColor())
                        : Color.BLACK;
        textPaint.setColor(textColorForState);
        textPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor != null
                ? shadowColor.getColorForState(textPaint.drawableState, shadowColor.getDefaultColor())
                : Color.TRANSPARENT);
    }

    /**
     * A cached font is applied immediately; otherwise the fallback is applied now, and
     * DelegatingFontCallback forwards to callback after restyling.
     */
    public void applyFont(@NonNull Context context,
            @NonNull TextPaint textPaint,
            @NonNull FontLoadCallback callback) {
        if (isFontCached(context)) {
            applyStyle(textPaint, loadTypeface(context));
        } else {
            ensureTypeface();
            applyStyle(textPaint, typeface);
            // Try to update any existing TextPaint object with the loaded font.
            fetchFont(context, new DelegatingFontCallback(this, textPaint, callback));
        }
    }

    public void applyStyle(@NonNull TextPaint textPaint, @NonNull Typeface typeface) {
        textPaint.setTypeface(typeface);
        // Style bits the typeface lacks are simulated. For example, textStyle BOLD_ITALIC (3) on a
        // BOLD (1) typeface gives fake 2, so only italic is imitated, with a -0.25 skew.
        int fake = textStyle & ~typeface.getStyle();

        textPaint.setFakeBoldText((fake & Typeface.BOLD) != 0);
        textPaint.setTextSkewX((fake & Typeface.ITALIC) != 0 ? -0.25f : 0f);
        textPaint.setTextSize(textSize);

        if (hasLetterSpacing) {
            textPaint.setLetterSpacing(letterSpacing);
        }
    }
}
