/*
 * Holds one listed offer's display data, with prices as BigDecimal cent amounts and a followed
 * flag. The item is immutable, so following or unfollowing yields a new instance through
 * copyWithFollowed, which replaces only followed and carries every other field over unchanged.
 */
package listing.data

import pl.ixdavia.android.lokalnie.core.contenterestriction.domain.model.ContentRestriction
import java.math.BigDecimal
import pl.ixdavia.android.lokalnie.listing.core.listing.domain.model.OfferPromoted
import pl.ixdavia.android.lokalnie.listing.core.listing.domain.model.OfferTypeData

data class ListingItemData(
    override val id: String,
    val offerSlug: String,
    val title: String,
    val photo: Photo,
    val followed: Boolean,
    val offerPromoted: OfferPromoted,
    val priceCents: BigDecimal,
    val initialPriceCents: BigDecimal?,
    val priceReductionPercentage: Int?,
    val isSmart: Boolean,
    val offerTypeData: OfferTypeData,
    val location: Location,
    val isActive: Boolean?,
    val isMorizon: Boolean,
    val welviTix: ContentRestriction,
) : FollowingListingItem {
    /**
     * Delegates to the companion function with this item, so both entry points build the copy the
     * same way.
     */
    fun copyWithFollowed(followed: Boolean): ListingItemData = copyWithFollowed(this, followed)

    companion object {
        // Builds the copy by naming each field; a new constructor parameter must be passed here
        // too, or, if it has a default, every copy would silently reset it to that default.
        fun copyWithFollowed(item: ListingItemData, followed: Boolean): ListingItemData {
            return ListingItemData(
                id = item.id,
                offerSlug = item.offerSlug,
                title = item.title,
                photo = item.photo,
                followed = followed,
                offerPromoted = item.offerPromoted,
                priceCents = item.priceCents,
                initialPriceCents = item.initialPriceCents,
                priceReductionPercentage = item.priceReductionPercentage,
                isSmart = item.isSmart,
                offerTypeData = item.offerTypeData,
                location = item.location,
                isActive = item.isActive,
                isMorizon = item.isMorizon,
                welviTix = item.welviTix
            )
        }
    }
}
