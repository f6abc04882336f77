/*
 * Converts EuTaxResidencyRestriction to and from JSON as four string fields: title, description,
 * linkTitle and linkUrl. Reading collects each field by name and then builds the model; writing
 * emits the same four names in a fixed order.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object BannerTextAdapter : Adapter<EuTaxResidencyRestriction> {
    /**
     * Indices here match the branches in fromJson, so reordering this list means reordering those
     * branches.
     */
    val responseNames = listOf("title", "description", "linkTitle", "linkUrl")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EuTaxResidencyRestriction {
        var title: String? = null
        var description: String? = null
        var linkTitle: String? = null
        var linkUrl: String? = null

        // Keys may come in any order; the loop ends once selectName returns a value other than 0
        // to 3.
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> description = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> linkTitle = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> linkUrl = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // All four fields are required: if any key was absent, its variable is still null and the
        // assertion throws.
        return EuTaxResidencyRestriction(title!!, description!!, linkTitle!!, linkUrl!!)
    }

    override fun toJson(
        writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EuTaxResidencyRestriction
    ) {
        writer.name("title")
        StringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("description")
        StringAdapter.toJson(writer, customScalarAdapters, value.description)
        writer.name("linkTitle")
        StringAdapter.toJson(writer, customScalarAdapters, value.linkTitle)
        writer.name("linkUrl")
        StringAdapter.toJson(writer, customScalarAdapters, value.linkUrl)
    }
}
