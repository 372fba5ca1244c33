/*
 * Sends an install event at most once per application id. The first send time is recorded in
 * private shared preferences under the application id followed by "pingForOnDevice". A missing or
 * zero stored value means the event has not been sent yet.
 */
package app.events

import android.content.Context
import errors.ErrorReporter
import com.facebook.appevents.ondeviceprocessing.OnDeviceProcessingManager
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper

class InstallTrackingTask(
    val context: Context,
    val applicationId: String,
) : Runnable {

    override fun run() {
        if (ErrorReporter.isDisabled(OnDeviceProcessingManager::class.java)) return
        try {
            val prefs = context.getSharedPreferences(this.prefsName, Context.MODE_PRIVATE)
            val key = "${applicationId}pingForOnDevice"
            // The timestamp is written even when the send throws or RemoteServiceWrapper is
            // disabled. Either way the key is then set, so later runs skip the send.
            if (prefs.getLong(key, 0L) == 0L) {
                // log the install only once per application id
                if (!ErrorReporter.isDisabled(RemoteServiceWrapper::class.java)) {
                    try {
                        RemoteServiceWrapper.sendInstallEvent(applicationId)
                    } catch (e: Throwable) {
                        ErrorReporter.report(e, RemoteServiceWrapper::class.java)
                    }
                }
                val editor = prefs.edit()
                editor.putLong(key, System.currentTimeMillis())
                editor.apply()
            }
        } catch (e: Throwable) {
            ErrorReporter.report(e, OnDeviceProcessingManager::class.java)
        }
    }

    /**
     * This is initialized during construction, so it is already set when run() reads it, even
     * though it is declared below.
     */
    val prefsName = "com.facebook.sdk.attributionTracking"
}
