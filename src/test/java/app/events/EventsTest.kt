/*
 * Tests event bundles for the on-device event service, EventTask's handling of a ResultCollector,
 * and the once-per-app-id install ping kept in shared preferences.
 */
package app.events

import android.content.Context
import com.facebook.appevents.AppEvent
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper.EventType
import com.google.firebase.inject.Provider
import org.json.JSONArray
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import results.ResultCollector

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EventsTest {
    /**
     * Builds an event under context name "ctx"; implicit marks it as implicitly logged, which
     * decides whether a custom bundle keeps it.
     */
    private fun event(name: String, implicit: Boolean) = AppEvent("ctx", name, null, null, implicit, false, null)

    @Test
    fun buildsInstallAndCustomEventBundles() {
        val install = EventPayloads.buildEventBundle(EventType.MOBILE_APP_INSTALL, "123", emptyList())!!
        assertEquals("MOBILE_APP_INSTALL", install.getString("event"))
        assertEquals("123", install.getString("app_id"))
        assertFalse(install.containsKey("custom_events"))

        // Implicit events are dropped from custom_events, and a custom bundle left with no event
        // is null rather than empty.
        val custom = EventPayloads.buildEventBundle(EventType.CUSTOM_APP_EVENTS, "123",
            listOf(event("kept", false), event("implicit", true)))!!
        val events = JSONArray(custom.getString("custom_events"))
        assertEquals(1, events.length())
        assertEquals("kept", events.getJSONObject(0).getString("_eventName"))
        assertNull(EventPayloads.buildEventBundle(EventType.CUSTOM_APP_EVENTS, "123", listOf(event("implicit", true))))
    }

    @Test
    fun eventTaskParksOrCollectsResults() {
        val collector = ResultCollector()
        val provider = Provider<Any?> { "value" }
        // Before values gets a list, the task queues the provider itself in pending; once values
        // holds a list, the provider's value is added there instead.
        EventTask(collector, provider, 1).run()
        assertEquals(listOf(provider), collector.pending.toList())
        collector.values = mutableListOf()
        EventTask(collector, provider, 1).run()
        assertEquals(listOf("value"), collector.values)
        // Kind 0 with an app id and an event is only required to run without throwing.
        EventTask("123", event("sent", false), 0).run()
    }

    @Test
    fun installIsTrackedOncePerAppId() {
        val context = RuntimeEnvironment.getApplication()
        val prefs = context.getSharedPreferences("com.facebook.sdk.attributionTracking", Context.MODE_PRIVATE)
        // A ping already stored under the app id followed by pingForOnDevice marks the install as
        // reported: "old" keeps its 1, while "new" gets a value above 1.
        prefs.edit().putLong("oldpingForOnDevice", 1L).commit()
        InstallTrackingTask(context, "old").run()
        InstallTrackingTask(context, "new").run()
        assertEquals(1L, prefs.getLong("oldpingForOnDevice", 0L))
        assertTrue(prefs.getLong("newpingForOnDevice", 0L) > 1L)
    }
}
