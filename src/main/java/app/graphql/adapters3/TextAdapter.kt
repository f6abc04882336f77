/*
 * Reads and writes OnSavedParameterValueText, an object with one nullable text field.
 */
package app.graphql.adapters3

import app.graphql.adapters3.SavedParameter.OnSavedParameterValueText

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TextAdapter : Adapter<OnSavedParameterValueText> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnSavedParameterValueText {
        var text: String? = null

        while (true) {
            when (reader.selectName(keys)) {
                // text may end up null from a JSON null or from a missing key, and neither case
                // stops construction.
                0 -> text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // No !! is needed here, so this read never fails for lack of a field.
        return OnSavedParameterValueText(text)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnSavedParameterValueText) {
        // The name is always written, and a null text goes out as JSON null through
        // NullableStringAdapter.
        writer.name("text")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
    }

    val keys = listOf("text")
}
