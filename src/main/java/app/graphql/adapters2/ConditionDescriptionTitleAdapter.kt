/*
 * Converts one JSON object with condition, description and title strings into a
 * ConditionsMetadatum and back. fromJson loops over the object's names and fills local variables,
 * then builds the result. toJson writes the three names in a fixed order without opening or
 * closing an object, so the caller must already be inside one.
 */
package app.graphql.adapters2

import app.graphql2.FormLabelsQuery
import app.graphql2.FormLabelsQuery.ConditionsMetadatum
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * FRAGMENT:
 *   condition
 *   description
 *   title
 */
object ConditionDescriptionTitleAdapter : Adapter<ConditionsMetadatum> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FormLabelsQuery.ConditionsMetadatum {
        var condition: String? = null
        var description: String? = null
        var title: String? = null
        while (true) {
            // selectName returns an index into RESPONSE_NAMES, so the order of that list must
            // match these branch numbers. Any other result ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> condition = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> description = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // All three fields are required: if a name never appeared, its !! throws a
        // NullPointerException.
        return ConditionsMetadatum(
            condition = condition!!,
            description = description!!,
            title = title!!,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ConditionsMetadatum) {
        writer.name("condition")
        StringAdapter.toJson(writer, customScalarAdapters, value.condition)
        writer.name("description")
        StringAdapter.toJson(writer, customScalarAdapters, value.description)
        writer.name("title")
        StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }

    val RESPONSE_NAMES = listOf(
        "condition",
        "description",
        "title",
    )
}
