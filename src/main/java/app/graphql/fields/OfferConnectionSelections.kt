package app.graphql.fields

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
      CompiledField.Builder("__typename", notNull(StringType.descriptor)).build(),
      conditional(
          CityFields.citySelections,
          "OfferLocation",
          listOf("OfferLocation"),
          CityFields.citySelections
      )
  )

  /**
   * The condition names DescriptiveOfferType and lists Bidding, BuyNow and Classified as the types
   * it covers.
   */
  val offerTypeSelections = listOf(
      CompiledField.Builder("__typename", notNull(StringType.descriptor)).build(),
      conditional(
          OfferTypeFields.offerTypeUnionSelections,
          "DescriptiveOfferType",
          listOf("Bidding", "BuyNow", "Classified"),
          OfferTypeFields.offerTypeUnionSelections
      )
  )

  /**
   * isActive, location and offerType sit outside the conditional, so they are requested for every
   * node type. isActive is nullable.
   */
  val nodeSelections = listOf(
      CompiledField.Builder("__typename", notNull(StringType.descriptor)).build(),
      conditional(
          OfferFields.offerSelections,
          "OfferInterface",
          listOf("MyOffer", "OfferItem", "FollowingItem", "ListingItem"),
          OfferFields.offerSelections
      ),
      CompiledField.Builder("isActive", BooleanScalar.type).build(),
      CompiledField.Builder("location", notNull(LocationType.type)).selections(locationSelections).build(),
      CompiledField.Builder("offerType", notNull(OfferTypeType.type)).selections(offerTypeSelections).build()
  )

  /**
   * node is typed FollowingItem, while the condition in nodeSelections also lists MyOffer,
   * OfferItem and ListingItem.
   */
  val edgeSelections = listOf(
      CompiledField.Builder("node", FollowingItem.type).selections(nodeSelections).build(),
      CompiledField.Builder("cursor", StringType.descriptor).build()
  )

  val pageInfoSelections = listOf(
      CompiledField.Builder("__typename", notNull(StringType.descriptor)).build(),
      conditional(
          PageInfoFields.pageInfoSelections,
          "PageInfo",
          listOf("PageInfo"),
          PageInfoFields.pageInfoSelections
      )
  )

  /**
   * edges is built with list and no notNull, and node and cursor are nullable, so both the edge
   * list and its nodes can be null. pageInfo and totalCount are required.
   */
  val fields = listOf(
      CompiledField.Builder("edges", list(FollowingItemEdge.type)).selections(edgeSelections).build(),
      CompiledField.Builder("pageInfo", notNull(PageInfoType.type)).selections(pageInfoSelections).build(),
      CompiledField.Builder("totalCount", notNull(IntType.descriptor)).build()
  )
}
