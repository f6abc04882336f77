/*
 * Defines a GraphQL query without variables that fetches the current create-offer restriction: its
 * title, message, an optional button and typed metadata. The type of the metadata is picked out by
 * __typename through inline fragments, and each possible type maps to one nested model. Responses
 * are parsed by CreateOfferRestrictionAdapter into Data. Since the query holds no state, every
 * instance is interchangeable.
 */
package app.graphql2

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.adapters2.CreateOfferRestrictionAdapter
import app.graphql.selections.CreateOfferRestrictionSelections
import app.schema.QueryType

/**
 * This is a plain class rather than a data class because it has no properties, so equality is
 * defined by hand below.
 */
class UserRestrictionsQuery : Query<UserRestrictionsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  // Root "data" field of the query type with this operation's selections
  override fun rootField(): CompiledField =
      CompiledField.Builder("data", QueryType.type).selections(CreateOfferRestrictionSelections.rootSelections).build()

  override fun adapter(): ObjectAdapter<Data> = ObjectAdapter(CreateOfferRestrictionAdapter, false)

  /**
   * There are no variables, so nothing is written to the writer.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
  }

  /**
   * Any instance equals any other instance of this class, since no instance carries state.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class ==
      UserRestrictionsQuery::class

  /**
   * Every instance returns the same hash, which keeps hashCode consistent with equals.
   */
  override fun hashCode(): Int = UserRestrictionsQuery::class.hashCode()

  companion object {
    private val OPERATION_ID: String =
        "b261a4c8b4e478ada9feceb757e1718d3caaa054b372b5bfa4340b1f38c07c73"

    private val OPERATION_DOCUMENT = "query UserRestrictions { createOfferRestriction { title message button { title url } metadata { __typename ... on RestrictionAllegroAgreement { contactForBuyersUrl contactForSellersUrl } ... on RestrictionInactiveAccount { accountActivationUrl accountActivationInfoUrl } ... on RestrictionOutsideEuropeanUnion { possibilityOfSellingInfoUrl } ... on RestrictionSellingBlocked { payOffArrearsUrl payOffArrearsInfoUrl limitationOfAccountFunctionalityInfoUrl } ... on RestrictionB2cBlockedSell { allegroCreateOfferPageUrl } } } }"

    private val OPERATION_NAME: String = "UserRestrictions"
  }

  data class OnRestrictionAllegroAgreement(
    val contactForBuyersUrl: String,
    val contactForSellersUrl: String
  )

  data class OnRestrictionInactiveAccount(
    val accountActivationUrl: String,
    val accountActivationInfoUrl: String
  )

  data class OnRestrictionOutsideEuropeanUnion(
    val possibilityOfSellingInfoUrl: String
  )

  data class OnRestrictionSellingBlocked(
    val payOffArrearsUrl: String,
    val payOffArrearsInfoUrl: String,
    val limitationOfAccountFunctionalityInfoUrl: String
  )

  data class OnRestrictionB2cBlockedSell(
    val allegroCreateOfferPageUrl: String
  )

  /**
   * Only the on-field whose fragment type matches __typename can be filled. For example, a
   * __typename of RestrictionInactiveAccount leaves every other on-field null, and a type with no
   * fragment leaves all five null.
   */
  data class Metadata(
    val __typename: String,
    val onRestrictionAllegroAgreement: OnRestrictionAllegroAgreement?,
    val onRestrictionInactiveAccount: OnRestrictionInactiveAccount?,
    val onRestrictionOutsideEuropeanUnion: OnRestrictionOutsideEuropeanUnion?,
    val onRestrictionSellingBlocked: OnRestrictionSellingBlocked?,
    val onRestrictionB2cBlockedSell: OnRestrictionB2cBlockedSell?
  )

  data class Button(
    val title: String,
    val url: String
  )

  /**
   * button may be absent, but metadata is always present whenever a restriction is returned.
   */
  data class CreateOfferRestriction(
    val title: String,
    val message: String,
    val button: Button?,
    val metadata: Metadata
  )

  /**
   * createOfferRestriction is nullable, so callers must handle a response without a restriction.
   */
  data class Data(
    val createOfferRestriction: CreateOfferRestriction?
  ) : Query.Data

    // Adapters name this model OnRestrictionTermsAgreement.
    typealias OnRestrictionTermsAgreement = OnRestrictionAllegroAgreement
}
