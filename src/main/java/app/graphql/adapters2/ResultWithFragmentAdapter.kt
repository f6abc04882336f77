/*
 * Decodes SyvoZaQuery.DescriptionTerm in two steps. It first takes __typename from the object,
 * then rewinds and passes the entire object to DescriptionAdapter, and pairs both results. The
 * write path emits __typename and lets DescriptionAdapter add its fields to the same object.
 */
package app.graphql.adapters2

import app.graphql.adapters3.DescriptionAdapter
import app.graphql2.SyvoZaQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ResultWithFragmentAdapter : Adapter<SyvoZaQuery.DescriptionTerm> {

    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): SyvoZaQuery.DescriptionTerm {
        // Set only by the first pass; the loop ends on any result from selectName other than 0.
        var typeName: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typeName = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment adapter reads the same object again from its start
        reader.rewind()
        // Reads from the start of the object again, so the fragment sees all of its fields,
        // __typename included.
        val descriptionTerm = DescriptionAdapter.fromJson(reader, customScalarAdapters)

        // Arguments are positional, type name first and fragment second; typeName!! throws if
        // __typename was missing.
        return SyvoZaQuery.DescriptionTerm(typeName!!, descriptionTerm)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SyvoZaQuery.DescriptionTerm
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // Writes into the object that already holds __typename; no new object is opened.
        DescriptionAdapter.toJson(writer, customScalarAdapters, value.descriptionsMetadata)
    }
}
