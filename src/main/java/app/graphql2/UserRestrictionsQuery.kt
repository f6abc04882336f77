package app.graphql2

import app.graphql.adapters2.CreateOfferRestrictionAdapter
import app.graphql.selections.CreateOfferRestrictionSelections
import app.schema.QueryType

/**
 * The operation declares no variables, so instances hold no state and any two are interchangeable.
 */
class UserRestrictionsQuery : X3.V_2<UserRestrictionsQuery.Data> {
  override fun c(): String = OPERATION_ID

  override fun d(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  // Root "data" field of the query type with this operation's selections
  override fun a(): X3.q_2 =
      X3.q_2("data", QueryType.type, null, emptyList(), emptyList(), CreateOfferRestrictionSelections.root)

  override fun b(): X3.N_2<Data> = X3.N_2(CreateOfferRestrictionAdapter, false)

  /**
   * Nothing is written because the query declares no variables.
   */
  override fun e(writer: b4.d_2, customScalarAdapters: X3.y_2):
      Unit {
  }

  /**
   * All instances compare equal, since there is no state to tell them apart. hashCode uses the
   * class hash so that equal instances share it.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class ==
      UserRestrictionsQuery::class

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
   * Each on* property mirrors one "... on" fragment in the document and stays nullable. __typename
   * names the concrete restriction type, including ones that no fragment covers.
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
   * button is optional in this model, while title, message and metadata are not.
   */
  data class CreateOfferRestriction(
    val title: String,
    val message: String,
    val button: Button?,
    val metadata: Metadata
  )

  /**
   * Nullable, so callers must handle a response that carries no createOfferRestriction object.
   */
  data class Data(
    val createOfferRestriction: CreateOfferRestriction?
  ) : X3.V_2.a_2
}
