/*
 * Turns each analytics event into a tracking Event that carries a snapshot of device and app
 * context, then launches its handling on the dispatcher's scope. The context comes from a
 * parameter-to-provider map in TrackingComponents, and each parameter in the fixed list below has
 * its provider called at track time. Parameters without a group become top-level entries. Grouped
 * ones are nested under their group name as a map.
 */
package app.analytics.device

import tracking.AnalyticsSink
import app.tracker2.DeviceIdStore
import app.tracking.model.Event
import app.tracking.model.Properties
import kotlinx.coroutines.launch
import logging.Logger
import pl.ixdavia.lokalnie.tracker.EnvironmentType
import pl.ixdavia.lokalnie.tracker.cookiemonster.models.TrackingContextParameter
import pl.ixdavia.lokalnie.tracker.models.AnalyticsEvent
import sink.SinkType
import tracker.TrackerDatabase

class CookieMonsterTracker(
    instanceId: DeviceIdStore,
    contextFactory: DeviceContext,
    database: TrackerDatabase
) : AnalyticsSink {

    /**
     * Created once per tracker; the context provider inside it is only built when the first event
     * is tracked.
     */
    private val components = TrackingComponents(
        instanceId = instanceId,
        contextFactory = contextFactory,
        database = database
    )

    override fun getSinkType(): SinkType = SinkType.CookieMonster

    override val environment: EnvironmentType get() = EnvironmentType.ALL

    override fun track(event: AnalyticsEvent) {
        val category = event.category
        val action = event.action
        val label = event.label
        val value = event.value
        val customParams = event.customParameters
        val userId = event.userId

        // Reading value builds the TrackingContextProvider on first use, and later events reuse
        // the same instance.
        val contextProvider = components.contextProvider.value
        // Parameters are bucketed by group, and each bucket becomes a list of pairs. The fold then
        // merges them into one map, and a later pair overwrites an earlier one with the same key.
        // For example, a flat label equal to some group's name would be replaced by that group's
        // map.
        val params = trackingContextParameters
            .groupBy { it.group }
            .map {
                when (val groupName = it.key) {
                    null -> {
                        // Ungrouped parameters turn into flat label-to-value pairs, and any
                        // parameter whose provider returns null is dropped.
                        it.value.mapNotNull { param ->
                            val provider = contextProvider.parameters.value[param]
                                ?: throw IllegalArgumentException("Unknown param")
                            provider()?.let { value -> param.label to value }
                        }
                    }

                    else -> {
                        // A group becomes one nested map keyed by label. If two parameters share a
                        // label, associate keeps the last one.
                        val params = it.value.associate { param ->
                            param.label to (contextProvider.parameters.value[param]
                                ?: throw IllegalArgumentException("Unknown param"))()
                        }.filterValues {
                            it != null
                        }

                        // A group whose providers all returned null is left out instead of being
                        // sent as an empty map.
                        params
                            .takeIf { params -> params.isNotEmpty() }
                            ?.let { params -> listOf(groupName to params) }
                            ?: emptyList()
                    }
                }
            }.fold(emptyMap<String, Any>()) { map1, pairs -> map1 + pairs }

        // The creation time is stamped here, when track is called, not when the dispatcher later
        // handles the event.
        val event = Event(
            properties = Properties(
                category = category,
                action = action,
                label = label,
                value = value,
                customParams = customParams
            ),
            trackingContext = params,
            createdAtMillis = System.currentTimeMillis(),
            userLoginId = userId
        )
        // Only failures while launching are caught and logged. Exceptions thrown inside
        // handleEvent happen in the launched coroutine and are not caught here.
        runCatching {
            with(components) {
                dispatcher.dispatchScope.launch {
                    dispatcher.handleEvent(event)
                }
            }
        }.getOrElse {
            Logger.log("Error with handling cookie monster event $it")
        }
    }

    companion object {
        /**
         * Sets the fixed order of context parameters sent with each event. Each one needs an entry
         * in TrackingContextProvider's map, or track throws.
         */
        private val trackingContextParameters = listOf(
            TrackingContextParameter.APP_VERSION,
            TrackingContextParameter.APP_PACKAGE_ID,
            TrackingContextParameter.DEVICE_MANUFACTURER,
            TrackingContextParameter.DEVICE_MODEL,
            TrackingContextParameter.DEVICE_SDK,
            TrackingContextParameter.NETWORK_WIFI,
            TrackingContextParameter.NETWORK_CELLULAR,
            TrackingContextParameter.NETWORK_CARRIER,
            TrackingContextParameter.OS_NAME,
            TrackingContextParameter.OS_VERSION,
            TrackingContextParameter.SCREEN_DENSITY,
            TrackingContextParameter.SCREEN_WIDTH,
            TrackingContextParameter.SCREEN_HEIGHT,
            TrackingContextParameter.SCREEN_XDPI,
            TrackingContextParameter.SCREEN_YDPI,
            TrackingContextParameter.LIBRARY_NAME,
            TrackingContextParameter.LIBRARY_VERSION,
            TrackingContextParameter.USER_AGENT
        )
    }
}
