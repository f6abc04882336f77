/*
 * Writes a ParameterValue as up to four keys, each only when its Optional is Present: selections,
 * text, textRangeEnd and textRangeStart. No key is mandatory, so an all-Absent value writes
 * nothing and the caller's obj() wrapper leaves an empty object. ParameterInputAdapter is the
 * caller shown here. Reading throws.
 */
package app.graphql.adapters

import app.schema.ParameterValue
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present

object RichTextAdapter : Adapter<ParameterValue> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ParameterValue {
        error("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ParameterValue) {
        if (value.selections is Optional.Present) {
            writer.name("selections")
            // Elements are non-null strings, but the list as a whole may be null, which gives
            // "selections":null.
            StringAdapter.list().nullable().present()
                .toJson(writer, customScalarAdapters, value.selections)
        }
        if (value.text is Optional.Present) {
            writer.name("text")
            NullableStringAdapter.present()
                .toJson(writer, customScalarAdapters, value.text)
        }
        // Range bounds are written as strings, not numbers, and End comes before Start in the
        // output; a bound held as "5" is sent as "5".
        if (value.textRangeEnd is Optional.Present) {
            writer.name("textRangeEnd")
            NullableStringAdapter.present()
                .toJson(writer, customScalarAdapters, value.textRangeEnd)
        }
        if (value.textRangeStart is Optional.Present) {
            writer.name("textRangeStart")
            NullableStringAdapter.present()
                .toJson(writer, customScalarAdapters, value.textRangeStart)
        }
    }
}
