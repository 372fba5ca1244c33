package androidx.fragment.app;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import com.zalsabex.vpn.R;

import io.github.trojan_gfw.igniter.ProxyService;

/**
 * The proxy helpers the app calls: a boolean preference read through the preferences provider,
 * and starting and stopping the proxy service.
 */
public final class ProxyHelper {
    private ProxyHelper() {
    }

    /**
     * The value stored under key at uri; false when none is stored.
     */
    public static boolean getBooleanPreference(ContentResolver resolver, Uri uri, String key) {
        Cursor cursor = resolver.query(uri, null, key, null, null);
        if (cursor == null) {
            return false;
        }
        try {
            return cursor.moveToFirst() && Boolean.parseBoolean(cursor.getString(cursor.getColumnIndexOrThrow("value")));
        } finally {
            cursor.close();
        }
    }

    public static void startProxyService(Context context) {
        context.startService(new Intent(context, ProxyService.class));
    }

    public static void stopProxyService(Context context) {
        context.startService(new Intent(context, ProxyService.class).setAction(context.getString(R.string.stop_service)));
    }
}
