/*
 * Writes a ParameterSelection as three keys that are always present: id through AnyAdapter, type
 * through ParameterTypeAdapter, and value as a nested object. Reading throws, so the adapter only
 * serves input.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.schema.ParameterSelection

object ParameterInputAdapter : Adapter<ParameterSelection> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ParameterSelection {
        error("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ParameterSelection) {
        writer.name("id")
        AnyAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("type")
        ParameterTypeAdapter.toJson(writer, customScalarAdapters, value.type)

        writer.name("value")
        // RichTextAdapter writes only the keys whose fields are Present. With every field Absent
        // this still emits "value":{}, because obj() supplies the braces.
        RichTextAdapter.obj().toJson(writer, customScalarAdapters, value.value)
    }
}
