/*
 * Defines the ValidateSyvoZa query, which sends the same OfferData variable as ValidateDraraRix
 * but asks validateOfferForm only about promotionId and publicationPackage. Its Data classes,
 * PromotionOfferValidationSelections and ValidateOfferFormAdapter form one set that must match
 * document().
 */
package app.graphql2

import com.apollographql.apollo3.api.Operation
import app.graphql.adapters.OfferInputAdapter
import app.graphql.adapters2.ValidateOfferFormAdapter
import app.graphql.selections.PromotionOfferValidationSelections
import app.schema.OfferData
import app.schema.QueryType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class ValidateSyvoZaQuery(val offerData: OfferData) : Query<ValidateSyvoZaQuery.Data> {
  override fun name(): String = "ValidateSyvoZa"
  override fun id(): String = "dcd4be83c1f51787b4b137d6597ad34271e85f8db92b46f47b480e3649abf257"
  override fun document(): String = "query ValidateSyvoZa(${'$'}offerData: OfferData!) { validateOfferForm(offerData: ${'$'}offerData) { promotionId { errorMessage } publicationPackage { errorMessage } } }"
  data class Data(val validateOfferForm: ValidateOfferForm) : Query.Data
  /**
   * Both wrappers are non-null, and only their errorMessage may be null.
   */
  data class ValidateOfferForm(val promotionId: PromotionId, val publicationPackage: PublicationPackage)
  data class PromotionId(val errorMessage: String?)
  data class PublicationPackage(val errorMessage: String?)


  override fun rootField(): CompiledField = CompiledField.Builder("data",  QueryType.type).selections(PromotionOfferValidationSelections.validateOfferRootSelections).build()
  /**
   * This adapter builds this file's Data, not ValidateDraraRixQuery.Data, even though both queries
   * read validateOfferForm.
   */
  override fun adapter(): Adapter<Data> = ValidateOfferFormAdapter.obj()
  // Writes the variables as "offerData": { ... }
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("offerData")
    /**
     * Uses the same OfferInputAdapter as ValidateDraraRixQuery, so one OfferData value can be sent
     * through either query.
     */
    OfferInputAdapter.obj().toJson(writer, customScalarAdapters, offerData)
  }
}
