/*
 * Converts OnSavedParameterValueSelections to and from JSON as two arrays of strings, selections
 * and labels. Reading collects each array through a list adapter built on StringAdapter, and
 * writing emits both arrays under the same names in the order of keys.
 */
package app.graphql.adapters3

import app.graphql.adapters3.SavedParameter.OnSavedParameterValueSelections

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list

object SelectionsLabelsAdapter : Adapter<OnSavedParameterValueSelections> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnSavedParameterValueSelections {
        var selections: List<String>? = null
        var labels: List<String>? = null

        while (true) {
            when (reader.selectName(keys)) {
                // StringAdapter.list() wraps the element adapter so that it reads a whole JSON
                // array; each element uses the non-null StringAdapter.
                0 -> selections = StringAdapter.list().fromJson(reader, customScalarAdapters)
                1 -> labels = StringAdapter.list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Both lists are required, so a missing key throws through !!, while an empty array gives
        // an empty list.
        return OnSavedParameterValueSelections(selections!!, labels!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnSavedParameterValueSelections) {
        writer.name("selections")
        // A new list adapter is built on each call; the field order follows keys, selections
        // before labels.
        StringAdapter.list().toJson(writer, customScalarAdapters, value.selections)
        writer.name("labels")
        StringAdapter.list().toJson(writer, customScalarAdapters, value.labels)
    }

    val keys = listOf("selections", "labels")
}
