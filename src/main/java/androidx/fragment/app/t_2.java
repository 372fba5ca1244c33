package androidx.fragment.app;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import com.zalsabex.vpn.R;

import io.github.trojan_gfw.igniter.ProxyService;

/**
 * The proxy helpers the app calls under this name: p reads a boolean preference through the
 * preferences provider, q starts the proxy service, r stops it.
 */
public final class t_2 {
    private t_2() {
    }

    /**
     * The value stored under key at uri; false when none is stored.
     */
    public static boolean p(ContentResolver resolver, Uri uri, String key) {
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

    public static void q(Context context) {
        context.startService(new Intent(context, ProxyService.class));
    }

    public static void r(Context context) {
        context.startService(new Intent(context, ProxyService.class).setAction(context.getString(R.string.stop_service)));
    }
}
