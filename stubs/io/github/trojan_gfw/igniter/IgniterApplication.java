// Stand-in for the Trojan client library's application class (not served): the app's Application
// extends it; the app's own set-up runs in MyApplication.onCreate.
package io.github.trojan_gfw.igniter;

import android.app.Application;

public class IgniterApplication extends Application {
}
