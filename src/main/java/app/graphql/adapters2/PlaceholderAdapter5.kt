/*
 * Converts the summary placeholder fragment, which holds one required placeholder string, between
 * JSON and OnOfferFormSummaryPlaceholder1.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql2.OfferSummaryQuery.OnOfferFormSummaryPlaceholder1

object PlaceholderAdapter5 : Adapter<OnOfferFormSummaryPlaceholder1> {
    val FIELD_NAMES = listOf("placeholder")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnOfferFormSummaryPlaceholder1 {
        var placeholder: String? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // StringAdapter reads a non-null string, and a repeated placeholder name
                // overwrites the earlier value.
                0 -> placeholder = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> {
                    // Without a placeholder field the !! throws NullPointerException instead of
                    // building the object.
                    return OnOfferFormSummaryPlaceholder1(placeholder = placeholder!!)
                }
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: OnOfferFormSummaryPlaceholder1
    ) {
        // Only the name/value pair is written; the enclosing object belongs to the caller.
        writer.name("placeholder")
        StringAdapter.toJson(writer, customScalarAdapters, value.placeholder)
    }
}
