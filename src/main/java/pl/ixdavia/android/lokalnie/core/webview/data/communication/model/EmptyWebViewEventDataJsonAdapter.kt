/*
 * Maps EmptyWebViewEventData to and from a JSON object with no content: reading accepts any object
 * and discards all of its members, and writing always emits an empty object.
 */
package pl.ixdavia.android.lokalnie.core.webview.data.communication.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class EmptyWebViewEventDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EmptyWebViewEventData>() {
    /**
     * Holds no names, so selectName returns -1 for every key and the skip branch handles each one.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun fromJson(reader: JsonReader): EmptyWebViewEventData {
        var _reader = reader

        _reader.beginObject()
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                -1 -> {
                    _reader.skipName()
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()

        return EmptyWebViewEventData()
    }

    override fun toJson(writer: JsonWriter, value: EmptyWebViewEventData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }

    /**
     * 43 is the length of the built text: 21 for the prefix, 21 for the class name and one for the
     * bracket.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("EmptyWebViewEventData").append(')') }
}
