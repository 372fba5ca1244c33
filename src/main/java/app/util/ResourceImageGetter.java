/*
 * Supplies Html image drawables by treating each source string as a drawable resource id and
 * sizing the drawable to a 20dp square.
 */
package app.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;

import androidx.core.content.ContextCompat;

public final class ResourceImageGetter implements Html.ImageGetter {
    public final Context context;

    public ResourceImageGetter(Context context) {
        this.context = context;
    }

    @Override
    public Drawable getDrawable(String source) {
        Drawable drawable = ContextCompat.getDrawable(context, Integer.parseInt(source));

        float density = context.getResources().getDisplayMetrics().density;
        // Converts 20dp to pixels with rounding; for example, density 2.625 gives 52.5 + 0.5, so
        // 53 px.
        int width = (int) (density * 20.0f + 0.5f);
        int height = (int) (density * 20.0f + 0.5f);

        if (drawable != null) {
            drawable.setBounds(0, 0, width, height);
        }

        return drawable;
    }
}
