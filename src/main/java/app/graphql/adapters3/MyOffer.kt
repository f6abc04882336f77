/*
 * Holds one offer as read from a GraphQL fragment: its identity and type, photo, prices, badges,
 * statistics and an optional list of details. Each Detail carries its __typename and only the
 * fragment values that DetailAdapter filled for that type.
 */
package app.graphql.adapters3

data class MyOffer(
    val offerId: kotlin.Any,
    val title: kotlin.String,
    val slug: kotlin.String,
    val type: pl.ixdavia.android.lokalnie.data.networking.model.type.OfferType,
    val smart: kotlin.Boolean,
    val priceNegotiable: kotlin.Boolean,
    val mainPhoto: MainPhoto,
    val prices: Prices,
    val offerBadges: kotlin.collections.List<OfferBadge>,
    val statistics: Statistics,
    val details: kotlin.collections.List<Detail>?
) : com.apollographql.apollo3.api.Fragment.Data {
    data class MainPhoto(
        val thumb180: kotlin.String
    )

    /**
     * Amounts are in cents. The initial price and the reduction percentage may be null.
     */
    data class Prices(
        val priceCents: kotlin.Int,
        val initialPriceCents: kotlin.Int?,
        val priceReductionPercentage: kotlin.Int?
    )

    /**
     * The offerBadge property refers to the top-level OfferBadge class of this package, not to
     * this nested class.
     */
    data class OfferBadge(
        val __typename: kotlin.String,
        val offerBadge: app.graphql.adapters3.OfferBadge
    )

    data class Statistics(
        val views: kotlin.Int,
        val follows: kotlin.Int,
        val messages: kotlin.Int
    )

    data class Detail(
        val __typename: kotlin.String,
        val onTextAndOptionalImage: OnTextAndOptionalImage?,
        val onNameAndValue: OnNameAndValue?
    )

    data class OnTextAndOptionalImage(
        val text: kotlin.String,
        val imageUrl: kotlin.String?
    )

    data class OnNameAndValue(
        val name: kotlin.String,
        val value: kotlin.String
    )
}
