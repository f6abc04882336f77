/*
 * Describes the EndOffer GraphQL mutation for Apollo's runtime. It holds the single offerId
 * variable, supplies the operation text and a fixed identifier, and writes the variable as JSON.
 * It also names the adapter and compiled field tree used to read the reply into EndOfferData. Its
 * EndOfferResult carries the returned __typename plus one nullable field for each inline fragment.
 * Mutations compare by offerId alone.
 */
package app.graphql2

import app.graphql.adapters2.EndOfferAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import java.io.IOException
import app.schema.MutationRootType
import app.graphql.selections.EndOfferFields

class EndOfferMutation(
  val offerId: Any,
) : Mutation<EndOfferMutation.EndOfferData> {
  override fun name(): String = "EndOffer"

  /**
   * endOffer returns an abstract type, and each `... on` branch selects its field only when the
   * server object is of that type, which is why EndOfferResult keeps both branch fields nullable
   * and the query asks for __typename.
   */
  override fun document(): String =
      "mutation EndOffer(\$offerId: BinaryId!) { endOffer(offerId: \$offerId) { __typename ... on EndOfferSuccess { successMessage } ... on EndOfferUnavailable { errorMessage } } }"

  /**
   * A fixed literal that is not computed from document(), so editing the query text leaves this
   * value unchanged.
   */
  override fun id(): String =
      "22f9a2855d2149b2ed76fd4e6323c63b9d263bc21f071289b7b510c6e885f05c"

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
    // Writes only the offerId name and value, with no object start or end; AnyAdapter picks the
    // JSON form from the runtime type of offerId.
    with(writer) {
      name("offerId")
      AnyAdapter.toJson(this, customScalarAdapters, offerId)
    }
  }

  /**
   * EndOfferAdapter does the field parsing; ObjectAdapter wraps it with buffering turned off.
   */
  override fun adapter(): Adapter<EndOfferData> = ObjectAdapter(EndOfferAdapter, false)

  override fun rootField(): CompiledField {
    return CompiledField.Builder(
      name = "data",
      type = MutationRootType.type
    )
    .selections(EndOfferFields.endOfferFields)
    .build()
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EndOfferMutation) return false

    if (offerId != other.offerId) return false

    return true
  }

  /**
   * Agrees with equals, which looks only at offerId.
   */
  override fun hashCode(): Int {
    var result = offerId.hashCode()
    return result
  }

  override fun toString(): String = "EndOfferMutation(offerId=$offerId)"

  class EndOfferData(val endOffer: EndOfferResult) : Mutation.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is EndOfferData) return false

      return endOffer == other.endOffer
    }

    override fun hashCode(): Int = endOffer.hashCode()

    override fun toString(): String = "Data(endOffer=$endOffer)"
  }

  class EndOfferResult(
    val __typename: String,
    val onEndOfferSuccess: OnEndOfferSuccess?,
    val onEndOfferUnavailable: OnEndOfferUnavailable?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is EndOfferResult) return false

      if (__typename != other.__typename) return false
      if (onEndOfferSuccess != other.onEndOfferSuccess) return false
      if (onEndOfferUnavailable != other.onEndOfferUnavailable) return false

      return true
    }

    /**
     * Hashes the inner messages rather than the wrapper objects, which agrees with equals because
     * each wrapper compares by its message alone. A missing branch contributes null.hashCode(),
     * which Kotlin gives as 0, so with onEndOfferSuccess null the second step is 31 * typenameHash
     * + 0.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (onEndOfferSuccess?.successMessage.hashCode())
      result = 31 * result + (onEndOfferUnavailable?.errorMessage.hashCode())
      return result
    }

    override fun toString(): String = "EndOffer(__typename=$__typename, onEndOfferSuccess=$onEndOfferSuccess, onEndOfferUnavailable=$onEndOfferUnavailable)"
  }

  class OnEndOfferSuccess(
    val successMessage: String,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnEndOfferSuccess) return false

      if (successMessage != other.successMessage) return false

      return true
    }

    override fun hashCode(): Int {
      var result = successMessage.hashCode()
      return result
    }

    override fun toString(): String = "OnEndOfferSuccess(successMessage=$successMessage)"
  }

  class OnEndOfferUnavailable(
    val errorMessage: String,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnEndOfferUnavailable) return false

      if (errorMessage != other.errorMessage) return false

      return true
    }

    override fun hashCode(): Int {
      var result = errorMessage.hashCode()
      return result
    }

    override fun toString(): String = "OnEndOfferUnavailable(errorMessage=$errorMessage)"
  }
}
