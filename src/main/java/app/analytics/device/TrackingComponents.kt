/*
 * Holds the pieces one tracker shares: a lazily built context provider and a request dispatcher
 * that is created straight away.
 */
package app.analytics.device

import app.tracker2.DeviceIdStore
import tracker.TrackerDatabase

internal class TrackingComponents(
    instanceId: DeviceIdStore,
    contextFactory: DeviceContext,
    database: TrackerDatabase
) {

    val contextProvider = lazy { TrackingContextProvider(contextFactory) }

    val dispatcher = RequestDispatcher(
        instanceId = instanceId,
        database = database
    )
}
