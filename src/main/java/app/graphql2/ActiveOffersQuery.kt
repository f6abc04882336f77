/*
 * Defines the ActiveOffers GraphQL query, which asks for one page of the user's active offer items
 * together with the EU tax residency restriction notice. The caller sets the optional first and
 * after paging variables. serializeVariables writes them out, and document() holds the query text
 * that uses them. adapter() wraps OfferItemsAdapter in an ObjectAdapter to read the response into
 * the nested Data classes, and rootField() supplies the selection tree for that response.
 */
package app.graphql2

import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.adapters2.OfferItemsAdapter
import app.graphql.adapters3.MyOffer
import app.graphql.selections.OfferItemsSelections
import app.schema.QueryType

/**
 * Both variables default to Optional.Absent, so ActiveOffersQuery() sends no variables at all.
 * ActiveOffersQuery(first = Optional.Present(20)) sends only "first": 20.
 */
data class ActiveOffersQuery(
    val first: Optional<Int?> = Optional.Absent,
    val after: Optional<String?> = Optional.Absent,
) : Query<ActiveOffersQuery.Data> {
  // Root "data" field with the selections of the query
  override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.type).selections(OfferItemsSelections.rootSelections).build()

  // Adapter that reads the response data
  override fun adapter(): ObjectAdapter<Data> = ObjectAdapter(OfferItemsAdapter, false)

  // Operation id
  override fun id(): String = "cf0e730bb4ed0c2ab38aafdb5ef249c976c6c8b92ec1aafd60b54415384e0d04"

  // Operation document
  override fun document(): String =
      "query ActiveOffers(\$first: Int, \$after: String) { euTaxResidencyRestriction { __typename ...EuTaxResidencyRestriction } activeOfferItems(first: \$first, after: \$after) { totalCount edges { node { __typename ...MyOffer } cursor } pageInfo { __typename ...PageInfo } } }  fragment EuTaxResidencyRestriction on EuTaxResidencyRestriction { title description linkTitle linkUrl }  fragment BackgroundColor on Color { r g b }  fragment OfferBadge on OfferBadge { title badgeType color { __typename ...BackgroundColor } }  fragment MyOffer on MyOffer { offerId title slug type smart priceNegotiable mainPhoto { thumb180(withBackground: false) } prices { priceCents initialPriceCents priceReductionPercentage } offerBadges { __typename ...OfferBadge } statistics { views follows messages } details { __typename ... on TextAndOptionalImage { text imageUrl } ... on NameAndValue { name value } } }  fragment PageInfo on PageInfo { hasNextPage endCursor hasPreviousPage startCursor }"

  // Writes only the variables that are present
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Each name is written before its value, and only when the variable is an Optional.Present; otherwise
    // the variable is left out.
    if (first is Optional.Present) {
      writer.name("first")
      // present() unwraps the Optional.Present and passes its value to NullableIntAdapter, so
      // Optional.Present(null) writes an explicit JSON null instead of leaving the variable out.
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, first)
    }
    if (after is Optional.Present) {
      writer.name("after")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, after)
    }
  }

  /**
   * Must match the operation name in document(), "ActiveOffers".
   */
  override fun name(): String = "ActiveOffers"

  /**
   * Both top-level fields are nullable, so either can be missing while the other is still read.
   */
  data class Data(
    val euTaxResidencyRestriction: EuTaxResidencyRestriction?,
    val activeOfferItems: ActiveOfferItems?,
  ) : Query.Data

  /**
   * totalCount and pageInfo are non-null, but edges and each element of it can be null, so callers
   * must filter nulls before reading nodes.
   */
  data class ActiveOfferItems(
    val totalCount: Int,
    val edges: List<Edge?>?,
    val pageInfo: PageInfo,
  )

  /**
   * The cursor is a String like the after variable, and node may be null even when the edge
   * exists.
   */
  data class Edge(
    val node: Node?,
    val cursor: String?,
  )

  /**
   * Holds the __typename and the MyOffer fragment data selected on each node.
   */
  data class Node(
    val __typename: String,
    val myOffer: MyOffer,
  )

  /**
   * The fragment class shares this nested class's name, so it is referenced by its full package
   * path.
   */
  data class EuTaxResidencyRestriction(
    val __typename: String,
    val euTaxResidencyRestriction: app.graphql.adapters3.EuTaxResidencyRestriction,
  )

  /**
   * Wraps the PageInfo fragment, again fully qualified because of the matching nested name.
   */
  data class PageInfo(
    val __typename: String,
    val pageInfo: app.graphql.adapters3.PageInfo,
  )
}
