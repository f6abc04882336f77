/*
 * Turns tracker data into JSON text with kotlinx.serialization. The companion extensions convert
 * arbitrary maps, lists and scalars into JsonElement trees, and the instance methods forward to
 * them. serializeBatch decodes each event's stored jsonEvent string into EventSerializable, then
 * encodes the whole batch as one string with the json instance. Stored events must therefore match
 * EventSerializable's shape.
 */
package pl.ixdavia.lokalnie.tracker.cookiemonster.serializers

import converters.JsonConverter
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import logging.Logger.Companion.log
import kotlinx.serialization.encodeToString
import kotlinx.serialization.decodeFromString
import pl.ixdavia.lokalnie.tracker.cookiemonster.models.Batch

internal class Serializer {

    /**
     * Properties still at their default value, such as a null userId or an empty events list, are
     * omitted from the output rather than written as null or [].
     */
    val json: Json = Json {
        encodeDefaults = false
    }

    // For RequestDispatcher and EventSender, which call them: the companion's
    // conversions as members, and the batch as its serializable form, each stored event row decoded back to its event.
    fun toJsonObject(map: Map<*, *>): JsonObject = map.toJsonObject()

    fun toJsonElement(value: Any?): JsonElement = value.toJsonElement()

    /**
     * Decoding throws if a stored jsonEvent is malformed, lacks context, properties or createdAt,
     * or has keys the default Json configuration rejects. Nothing here catches that exception.
     */
    fun serializeBatch(batch: Batch): String = json.encodeToString(
        BatchSerializable(
            batch.sentAt, batch.timeZone, batch.batchId,
            batch.events.map { json.decodeFromString<EventSerializable>(it.jsonEvent) },
            batch.accountId, batch.userId
        )
    )

    @Serializable
    data class BatchSerializable(
        val sentAt: String? = null,
        val timeZone: String? = null,
        val batchId: String? = null,
        val events: List<EventSerializable> = emptyList(),
        val accountId: String? = null,
        val userId: String? = null,
    )

    /**
     * The SerialName annotations map the JSON keys "context" and "createdAt" to these fields, for
     * both decoding and encoding.
     */
    @Serializable
    data class EventSerializable(
        @SerialName("context") val trackingContext: JsonObject,
        val properties: PropertiesSerializable,
        @SerialName("createdAt") val createdAtMillis: Long,
        val userLoginId: String? = null,
    )

    @Serializable
    data class PropertiesSerializable(
        val category: String,
        val action: String? = null,
        val label: String? = null,
        val value: String? = null,
        val customParams: JsonElement,
    )

    companion object {

        // Maps and lists recurse, so mapOf("a" to listOf(1, null)) becomes {"a":[1,null]}. Any
        // other type goes to JsonConverter; if that throws, the failure is logged and toString()
        // is used as a string primitive.
        fun Any?.toJsonElement(): JsonElement {
            return when (this) {
                null -> JsonNull
                is Number -> JsonPrimitive(this)
                is String -> JsonPrimitive(this)
                is Boolean -> JsonPrimitive(this)
                is Map<*, *> -> toJsonObject()
                is List<*> -> JsonArray(map { it.toJsonElement() })
                else -> {
                    // Values that cannot be converted fall back to their string form.
                    runCatching { JsonConverter.convert(this) }
                        .onFailure {
                            log("Json mapper received unknown type $this. ${it.message}")
                        }
                        .getOrElse { JsonPrimitive(toString()) }
                }
            }
        }

        fun Map<*, *>.toJsonObject(): JsonObject {
            // Keys become strings via toString(), so 1 and "1" both map to "1", and toMap keeps
            // the later value.
            return JsonObject(map { it.run { key.toString() to value.toJsonElement() } }.toMap())
        }
    }
}
