/*
 * Lets Moshi read and write a WebViewEvent as an object with a "type" field and a "data" field,
 * where the type value chooses the class that the data is parsed into and written from. The
 * factory returns this adapter for WebViewEvent and its subtypes, and null for any other type.
 */
package webview.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type
import pl.ixdavia.android.lokalnie.core.webview.data.communication.model.WebViewEvent
import pl.ixdavia.android.lokalnie.core.webview.data.communication.model.WebViewEventsTypes
import webview.WebViewEventData

class WebViewEventJsonAdapterFactory : JsonAdapter.Factory {

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<WebViewEvent>? =
        if (WebViewEvent::class.java.isAssignableFrom(Types.getRawType(type))) {
            WebViewEventJsonAdapter(moshi)
        } else {
            null
        }

    class WebViewEventJsonAdapter(private val moshi: Moshi) : JsonAdapter<WebViewEvent>() {

        private val typeAdapter = moshi.adapter(WebViewEventsTypes::class.java)

        override fun fromJson(reader: JsonReader): WebViewEvent {
            // Reading the whole object into a map first makes the type available before the data,
            // whatever order the two fields arrive in.
            val map = reader.readJsonValue() as Map<String, Any>
            // A null type result becomes a JsonDataException.
            val type = typeAdapter.fromJsonValue(map["type"])
                ?: throw JsonDataException()

            // The payload adapter comes from the type's derivedClass, and a result that does not
            // extend WebViewEventData makes the cast throw.
            val data = moshi.adapter(type.derivedClass).fromJsonValue(map["data"]) as WebViewEventData
            return WebViewEvent(type, data)
        }

        override fun toJson(writer: JsonWriter, value: WebViewEvent?) {
            writer.beginObject()
            writer.name("type")
            typeAdapter.toJson(writer, value!!.type)
            writer.name("data")
            // Writing uses the same derivedClass lookup as reading, so data round-trips through
            // the adapter its type selects.
            moshi.adapter<Any>(value.type.derivedClass).toJson(writer, value.data)
            writer.endObject()
        }
    }
}
