/*
 * Treats two banner list items as the same item when their banner data ids match, ignoring every
 * other field.
 */
package listing.banner2

import app.listing.search.ListingItem

internal object BannerItemComparator : (ListingItem.ListingBannerItem, ListingItem.ListingBannerItem) -> Boolean {

  override fun invoke(oldItem: ListingItem.ListingBannerItem, newItem: ListingItem.ListingBannerItem): Boolean {
    return oldItem.data.id == newItem.data.id
  }

}
