/*
 * Runs one of two jobs chosen by kind, and target and payload are cast to match. Kind 0 treats
 * target as an application id and payload as an AppEvent, and sends that event as a one-element
 * custom events list. Each layer of that send is guarded by its own ErrorReporter check and catch.
 * Any other kind treats target as a ResultCollector and payload as a Provider. It then either
 * queues the provider or resolves it into the collector's values.
 */
package app.events

import com.facebook.appevents.AppEvent
import errors.ErrorReporter
import com.facebook.appevents.ondeviceprocessing.OnDeviceProcessingManager
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper
import com.google.firebase.inject.Provider
import results.ResultCollector

class EventTask(
    val target: Any,
    val payload: Any,
    val kind: Int,
) : Runnable {

    override fun run() {
        // kind 0 sends a single custom event; any other kind hands a future to the collector
        when (kind) {
            0 -> {
                // These casts sit outside the try blocks, so a kind that does not match the
                // constructor arguments throws ClassCastException out of run().
                val applicationId = target as String
                val event = payload as AppEvent
                if (!ErrorReporter.isDisabled(OnDeviceProcessingManager::class.java)) {
                    try {
                        val appEvents = listOf(event)
                        if (!ErrorReporter.isDisabled(RemoteServiceWrapper::class.java)) {
                            try {
                                RemoteServiceWrapper.sendCustomEvents(applicationId, appEvents)
                            } catch (e: Throwable) {
                                ErrorReporter.report(e, RemoteServiceWrapper::class.java)
                            }
                        }
                    } catch (e: Throwable) {
                        ErrorReporter.report(e, OnDeviceProcessingManager::class.java)
                    }
                }
            }
            else -> {
                val collector = target as ResultCollector
                val future = payload as Provider<*>
                // Holding the collector's lock makes the null check and the add a single step
                // against other code that locks the same collector. A provider is queued while
                // values is null and resolved once values exists.
                synchronized(collector) {
                    val values = collector.values
                    if (values == null) {
                        collector.pending.add(future)
                    } else {
                        // future.get() runs while the lock is still held.
                        values.add(future.get())
                    }
                }
            }
        }
    }
}
