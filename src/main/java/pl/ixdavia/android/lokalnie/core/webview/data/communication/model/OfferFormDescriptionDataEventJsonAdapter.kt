/*
 * Converts OfferFormDescriptionDataEvent to and from a JSON object with the string keys text and
 * html. Reading fills two nullable locals as keys arrive, skips unknown keys and then demands both
 * values, so a missing or null key raises an error instead of producing an empty string. Writing
 * emits text, then html. A single string adapter from the given Moshi is shared by both fields.
 */
package pl.ixdavia.android.lokalnie.core.webview.data.communication.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class OfferFormDescriptionDataEventJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OfferFormDescriptionDataEvent>() {
    /**
     * selectName returns 0 for text and 1 for html, the branch numbers used in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "html")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "text")

    override fun fromJson(reader: JsonReader): OfferFormDescriptionDataEvent {
        var _reader = reader
        var text: String? = null
        var html: String? = null

        _reader.beginObject()
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                0 -> text = stringAdapter.fromJson(_reader) ?: throw unexpectedNull("text", "text",
                    _reader)

                1 -> html = stringAdapter.fromJson(_reader) ?: throw unexpectedNull("html", "html",
                    _reader)

                -1 -> {
                    _reader.skipName()
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()

        // For input {"text":"a"} the loop ends with html still null, so missingProperty is thrown
        // for html.
        return OfferFormDescriptionDataEvent(
            text = text ?: throw missingProperty("text", "text", _reader),
            html = html ?: throw missingProperty("html", "html", _reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: OfferFormDescriptionDataEvent?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("html")
        stringAdapter.toJson(writer, value.html)
        writer.endObject()
    }

    /**
     * 51 = 21 for the prefix + 29 for the name + 1.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("OfferFormDescriptionDataEvent").append(')') }
}
