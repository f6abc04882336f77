/*
 * Maps ContactInfo.PhoneNumber to and from a JSON object with a display enum and an optional value
 * string, in the same way as the Email adapter. The enum travels as its raw string: on read it is
 * looked up among the OfferFormContactDisplay constants, and on write it is taken from rawValue.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import pl.ixdavia.android.lokalnie.data.networking.model.type.OfferFormContactDisplay

object ContactDisplayValueSecondAdapter : Adapter<ContactInfo.PhoneNumber> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContactInfo.PhoneNumber {
        var display: OfferFormContactDisplay? = null
        var value: String? = null

        while (true) {
            when (reader.selectName(keys)) {
                // The lookup is a linear search over values(), so an unknown string falls back to
                // UNKNOWN__ and a JSON null throws through !!.
                0 -> display = reader.run { nextString()!!.let { value -> OfferFormContactDisplay.values().find { v -> v.rawValue == value } ?: OfferFormContactDisplay.UNKNOWN__ } }
                1 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Only display is required here, and a phone number with no value still builds with value
        // null.
        return ContactInfo.PhoneNumber(display!!, value)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ContactInfo.PhoneNumber) {
        writer.name("display")
        // After a read, UNKNOWN__ writes its own rawValue, so the original unmatched string is
        // lost.
        writer.value(value.display.rawValue)
        writer.name("value")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }

    val keys = listOf("display", "value")
}
