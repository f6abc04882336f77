/*
 * Selects a paginated offer connection: a nullable list of edges, required page info and a
 * required total count. Each edge holds an optional cursor and an optional node. The node combines
 * an OfferInterface fragment with fields read directly: an optional isActive flag and a required
 * location and offer type, each resolved through its own fragment.
 */
package app.graphql.fields

import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import app.schema.BooleanScalar
import app.schema.FollowingItem
import app.schema.FollowingItemEdge
import app.schema.IntType
import app.schema.LocationType
import app.schema.OfferTypeType
import app.schema.PageInfoType
import app.schema.StringType

object OfferConnectionSelections {
  val locationSelections = listOf(
      CompiledField.Builder("__typename", StringType.descriptor.notNull()).build(),
      CompiledFragment.Builder("OfferLocation", listOf("OfferLocation")).selections(CityFields.citySelections).build()
  )

  /**
   * The fragment applies only when __typename is Bidding, BuyNow or Classified; for any other
   * concrete type its fields are skipped.
   */
  val offerTypeSelections = listOf(
      CompiledField.Builder("__typename", StringType.descriptor.notNull()).build(),
      CompiledFragment.Builder("DescriptiveOfferType", listOf("Bidding", "BuyNow", "Classified")).selections(OfferTypeFields.offerTypeUnionSelections).build()
  )

  /**
   * OfferInterface can match MyOffer, OfferItem, FollowingItem or ListingItem, while the three
   * fields after the fragment are read whatever the concrete type is.
   */
  val nodeSelections = listOf(
      CompiledField.Builder("__typename", StringType.descriptor.notNull()).build(),
      CompiledFragment.Builder("OfferInterface", listOf("MyOffer", "OfferItem", "FollowingItem", "ListingItem")).selections(OfferFields.offerSelections).build(),
      CompiledField.Builder("isActive", BooleanScalar.type).build(),
      CompiledField.Builder("location", LocationType.type.notNull()).selections(locationSelections).build(),
      CompiledField.Builder("offerType", OfferTypeType.type.notNull()).selections(offerTypeSelections).build()
  )

  val edgeSelections = listOf(
      CompiledField.Builder("node", FollowingItem.type).selections(nodeSelections).build(),
      CompiledField.Builder("cursor", StringType.descriptor).build()
  )

  val pageInfoSelections = listOf(
      CompiledField.Builder("__typename", StringType.descriptor.notNull()).build(),
      CompiledFragment.Builder("PageInfo", listOf("PageInfo")).selections(PageInfoFields.pageInfoSelections).build()
  )

  @JvmField val fields = listOf(
      CompiledField.Builder("edges", FollowingItemEdge.type.list()).selections(edgeSelections).build(),
      CompiledField.Builder("pageInfo", PageInfoType.type.notNull()).selections(pageInfoSelections).build(),
      CompiledField.Builder("totalCount", IntType.descriptor.notNull()).build()
  )
}
