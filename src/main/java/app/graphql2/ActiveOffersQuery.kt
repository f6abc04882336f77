package app.graphql2

import X3.N_2
import X3.S_2
import X3.V_2
import X3.d_2
import X3.q_2
import X3.y_2
import app.graphql.adapters2.OfferItemsAdapter
import app.graphql.adapters3.MyOffer
import app.graphql.selections.OfferItemsSelections
import app.schema.QueryType

/**
 * first and after feed the activeOfferItems arguments; the response's pageInfo.endCursor can be
 * passed back as after to read the next page.
 */
data class ActiveOffersQuery(
    val first: S_2<Int?> = S_2.a_2,
    val after: S_2<String?> = S_2.a_2,
) : V_2<ActiveOffersQuery.Data> {
  // Root "data" field with the selections of the query
  override fun a(): q_2 = q_2(
      "data",
      QueryType.type,
      null,
      emptyList(),
      emptyList(),
      OfferItemsSelections.rootSelections
  )

  // Adapter that reads the response data
  override fun b(): N_2<Data> = N_2(OfferItemsAdapter, false)

  // Operation id
  override fun c(): String = "cf0e730bb4ed0c2ab38aafdb5ef249c976c6c8b92ec1aafd60b54415384e0d04"

  // Operation document
  override fun d(): String =
      "query ActiveOffers(\$first: Int, \$after: String) { euTaxResidencyRestriction { __typename ...EuTaxResidencyRestriction } activeOfferItems(first: \$first, after: \$after) { totalCount edges { node { __typename ...MyOffer } cursor } pageInfo { __typename ...PageInfo } } }  fragment EuTaxResidencyRestriction on EuTaxResidencyRestriction { title description linkTitle linkUrl }  fragment BackgroundColor on Color { r g b }  fragment OfferBadge on OfferBadge { title badgeType color { __typename ...BackgroundColor } }  fragment MyOffer on MyOffer { offerId title slug type smart priceNegotiable mainPhoto { thumb180(withBackground: false) } prices { priceCents initialPriceCents priceReductionPercentage } offerBadges { __typename ...OfferBadge } statistics { views follows messages } details { __typename ... on TextAndOptionalImage { text imageUrl } ... on NameAndValue { name value } } }  fragment PageInfo on PageInfo { hasNextPage endCursor hasPreviousPage startCursor }"

  // Writes only the variables that are present
  override fun e(writer: b4.d_2, customScalarAdapters: y_2) {
    // Each name is written before its value, and only when the variable is an S_2.b_2; otherwise
    // the variable is left out.
    if (first is S_2.b_2) {
      writer.u1("first")
      d_2.c(d_2.k).a(writer, customScalarAdapters, first)
    }
    if (after is S_2.b_2) {
      writer.u1("after")
      d_2.c(d_2.i).a(writer, customScalarAdapters, after)
    }
  }

  /**
   * Must match the operation name in the document returned by d().
   */
  override fun name(): String = "ActiveOffers"

  data class Data(
    val euTaxResidencyRestriction: EuTaxResidencyRestriction?,
    val activeOfferItems: ActiveOfferItems?,
  ) : V_2.a_2

  /**
   * totalCount and pageInfo are non-null, but edges and each entry in it may be null.
   */
  data class ActiveOfferItems(
    val totalCount: Int,
    val edges: List<Edge?>?,
    val pageInfo: PageInfo,
  )

  data class Edge(
    val node: Node?,
    val cursor: String?,
  )

  /**
   * The node itself may be null inside an Edge.
   */
  data class Node(
    val __typename: String,
    val myOffer: MyOffer,
  )

  data class EuTaxResidencyRestriction(
    val __typename: String,
    val euTaxResidencyRestriction: app.graphql.adapters3.EuTaxResidencyRestriction,
  )

  data class PageInfo(
    val __typename: String,
    val pageInfo: app.graphql.adapters3.PageInfo,
  )
}
