/*
 * Converts InitialPoint to and from a JSON object with two required number keys. fromJson collects
 * each known key into a nullable local, skips any other key, and after endObject throws if either
 * coordinate was absent; toJson writes longitude, then latitude. One double adapter from the
 * supplied Moshi serves both fields.
 */
package pl.ixdavia.android.lokalnie.core.webview.data.communication.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class InitialPointJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<InitialPoint>() {
    /**
     * Index 0 is longitude and 1 is latitude, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("longitude",
        "latitude")

    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "longitude")

    override fun fromJson(reader: JsonReader): InitialPoint {
        var _reader = reader
        // Null marks a key not yet read; a repeated key overwrites the earlier value.
        var longitude: Double? = null
        var latitude: Double? = null

        _reader.beginObject()
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                0 -> longitude = doubleAdapter.fromJson(_reader) ?: throw unexpectedNull(
                    "longitude", "longitude", _reader)

                1 -> latitude = doubleAdapter.fromJson(_reader) ?: throw unexpectedNull("latitude",
                    "latitude", _reader)

                -1 -> {
                    _reader.skipName()
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()

        // Absence is checked longitude first, so an object holding only latitude fails naming
        // longitude.
        return InitialPoint(
            longitude = longitude ?: throw missingProperty("longitude", "longitude", _reader),
            latitude = latitude ?: throw missingProperty("latitude", "latitude", _reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: InitialPoint?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("longitude")
        doubleAdapter.toJson(writer, value.longitude)
        writer.name("latitude")
        doubleAdapter.toJson(writer, value.latitude)
        writer.endObject()
    }

    /**
     * 34 equals the built length: 21 + 12 + 1.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("InitialPoint").append(')') }
}
