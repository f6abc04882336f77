/*
 * Defines the ValidateDraraRix query, which sends one OfferData value and reads back an optional
 * error message for each offer field from validateOfferForm. An instance is built around the offer
 * to check. Apollo's runtime writes offerData through serializeVariables, sends the operation and
 * parses the response data with ValidateOfferFormAdapter2 into the nested classes. As a data
 * class, two queries with equal offerData are equal.
 */
package app.graphql2

import app.graphql.adapters.OfferInputAdapter
import app.graphql.adapters2.ValidateOfferFormAdapter2
import app.graphql.selections.OfferFormValidationSelections
import app.schema.OfferData
import app.schema.QueryType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class ValidateDraraRixQuery(val offerData: OfferData) : Query<ValidateDraraRixQuery.Data> {
  override fun name(): String = "ValidateDraraRix"
  override fun id(): String = "ebfb4145ec10e8ee78b0a012053863efa5ef0a904aab007ba6a91234e6040ec8"
  /**
   * Declares the same variable as ValidateSyvoZaQuery but selects different fields
   * of validateOfferForm, so each query needs its own adapter and selections.
   */
  override fun document(): String = "query ValidateDraraRix(${'$'}offerData: OfferData!) { validateOfferForm(offerData: ${'$'}offerData) { type { errorMessage } categoryId { errorMessage } priceCents { errorMessage } quantity { errorMessage } deliveryOptions { errorList { id errorMessage } errorMessage } locationId { errorMessage } email { errorMessage } phoneNumber { errorMessage } } }"


  data class Data(val validateOfferForm: ValidateOfferForm) : Query.Data
  /**
   * Every field wrapper is non-null as declared, and only its errorMessage may be null, so callers
   * test the message rather than the wrapper.
   */
  data class ValidateOfferForm(val type: Type, val categoryId: CategoryId, val priceCents: PriceCents, val quantity: Quantity, val deliveryOptions: DeliveryOptions, val locationId: LocationId, val email: Email, val phoneNumber: PhoneNumber)
  data class Type(val errorMessage: String?)
  data class CategoryId(val errorMessage: String?)
  data class PriceCents(val errorMessage: String?)
  data class Quantity(val errorMessage: String?)
  /**
   * Carries an overall message and a per-option errorList. The list itself is non-null, but its
   * entries may be null.
   */
  data class DeliveryOptions(val errorList: List<ErrorList?>, val errorMessage: String?)
  /**
   * id has no fixed Kotlin type here, so callers must cast it before use.
   */
  data class ErrorList(val id: Any?, val errorMessage: String?)
  data class LocationId(val errorMessage: String?)
  data class Email(val errorMessage: String?)
  data class PhoneNumber(val errorMessage: String?)



  /**
   * Adding a field to document() also needs it in OfferFormValidationSelections,
   * ValidateOfferFormAdapter2 and ValidateOfferForm. Otherwise the response no longer lines up
   * with these classes.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data",  QueryType.type).selections(OfferFormValidationSelections.validateOfferRootSelections).build()
  override fun adapter(): Adapter<Data> = ValidateOfferFormAdapter2.obj()
  // Writes the variables as "offerData": { ... }
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("offerData")
    /**
     * customScalarAdapters is passed on so that any custom scalars inside OfferData are encoded
     * the same way as elsewhere in the client.
     */
    OfferInputAdapter.obj().toJson(writer, customScalarAdapters, offerData)
  }
}
