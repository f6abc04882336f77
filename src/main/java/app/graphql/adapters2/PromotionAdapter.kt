/*
 * Parses and writes a ValidateOfferForm that holds two nested objects, promotionId and
 * publicationPackage. fromJson picks each name out of the object and passes its nested object
 * through obj() to ErrorMessageResultAdapter or ErrorMessageWrapperAdapter. Both nested objects
 * must be present. toJson writes them back in that fixed order.
 */
package app.graphql.adapters2

import app.graphql2.ValidateSyvoZaQuery
import app.graphql2.ValidateSyvoZaQuery.PromotionId
import app.graphql2.ValidateSyvoZaQuery.PublicationPackage
import app.graphql2.ValidateSyvoZaQuery.ValidateOfferForm
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * FRAGMENT:
 *   promotionId {
 *     ...ErrorMessageResultAdapter()
 *   }
 *   publicationPackage {
 *     ...ErrorMessageWrapperAdapter()
 *   }
 */
object PromotionAdapter : Adapter<ValidateSyvoZaQuery.ValidateOfferForm> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ValidateSyvoZaQuery.ValidateOfferForm {
        var promotionId: PromotionId? = null
        var publicationPackage: PublicationPackage? = null
        while (true) {
            // 0 is promotionId and 1 is publicationPackage, as listed in RESPONSE_NAMES; anything
            // else ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj() opens and closes the nested JSON object, so the inner adapter reads only
                // the names inside it.
                0 -> promotionId = ErrorMessageResultAdapter.obj().fromJson(reader, customScalarAdapters)
                1 -> publicationPackage = ErrorMessageWrapperAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Both nested objects are mandatory; if either is missing, its !! throws a
        // NullPointerException.
        return ValidateOfferForm(
            promotionId = promotionId!!,
            publicationPackage = publicationPackage!!,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ValidateOfferForm) {
        writer.name("promotionId")
        ErrorMessageResultAdapter.obj().toJson(writer, customScalarAdapters, value.promotionId)
        writer.name("publicationPackage")
        ErrorMessageWrapperAdapter.obj().toJson(writer, customScalarAdapters, value.publicationPackage)
    }

    val RESPONSE_NAMES = listOf(
        "promotionId",
        "publicationPackage",
    )
}
