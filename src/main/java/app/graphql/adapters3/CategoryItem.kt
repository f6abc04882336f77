/*
 * Holds one category's data as an Apollo fragment result with no parsing logic of its own, and its
 * toString prints every constructor field in declaration order.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Fragment
import pl.ixdavia.android.lokalnie.data.networking.model.type.OfferType

/**
 * id is typed Any, so callers get no compile-time scalar type and must cast it or compare it as an
 * opaque value.
 */
data class CategoryItem(
  val id: Any,
  val breadcrumbs: List<String>,
  val hasSubcategories: Boolean,
  val iconUrl: String?,
  val name: String,
  val isHidden: Boolean,
  val supportedFormsOfSale: List<OfferType>,
  val supportedOfferFormType: String,
) : Fragment.Data {
  override fun toString(): String =
      "CategoryItem(" +
          "id=$id, " +
          "breadcrumbs=$breadcrumbs, " +
          "hasSubcategories=$hasSubcategories, " +
          "iconUrl=$iconUrl, " +
          "name=$name, " +
          "isHidden=$isHidden, " +
          "supportedFormsOfSale=$supportedFormsOfSale, " +
          "supportedOfferFormType=$supportedOfferFormType" +
          ")"
}
