/*
 * Models an offer type fragment whose extra data depends on the concrete GraphQL type: a
 * classified type, a bidding end time or an available quantity.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Fragment
import java.time.OffsetDateTime

import pl.ixdavia.android.lokalnie.data.networking.model.type.ClassifiedType

/**
 * __typename is the only non-null field; each on* part may be null.
 */
data class OfferTypeDetails(
    val __typename: String,
    val onClassified: OnClassified?,
    val onBidding: OnBidding?,
    val onBuyNow: OnBuyNow?
) : Fragment.Data {
    // Printed under the GraphQL fragment name rather than the class name
    override fun toString(): String =
        "OfferType(__typename=$__typename, onClassified=$onClassified, onBidding=$onBidding, onBuyNow=$onBuyNow)"

    data class OnClassified(
        val classifiedType: ClassifiedType
    )

    data class OnBidding(
        val endDatetime: OffsetDateTime
    )

    data class OnBuyNow(
        val quantityAvailable: Int
    )
}
