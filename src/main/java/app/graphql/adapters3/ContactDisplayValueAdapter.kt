/*
 * Maps ContactInfo.Email to and from a JSON object that holds a display enum and an optional value
 * string. display is read as a raw string and matched against the raw values of
 * OfferFormContactDisplay. Writing sends that raw value back, so a known value survives a round
 * trip unchanged.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import pl.ixdavia.android.lokalnie.data.networking.model.type.OfferFormContactDisplay

object ContactDisplayValueAdapter : Adapter<ContactInfo.Email> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContactInfo.Email {
        var display: OfferFormContactDisplay? = null
        var value: String? = null

        while (true) {
            when (reader.selectName(keys)) {
                0 -> {
                    // A string matching no constant, such as a value added on the server later,
                    // becomes UNKNOWN__ instead of failing, while a JSON null makes nextString()!!
                    // throw.
                    display = reader.run { nextString()!!.let { v -> OfferFormContactDisplay.values().find { value -> value.rawValue == v } ?: OfferFormContactDisplay.UNKNOWN__ } }
                }
                1 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // display must be present or !! throws, but a missing or null value is allowed.
        return ContactInfo.Email(display!!, value)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ContactInfo.Email) {
        writer.name("display")
        // UNKNOWN__ is written with its own rawValue, not the string that was read.
        writer.value(value.display.rawValue)
        writer.name("value")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }

    val keys = listOf("display", "value")
}
