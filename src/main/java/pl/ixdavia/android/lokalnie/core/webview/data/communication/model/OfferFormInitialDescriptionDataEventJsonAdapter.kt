/*
 * Converts OfferFormInitialDescriptionDataEvent to and from a JSON object whose only known key is
 * description. Reading skips every other key and fails if description is absent or explicitly
 * null; writing emits just that key. The string adapter is fetched once from the supplied Moshi.
 */
package pl.ixdavia.android.lokalnie.core.webview.data.communication.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class OfferFormInitialDescriptionDataEventJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OfferFormInitialDescriptionDataEvent>() {
    private val options: JsonReader.Options = JsonReader.Options.of("description")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "description")

    override fun fromJson(reader: JsonReader): OfferFormInitialDescriptionDataEvent {
        var _reader = reader
        // Stays null until the description key is read; if the key appears twice, the last value
        // wins.
        var description: String? = null

        _reader.beginObject()
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                0 -> description = stringAdapter.fromJson(_reader) ?: throw unexpectedNull(
                    "description", "description", _reader)

                -1 -> {
                    _reader.skipName()
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()

        // An input of {} reaches here with description null, so missingProperty is thrown rather
        // than an empty event being built.
        return OfferFormInitialDescriptionDataEvent(
            description = description ?: throw missingProperty("description", "description",
                _reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: OfferFormInitialDescriptionDataEvent?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.endObject()
    }

    /**
     * 58 = 21 for the prefix + 36 for the class name + 1 for the closing bracket.
     */
    override fun toString(): String = buildString(58) {
        append("GeneratedJsonAdapter(").append("OfferFormInitialDescriptionDataEvent")
            .append(')') }
}
