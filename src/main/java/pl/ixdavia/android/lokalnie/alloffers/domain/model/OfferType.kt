/*
 * Sale modes an offer can use: bidding, buy now or classified.
 */
package pl.ixdavia.android.lokalnie.alloffers.domain.model

enum class OfferType {
    BIDDING,
    BUY_NOW,
    CLASSIFIED,
}
