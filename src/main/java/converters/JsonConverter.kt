package converters

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.serializer

/**
 * The "Cookie Monster" sink's Serializer calls it for a value that is no
 * number, string, boolean, map or list. A @Serializable value becomes its JSON; any other throws (the caller then
 * sends its toString text).
 */
object JsonConverter {
    fun convert(value: Any): JsonElement = Json.encodeToJsonElement(serializer(value.javaClass), value)
}
