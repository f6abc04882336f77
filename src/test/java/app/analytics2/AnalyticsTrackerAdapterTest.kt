package app.analytics2

import app.analytics.user.AnalyticsEventTracker
import org.junit.Assert.assertEquals
import org.junit.Test
import pl.ixdavia.lokalnie.tracker.models.AnalyticsEvent

/**
 * Events handed to the event-logger sink: the category names the event, action and label become
 * parameters, null custom values are dropped, custom keys win, and strings are cut to 100 characters.
 */
class AnalyticsTrackerAdapterTest {

    private val logged = mutableListOf<Pair<String, Map<*, *>>>()
    private val adapter = AnalyticsTrackerAdapter(object : AnalyticsEventTracker {
        override fun track(event: String, params: java.util.LinkedHashMap<*, *>) {
            logged += event to params
        }
    })

    @Test
    fun `an event becomes one logged event with its parameters`() {
        adapter.track(
            AnalyticsEvent.createHit(
                category = "Push",
                action = "Other",
                label = "notifications-fire",
                customParameters = mapOf("traceId" to null, "event_label" to "custom", "url" to "x".repeat(150))
            )
        )

        val (name, params) = logged.single()
        assertEquals("Push", name)
        assertEquals(mapOf("event_action" to "Other", "event_label" to "custom", "url" to "x".repeat(100)), params)
    }
}
