/*
 * Serializable event properties: a required category plus optional action, label and value
 * strings.
 */
package pl.ixdavia.lokalnie.tracker.cookiemonster.models

import app.core.data.remote.json.serializers.AnySerializer
import kotlinx.serialization.Serializable

/**
 * customParams may hold any value, so AnySerializer encodes it; any omitted optional field
 * defaults to null.
 */
@Serializable
data class Properties(
    val category: String,
    val action: String? = null,
    val label: String? = null,
    val value: String? = null,
    val customParams: @Serializable(with = AnySerializer::class) Any? = null,
)
