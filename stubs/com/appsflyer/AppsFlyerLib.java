// Stand-in for the AppsFlyer attribution SDK (its served build lacks members the app calls): AppsFlyerLib
// records the dev key, the start and the debug-log switch; it sends nothing.
package com.appsflyer;

import android.content.Context;

public class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    private String devKey;
    private AppsFlyerConversionListener conversionListener;
    private Context context;
    private boolean started;
    private boolean debugLog;

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener conversionListener, Context context) {
        this.devKey = devKey;
        this.conversionListener = conversionListener;
        this.context = context == null ? null : context.getApplicationContext();
        return this;
    }

    /** Starts attribution for an initialized SDK; without init there is nothing to start. */
    public void start(Context context) {
        started = devKey != null;
    }

    public void setDebugLog(boolean shouldEnable) {
        debugLog = shouldEnable;
    }
}
