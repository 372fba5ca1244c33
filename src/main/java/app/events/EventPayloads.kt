/*
 * Turns a list of app events into a Bundle for on-device processing. The bundle always carries the
 * event type and application id. For custom app events it also carries a JSON array string built
 * by buildCustomEventsJson. That builder copies the events and runs EventDeactivationManager over
 * the copy. It then reads the fetched app settings to decide whether implicit events count, and
 * keeps only events with a valid checksum. Both methods return null instead of throwing, both when
 * ErrorReporter marks them disabled and after reporting any Throwable, so callers must handle
 * null.
 */
package app.events

import android.os.Bundle
import com.facebook.appevents.AppEvent
import com.facebook.internal.FetchedAppSettingsManager
import debug.DebugLogger
import errors.ErrorReporter
import org.json.JSONArray
import com.facebook.appevents.eventdeactivation.EventDeactivationManager
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper

/**
 * Builds the event bundle (event / app_id / custom_events) and its custom_events JSON array.
 */
object EventPayloads {

    /**
     * Non-custom event types get only event and app_id. A custom batch that yields an empty array
     * returns null, so no bundle exists to send; for example, this happens when every event fails
     * its checksum.
     */
    @JvmStatic
    fun buildEventBundle(
        eventType: RemoteServiceWrapper.EventType,
        applicationId: String,
        appEvents: List<AppEvent>
    ): Bundle? {
        if (ErrorReporter.isDisabled(EventPayloads::class.java)) {
            return null
        }
        try {
            val eventBundle = Bundle()
            eventBundle.putString("event", eventType.toString())
            eventBundle.putString("app_id", applicationId)

            if (RemoteServiceWrapper.EventType.CUSTOM_APP_EVENTS == eventType) {
                val events = buildCustomEventsJson(appEvents, applicationId)
                // If the builder returned null, the !! throws NullPointerException, which the
                // catch below reports before returning null.
                if (events!!.length() == 0) {
                    return null
                }
                eventBundle.putString("custom_events", events.toString())
            }
            return eventBundle
        } catch (e: Throwable) {
            ErrorReporter.report(e, EventPayloads::class.java)
            return null
        }
    }

    fun buildCustomEventsJson(
        appEvents: List<AppEvent>,
        applicationId: String
    ): JSONArray? {
        if (ErrorReporter.isDisabled(this)) {
            return null
        }
        try {
            val eventsJson = JSONArray()
            // processEvents gets a mutable copy, so any change it makes stays off the caller's
            // list.
            val clonedEvents = appEvents.toMutableList()
            EventDeactivationManager.processEvents(clonedEvents)
            // implicit events are only sent when the app settings allow them
            var includeImplicit = false
            // The settings lookup has its own catch, so a failure there leaves includeImplicit
            // false and explicit events are still sent.
            if (!ErrorReporter.isDisabled(this)) {
                try {
                    val settings = FetchedAppSettingsManager.queryAppSettings(applicationId, false)
                    if (settings != null) {
                        includeImplicit = settings.supportsImplicitLogging()
                    }
                } catch (e: Throwable) {
                    ErrorReporter.report(e, this)
                }
            }

            for (event in clonedEvents) {
                if (event.isChecksumValid) {
                    val isImplicit = event.isImplicit
                    // Explicit events are always kept and implicit ones only when the settings
                    // allow them. For example, one explicit and one implicit event with implicit
                    // logging unsupported give an array of length 1.
                    if (!isImplicit || (isImplicit && includeImplicit)) {
                        eventsJson.put(event.jsonObject)
                    }
                } else {
                    "Event with invalid checksum: $event"
                    DebugLogger
                    DebugLogger
                }
            }
            return eventsJson
        } catch (e: Throwable) {
            ErrorReporter.report(e, this)
            return null
        }
    }
}
