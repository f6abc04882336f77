package app.analytics.device

import app.tracker2.DeviceIdStore

/**
 * Built by RequestDispatcher from the device id store. The id of
 * this app instance, which each batch the dispatcher sends carries as its user id.
 */
internal class InstanceInfo(private val instanceId: DeviceIdStore) {
    val id: String get() = instanceId.id
}
