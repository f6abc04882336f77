/*
 * Reads and writes the publication-package branch of the OfferSummaryQuery form summary, which
 * holds a single required list. Each entry is handled by NameValueAdapter5 inside obj(), and
 * list() walks the array in both directions.
 */
package app.graphql.adapters2

import app.graphql2.OfferSummaryQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

object PublicationPackageAdapter : Adapter<OfferSummaryQuery.OnOfferFormSummaryPublicationPackage> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OfferSummaryQuery.OnOfferFormSummaryPublicationPackage {
        var publicationPackage: List<OfferSummaryQuery.PublicationPackage>? = null

        // The loop ends once selectName finds no further listed key; any other keys are skipped
        // along the way.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> publicationPackage = NameValueAdapter5.obj().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing publicationPackage key throws NullPointerException. An empty array gives an
        // empty list.
        return OfferSummaryQuery.OnOfferFormSummaryPublicationPackage(
            publicationPackage = publicationPackage!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OfferSummaryQuery.OnOfferFormSummaryPublicationPackage) {
        writer.name("publicationPackage")
        NameValueAdapter5.obj().list().toJson(writer, customScalarAdapters, value.publicationPackage)
    }

    val RESPONSE_NAMES: List<String> = listOf("publicationPackage")
}
