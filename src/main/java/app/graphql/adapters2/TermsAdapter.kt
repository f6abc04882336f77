/*
 * Reads and writes the descriptions metadata of SyvoZaQuery: an optional list of terms, each
 * element handled by ResultWithFragmentAdapter inside a buffered object wrapper.
 */
package app.graphql.adapters2

import app.graphql2.SyvoZaQuery
import app.graphql2.SyvoZaQuery.ResultWithFragment
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

internal object TermsAdapter : Adapter<SyvoZaQuery.DescriptionsMetadata> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SyvoZaQuery.DescriptionsMetadata {
        // Stays null when terms is absent or a JSON null. An empty array gives an empty list.
        var terms: List<ResultWithFragment>? = null

        while (reader.selectName(FIELD_NAMES) == 0) {
            // Each element is buffered so its adapter can rewind. Elements are read as non-null
            // objects.
            terms = ResultWithFragmentAdapter.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
        }

        return SyvoZaQuery.DescriptionsMetadata(
                terms = terms
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SyvoZaQuery.DescriptionsMetadata) {
        writer.name("terms")
        // On writing, elements also pass through nullable(), so a null element would be written as
        // JSON null.
        ResultWithFragmentAdapter.obj(true).nullable().list().nullable().toJson(
            writer,
            customScalarAdapters,
             value.terms
        )
    }

    private val FIELD_NAMES = listOf(
            "terms"
    )
}
