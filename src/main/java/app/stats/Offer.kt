package app.stats

import offers.Badge
import offers.Statistics

/**
 * One of the seller's own offers as the "my offers" lists show it (mapped from the MyOffer
 * fragment by offers.mapping.OfferMapper). The view holders read some fields under other names:
 * imageUrl (photo), price (prices), smartBadge (isExpressAvailable), priceNegotiable.
 */
data class Offer(
    val id: String,
    val slug: String,
    val photo: String?,
    val title: String,
    val prices: Prices,
    val isExpressAvailable: Boolean,
    val isPriceNegotiable: Boolean,
    val statistics: Statistics,
    val badges: List<Badge>,
    val details: List<OfferDetail>,
    val type: OfferType,
) {
    val imageUrl: String? get() = photo
    val url: String get() = slug
    val price: Prices get() = prices
    val smartBadge: Boolean get() = isExpressAvailable
    val priceNegotiable: Boolean get() = isPriceNegotiable
}

/** Price in cents, the price before a reduction (if any) and the reduction in percent (if any). */
data class Prices(val amount: Int, val oldAmount: Int?, val discount: Int?)

/** A line of an offer's details: a parameter (name and value) or a text with an optional image. */
sealed class OfferDetail {
    data class NameAndValue(val name: String, val value: String) : OfferDetail()

    data class TextAndOptionalImage(val text: String, val photo: String?) : OfferDetail()
}

typealias Detail = OfferDetail

typealias BadgeType = pl.ixdavia.android.lokalnie.alloffers.domain.model.BadgeType

typealias OfferType = pl.ixdavia.android.lokalnie.alloffers.domain.model.OfferType

typealias Badge = offers.Badge
