/*
 * Describes a paged GraphQL query for archived offer items. The two optional paging arguments are
 * written out as variables. The document text and the root field selections define what the server
 * returns. ArchivalOffersAdapter turns the response into the nested Data classes. Each edge
 * carries a cursor and a node that wraps the MyOffer fragment, while pageInfo wraps the shared
 * PageInfo fragment next to the total count.
 */
package app.graphql2

import app.graphql.adapters2.ArchivalOffersAdapter
import app.graphql.adapters3.MyOffer
import app.graphql.selections.ArchivalOfferItemsSelections
import app.schema.QueryType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present

public class ArchivalOffersQuery(
  public val first: Optional<Int?> = Optional.Absent,
  public val after: Optional<String?> = Optional.Absent,
) : Query<ArchivalOffersQuery.Data> {
  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = QueryType.type
  ).selections(selections =
      ArchivalOfferItemsSelections.archivalOfferItemsRootSelections).build()

  public override fun adapter(): Adapter<Data> = ObjectAdapter(ArchivalOffersAdapter, false)

  /**
   * Only Present arguments are written; Absent ones are left out of the variables entirely, while
   * Present(null) writes an explicit null. Example: first = Present(20) and after = Absent produce
   * just first: 20.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
    if (first is Optional.Present) {
      writer.name("first")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, first)
    }
    if (after is Optional.Present) {
      writer.name("after")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, after)
    }
  }

  public override fun name(): String = "ArchivalOffers"

  /**
   * This identifier is a fixed literal rather than being computed from document(), so it does not
   * follow edits to the query text.
   */
  public override fun id(): String =
      "c2618334fdfeeff79bb62fee7ec8d6f51175a32509c79dabad5a2206b7fddf38"

  public override fun document(): String =
      "query ArchivalOffers(${'$'}first: Int, ${'$'}after: String) { archivalOfferItems(first: ${'$'}first, after: ${'$'}after) { totalCount edges { node { __typename ...MyOffer } cursor } pageInfo { __typename ...PageInfo } } }  fragment BackgroundColor on Color { r g b }  fragment OfferBadge on OfferBadge { title badgeType color { __typename ...BackgroundColor } }  fragment MyOffer on MyOffer { offerId title slug type smart priceNegotiable mainPhoto { thumb180(withBackground: false) } prices { priceCents initialPriceCents priceReductionPercentage } offerBadges { __typename ...OfferBadge } statistics { views follows messages } details { __typename ... on TextAndOptionalImage { text imageUrl } ... on NameAndValue { name value } } }  fragment PageInfo on PageInfo { hasNextPage endCursor hasPreviousPage startCursor }"

  /**
   * Compares the Optional wrappers, not their contents alone, so a query with first = Absent is
   * not equal to one with first = Present(null).
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is ArchivalOffersQuery) {
      return false
    }
    if (first != other.first) {
      return false
    }
    if (after != other.after) {
      return false
    }
    return true
  }

  /**
   * Combines both wrappers with the usual 31 multiplier, matching the fields compared in equals.
   */
  public override fun hashCode(): Int {
    var result = first.hashCode()
    result = 31 * result + after.hashCode()
    return result
  }

  public override fun toString(): String = "ArchivalOffersQuery(first=$first, after=$after)"

  public data class Data(
    public val archivalOfferItems: ArchivalOfferItems?,
  ) : Query.Data

  /**
   * edges and its elements may be null, so callers must skip missing entries; totalCount and
   * pageInfo are always present.
   */
  public data class ArchivalOfferItems(
    public val totalCount: Int,
    public val edges: List<Edge?>?,
    public val pageInfo: PageInfo,
  )

  public data class Edge(
    public val node: Node?,
    public val cursor: String?,
  )

  /**
   * The __typename is kept alongside the MyOffer fragment data, which is parsed from the same node
   * object.
   */
  public data class Node(
    public val __typename: String,
    public val myOffer: MyOffer,
  )

  /**
   * Wraps the shared PageInfo fragment; it is referenced by its full package name because this
   * nested class has the same simple name.
   */
  public data class PageInfo(
    public val __typename: String,
    public val pageInfo: app.graphql.adapters3.PageInfo,
  )
}
