/*
 * Supplies Moshi with a read-only adapter that turns a JSON object into a map of string keys to
 * values, sending numbers through AnyNumberJsonAdapter. The factory answers only for types whose
 * raw class is Map or a supertype of it, such as Any, and returns null otherwise so Moshi tries
 * its other factories.
 */
package webview.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type
import pl.ixdavia.android.lokalnie.core.webview.data.communication.mapper.AnyNumberJsonAdapter

class MapJsonAdapterFactory : JsonAdapter.Factory {

    override fun create(
        type: Type,
        annotations: Set<Annotation>,
        moshi: Moshi,
    ): JsonAdapter<Map<String, Any>>? {
        val adapter = AnyNumberJsonAdapter()
        return if (!Types.getRawType(type).isAssignableFrom(Map::class.java)) {
            null
        } else {
            MapJsonAdapter(adapter) as JsonAdapter<Map<String, Any>>
        }
    }

    internal class MapJsonAdapter(private val adapter: AnyNumberJsonAdapter) :
        JsonAdapter<Map<String, Any?>>() {

        /**
         * Handles one token per loop pass: a name updates key, and the entry for that key is first
         * stored with the value still held, then replaced when the value token is read on the next
         * pass.
         */
        override fun fromJson(reader: JsonReader): Map<String, Any?>? {
            var key: String? = null
            var value: Any? = null
            val map = mutableMapOf<String, Any?>()
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.peek()) {
                    JsonReader.Token.NAME -> key = reader.nextName()
                    // Numbers are parsed from their string form by AnyNumberJsonAdapter.
                    JsonReader.Token.NUMBER -> {
                        // Moshi reads a JSON number as a Double, so 42 reaches the adapter as the
                        // string "42.0".
                        val doubleStr = reader.readJsonValue().toString()
                        value = adapter.fromJson(doubleStr)
                    }

                    else -> value = reader.readJsonValue()
                }
                // Only reached when a value comes before any name, and then the whole result is
                // null.
                if (key == null) {
                    return null
                }
                map[key] = value
            }
            reader.endObject()
            return map
        }

        override fun toJson(writer: JsonWriter, value: Map<String, Any?>?) {
            throw UnsupportedOperationException()
        }
    }
}
