// Stand-in for the AppsFlyer attribution SDK: AppsFlyerConversionListener, the conversion-data listener
// that init takes (the app passes none).
package com.appsflyer;

public interface AppsFlyerConversionListener {
}
