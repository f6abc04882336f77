/*
 * Marks whether an offer is promoted, with NONE meaning it is not.
 */
package pl.ixdavia.android.lokalnie.listing.core.listing.domain.model

enum class OfferPromoted {
    NONE,
    PROMOTED
}
