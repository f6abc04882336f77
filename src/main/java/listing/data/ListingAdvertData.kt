/*
 * One advert entry in listing results, carried alongside offers as a FollowingListingItem with its
 * id.
 */
package listing.data

import java.math.BigDecimal

data class ListingAdvertData(
    override val id: String,
    val allegroUrl: String,
    val photo: Photo,
    val priceCents: BigDecimal,
    val title: String,
    val location: Location
) : FollowingListingItem
