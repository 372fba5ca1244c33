// Stand-in for an AppsFlyer SDK internal (the served SDK has no such members): a unit of SDK work
// in two steps that the SDK posts to run later; e runs the first step, f the second.
package com.appsflyer.internal;

public final class AFa1dSDK {
    private final Runnable first;
    private final Runnable second;

    public AFa1dSDK(Runnable first, Runnable second) {
        this.first = first;
        this.second = second;
    }

    public static void e(AFa1dSDK sdk) {
        sdk.first.run();
    }

    public static void f(AFa1dSDK sdk) {
        sdk.second.run();
    }
}
