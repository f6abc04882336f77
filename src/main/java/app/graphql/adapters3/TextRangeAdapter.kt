/*
 * Converts OnSavedParameterValueTextRange, which holds nullable start and end strings, to and from
 * JSON. keys lists textRangeEnd before textRangeStart, so index 0 is the end and index 1 is the
 * start, and writing keeps that same order.
 */
package app.graphql.adapters3

import app.graphql.adapters3.SavedParameter.OnSavedParameterValueTextRange

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TextRangeAdapter : Adapter<OnSavedParameterValueTextRange> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnSavedParameterValueTextRange {
        var textRangeEnd: String? = null
        var textRangeStart: String? = null

        while (true) {
            when (reader.selectName(keys)) {
                // Index 0 is textRangeEnd because keys puts the end first.
                0 -> textRangeEnd = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> textRangeStart = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Either bound may be absent; for example, a start of "10" with no end builds as (null,
        // "10"), since the constructor also takes the end first.
        return OnSavedParameterValueTextRange(textRangeEnd, textRangeStart)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnSavedParameterValueTextRange) {
        writer.name("textRangeEnd")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.textRangeEnd)
        writer.name("textRangeStart")
        // Both names are always written, and a missing bound is written as JSON null.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.textRangeStart)
    }

    val keys = listOf("textRangeEnd", "textRangeStart")
}
