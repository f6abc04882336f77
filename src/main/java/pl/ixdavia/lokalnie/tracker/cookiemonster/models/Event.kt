/*
 * Serializable event record: a Properties payload, its creation time in milliseconds and an
 * optional user login id.
 */
package pl.ixdavia.lokalnie.tracker.cookiemonster.models

import app.core.data.remote.json.serializers.AnySerializer
import kotlinx.serialization.Serializable

/**
 * Context values are untyped, so AnySerializer encodes them; an omitted context defaults to an
 * empty map.
 */
@Serializable
data class Event(
    val trackingContext: Map<String, @Serializable(with = AnySerializer::class) Any?> = emptyMap(),
    val properties: Properties,
    val createdAtMillis: Long,
    val userLoginId: String? = null,
)
