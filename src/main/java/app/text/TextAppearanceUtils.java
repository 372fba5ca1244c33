/*
 * Reads values out of styled attribute arrays, preferring an explicit resource id loaded through
 * ResourceLoader and falling back to the array's own conversion when there is no id or the loader
 * returns null. The same order serves color state lists from TypedArray and TintTypedArray, and
 * drawables. Text appearances are built only from a non-zero resource id, and dimensions follow a
 * theme attribute reference when the value is one.
 */
package app.text;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.TintTypedArray;

import resources.ResourceLoader;

public final class TextAppearanceUtils {

    /**
     * For a non-zero resource id, a non-null loader result is returned; otherwise the array's
     * getColorStateList handles the value, which also covers plain color values.
     */
    public static ColorStateList getColorStateList(@NonNull Context context,
            @NonNull TypedArray attributes,
            int index) {
        if (attributes.hasValue(index)) {
            int resourceId = attributes.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList value = ResourceLoader.loadColorStateList(context, resourceId);
                if (value != null) {
                    return value;
                }
            }
        }

        return attributes.getColorStateList(index);
    }

    /**
     * Same lookup order as getColorStateList, for a TintTypedArray instead of a TypedArray.
     */
    public static ColorStateList getColorStateListCompat(@NonNull Context context,
            @NonNull TintTypedArray a,
            int index) {
        if (a.hasValue(index)) {
            int resourceId = a.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList value = ResourceLoader.loadColorStateList(context, resourceId);
                if (value != null) {
                    return value;
                }
            }
        }

        return a.getColorStateList(index);
    }

    /**
     * Returns the pixel size of the dimension at {@code index}, resolving it through the theme
     * when the value is an attribute reference. {@code defaultValue} is the fallback value.
     */
    public static int getDimensionPixelSize(@NonNull Context context,
            @NonNull TypedArray attributes,
            int index,
            int defaultValue) {
        TypedValue value = new TypedValue();
        boolean hasValue = attributes.getValue(index, value);

        // value.data holds the referenced attribute id; a one-element theme lookup reads it at
        // index 0 and is recycled before the result is returned.
        if (hasValue && value.type == TypedValue.TYPE_ATTRIBUTE) {
            TypedArray dimensionAttrs = context.getTheme().obtainStyledAttributes(new int[]{value.data});
            int result = dimensionAttrs.getDimensionPixelSize(/* index= */ 0, defaultValue);
            dimensionAttrs.recycle();
            return result;
        }

        return attributes.getDimensionPixelSize(index, defaultValue);
    }

    /**
     * Same order as getColorStateList: a drawable loaded from a non-zero resource id comes first,
     * otherwise the array's own getDrawable.
     */
    public static Drawable getDrawable(@NonNull Context context,
            @NonNull TypedArray attributes,
            int index) {
        if (attributes.hasValue(index)) {
            int resourceId = attributes.getResourceId(index, 0);
            if (resourceId != 0) {
                Drawable value = ResourceLoader.loadDrawable(context, resourceId);
                if (value != null) {
                    return value;
                }
            }
        }

        return attributes.getDrawable(index);
    }

    /**
     * Returns null when the attribute is unset or holds no resource id. Each call constructs a new
     * TextAppearance, which reads its style attributes at once.
     */
    @Nullable
    public static TextAppearance getTextAppearance(@NonNull Context context,
            @NonNull TypedArray attributes,
            int index) {
        if (attributes.hasValue(index)) {
            int resourceId = attributes.getResourceId(index, 0);
            if (resourceId != 0) {
                return new TextAppearance(context, resourceId);
            }
        }

        return null;
    }

    /**
     * Returns {@code true} if font scale is equal or larger than 1.3
     */
    public static boolean isLargeFontScale(@NonNull Context context) {
        return context.getResources().getConfiguration().fontScale >= 1.3f;
    }

}
