/*
 * Converts a network MyOffer into the app's Offer model in one pass, translating network enums to
 * domain enums and dropping values the domain cannot represent. An offer of unknown type yields
 * null, and badges or details that match no known variant are skipped.
 */
package offers.mapping

import android.graphics.Color
import app.graphql.adapters3.MyOffer
import offers.Badge
import app.stats.Offer
import app.stats.OfferDetail
import app.stats.Prices
import offers.Statistics
import pl.ixdavia.android.lokalnie.alloffers.domain.model.BadgeType
import pl.ixdavia.android.lokalnie.alloffers.domain.model.OfferType
import pl.ixdavia.android.lokalnie.data.networking.model.type.OfferBadgeType
import pl.ixdavia.android.lokalnie.data.networking.model.type.OfferType as NetworkOfferType

object OfferMapper {
    fun mapOffer(myOffer: MyOffer): Offer? {
        val offerType = when (myOffer.type) {
            NetworkOfferType.BIDDING -> OfferType.BIDDING
            NetworkOfferType.BUY_NOW -> OfferType.BUY_NOW
            NetworkOfferType.CLASSIFIED -> OfferType.CLASSIFIED
            // The non-local return makes mapOffer yield null for an unknown offer type, so callers
            // must handle a missing Offer.
            NetworkOfferType.UNKNOWN__ -> return null
        }
        // Nested network objects are flattened into domain types: prices and statistics become
        // Prices and Statistics, and the photo is the main photo's thumb180 thumbnail.
        return Offer(
                id = myOffer.offerId.toString(),
                slug = myOffer.slug,
                photo = myOffer.mainPhoto.thumb180,
                title = myOffer.title,
                prices = myOffer.prices.let { Prices(it.priceCents, it.initialPriceCents, it.priceReductionPercentage) },
                isExpressAvailable = myOffer.smart,
                isPriceNegotiable = myOffer.priceNegotiable,
                statistics = myOffer.statistics.let { Statistics(it.views, it.follows, it.messages) },
                badges = myOffer.offerBadges.mapNotNull { offerBadge ->
                    val badge = offerBadge.offerBadge
                    // color stays null unless the badge has a background colour; otherwise
                    // Color.rgb packs its r, g and b into an opaque ARGB int.
                    Badge(
                            title = badge.title,
                            badgeType = when (badge.badgeType) {
                                OfferBadgeType.ACTIVE_SELLER -> BadgeType.ACTIVE_SELLER
                                OfferBadgeType.FREE_DELIVERY -> BadgeType.FREE_DELIVERY
                                OfferBadgeType.LOCAL_SUPPORTER -> BadgeType.LOCAL_SUPPORTER
                                OfferBadgeType.NEW -> BadgeType.NEW
                                OfferBadgeType.SUPPORTS_GOAL -> BadgeType.SUPPORTS_GOAL
                                // The labelled return exits only this lambda, so mapNotNull drops
                                // this one badge while the rest of the offer still maps.
                                OfferBadgeType.UNKNOWN__ -> return@mapNotNull null
                            },
                            color = badge.color?.backgroundColor?.let { Color.rgb(it.r, it.g, it.b) },
                    )
                },
                details = myOffer.details?.mapNotNull { detail ->
                    when {
                        // Branches are checked in order, so a detail with both fragments present
                        // becomes NameAndValue; a null details list becomes an empty list.
                        detail.onNameAndValue != null -> OfferDetail.NameAndValue(
                                name = detail.onNameAndValue.name,
                                value = detail.onNameAndValue.value,
                        )

                        detail.onTextAndOptionalImage != null -> OfferDetail.TextAndOptionalImage(
                                text = detail.onTextAndOptionalImage.text,
                                photo = detail.onTextAndOptionalImage.imageUrl,
                        )

                        else -> null
                    }
                } ?: emptyList(),
                type = offerType,
        )
    }
}
