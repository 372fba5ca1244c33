/*
 * Static pass-throughs to AppCompatResources, which loads vector drawables and colour state lists
 * with theme attributes even on platform versions that lack built-in support for them.
 */
package resources;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

/**
 * Colour-state-list and drawable loading for the text-appearance code, done by AppCompatResources.
 */
public final class ResourceLoader {
    @Nullable
    public static ColorStateList loadColorStateList(@NonNull Context context, int id) {
        return AppCompatResources.getColorStateList(context, id);
    }

    /**
     * Both loaders resolve against context's theme, so a themed context is needed for
     * theme-dependent resources.
     */
    @Nullable
    public static Drawable loadDrawable(@NonNull Context context, int id) {
        return AppCompatResources.getDrawable(context, id);
    }
}
