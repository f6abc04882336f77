/*
 * Converts the placeholder type-case of the offer summary query, a single required string, between
 * JSON and its Kotlin class.
 */
package app.graphql.adapters2

import app.graphql2.OfferSummaryQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object PlaceholderAdapter7 : Adapter<OfferSummaryQuery.OnOfferFormSummaryPlaceholder3> {
    val names = listOf("placeholder")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): OfferSummaryQuery.OnOfferFormSummaryPlaceholder3 {
        var placeholder: String? = null
        // Keeps reading until selectName reports no further listed key. A repeated placeholder key
        // would overwrite the earlier value.
        while (true) {
            when (reader.selectName(names)) {
                0 -> placeholder = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // If the key was absent, placeholder is still null here and the !! throws a
        // NullPointerException.
        return OfferSummaryQuery.OnOfferFormSummaryPlaceholder3(
            placeholder = placeholder!!,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: OfferSummaryQuery.OnOfferFormSummaryPlaceholder3
    ) {
        writer.name("placeholder")
        StringAdapter.toJson(writer, customScalarAdapters, value.placeholder)
    }
}
