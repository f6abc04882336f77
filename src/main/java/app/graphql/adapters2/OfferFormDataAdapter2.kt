/*
 * Converts the data of the SyvoZaQuery operation, which is made of three required objects: offer
 * form metadata, forms-of-sale data and publication packages data. In both directions, each field
 * is handed to its own object adapter without buffering.
 */
package app.graphql.adapters2

import app.graphql2.SyvoZaQuery.Data
import app.graphql2.SyvoZaQuery.FormsOfSaleData
import app.graphql2.SyvoZaQuery.OfferFormMetadata
import app.graphql2.SyvoZaQuery.PublicationPackagesData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

internal object OfferFormDataAdapter2 : Adapter<Data> {

    /**
     * fromJson's when branches on the index of the matched name here: index 0 goes to
     * PublicationSubtitleAdapter, 1 to FormsOfSaleAdapter2 and 2 to PublicationConfigAdapter.
     */
    private val fieldNames = listOf("offerFormMetadata", "formsOfSaleData", "publicationPackagesData")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("offerFormMetadata")
        PublicationSubtitleAdapter.obj().toJson(writer, customScalarAdapters, value.offerFormMetadata)
        writer.name("formsOfSaleData")
        FormsOfSaleAdapter2.obj().toJson(writer, customScalarAdapters, value.formsOfSaleData)
        writer.name("publicationPackagesData")
        PublicationConfigAdapter.obj().toJson(writer, customScalarAdapters, value.publicationPackagesData)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var offerFormMetadata: OfferFormMetadata? = null
        var formsOfSaleData: FormsOfSaleData? = null
        var publicationPackagesData: PublicationPackagesData? = null
        // Fields may come in any order; the loop ends on the first selectName result that is not
        // 0, 1 or 2.
        fieldNameLoop@while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> offerFormMetadata = PublicationSubtitleAdapter.obj().fromJson(reader, customScalarAdapters)
                1 -> formsOfSaleData = FormsOfSaleAdapter2.obj().fromJson(reader, customScalarAdapters)
                2 -> publicationPackagesData = PublicationConfigAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break@fieldNameLoop
            }
        }
        // If any of the three keys never appeared, the matching !! throws NullPointerException.
        return Data(
                offerFormMetadata = offerFormMetadata!!,
                formsOfSaleData = formsOfSaleData!!,
                publicationPackagesData = publicationPackagesData!!
        )
    }
}
