/*
 * Reads and writes the optional errorMessage of a ValidateSyvoZaQuery PublicationPackage;
 * PromotionAdapter wraps it with obj() for the publicationPackage object.
 */
package app.graphql.adapters2

import app.graphql2.ValidateSyvoZaQuery
import app.graphql2.ValidateSyvoZaQuery.PublicationPackage
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * FRAGMENT:
 *   errorMessage
 */
object ErrorMessageWrapperAdapter : Adapter<PublicationPackage> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ValidateSyvoZaQuery.PublicationPackage {
        var errorMessage: String? = null
        // NullableStringAdapter accepts a JSON null here, and a missing name leaves errorMessage
        // null.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            errorMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        }
        return PublicationPackage(errorMessage = errorMessage)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PublicationPackage) {
        // No beginObject or endObject is written here; the obj() wrapper used by PromotionAdapter
        // supplies them.
        writer.name("errorMessage")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
    }

    val RESPONSE_NAMES = listOf(
        "errorMessage",
    )
}
