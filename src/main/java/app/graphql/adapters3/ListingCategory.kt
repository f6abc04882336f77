/*
 * Holds a listing category as an Apollo fragment result, filled by ListingCategoryAdapter, with
 * its condition groups, supported offer types and optional parent.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Fragment
import pl.ixdavia.android.lokalnie.data.networking.model.type.OfferType

/**
 * iconUrl, offerCount and parent are the only nullable fields, matching the nullable adapters
 * ListingCategoryAdapter reads them with. Every other field is required at parse time.
 */
data class ListingCategory(
  val iconUrl: String?,
  val id: Any,
  /**
   * Is leaf category
   */
  val isLeaf: Boolean,
  /**
   * Category name
   */
  val name: String,
  val offerConditionsV2: List<OfferConditionsV2>,
  /**
   * Return offer count in the selected category
   */
  val offerCount: Int?,
  val offerTypes: List<OfferType>,
  /**
   * Return parent category
   */
  val parent: CategoryParent2?,
  /**
   * Returns at which tree level category is.
   */
  val treeLevel: Int,
  val canShowSmartDeliveryFilter: Boolean,
) : Fragment.Data {
  override fun toString(): String = "ListingCategory(iconUrl=$iconUrl, id=$id, isLeaf=$isLeaf, name=$name, offerConditionsV2=$offerConditionsV2, offerCount=$offerCount, offerTypes=$offerTypes, parent=$parent, treeLevel=$treeLevel, canShowSmartDeliveryFilter=$canShowSmartDeliveryFilter)"

  /**
   * Pairs the response __typename with the ListingOfferConditions fragment, which is read from the
   * same JSON object.
   */
  data class OfferConditionsV2(
    val typename: String,
    val listingOfferConditions: ListingOfferConditions,
  ) {
    override fun toString(): String = "OfferConditionsV2(__typename=$typename, listingOfferConditions=$listingOfferConditions)"
  }

  data class CategoryParent2(
    val id: Any,
    val name: String,
  ) {
    /**
     * Prints under the label Parent rather than the class name.
     */
    override fun toString(): String = "Parent(id=$id, name=$name)"
  }
}
