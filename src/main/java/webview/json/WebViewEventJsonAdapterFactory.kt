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
            // Reading into a map first lets "type" be resolved before "data", whatever order the
            // two keys arrive in.
            val map = reader.Z() as Map<String, Any>
            // If the type cannot be resolved, the whole event fails with JsonDataException.
            val type = typeAdapter.c(map["type"])
                ?: throw JsonDataException()

            // The payload adapter comes from the type's derivedClass, and a result that does not
            // extend WebViewEventData makes the cast throw.
            val data = moshi.adapter(type.derivedClass).c(map["data"]) as WebViewEventData
            return WebViewEvent(type, data)
        }

        override fun toJson(writer: JsonWriter, value: WebViewEvent?) {
            writer.g()
            writer.B("type")
            // A null event throws NullPointerException here.
            typeAdapter.toJson(writer, value!!.type)
            writer.B("data")
            moshi.adapter<Any>(value.type.derivedClass).toJson(writer, value.data)
            writer.t()
        }
    }
}

// The calls above use the short names of Moshi's reader, writer and adapter methods.
private fun JsonReader.Z(): Any? = readJsonValue()

private fun <T> JsonAdapter<T>.c(value: Any?): T? = fromJsonValue(value)

private fun JsonWriter.g(): JsonWriter = beginObject()

private fun JsonWriter.B(name: String): JsonWriter = name(name)

private fun JsonWriter.t(): JsonWriter = endObject()
