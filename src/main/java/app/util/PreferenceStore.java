package app.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one preferences file, "nova_data" (ServerAdapter also opens it by name).
 */
public final class PreferenceStore {
    public static final String PREFS_NAME = "nova_data";

    private PreferenceStore() {
    }

    public static SharedPreferences getPreferences() {
        return WindowUtils.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Reads a long stored under key; 0 when nothing is stored.
     */
    public static long getPrefLong(String key) {
        return getPreferences().getLong(key, 0L);
    }

    public static void putPrefLong(String key, long value) {
        getPreferences().edit().putLong(key, value).apply();
    }
}
