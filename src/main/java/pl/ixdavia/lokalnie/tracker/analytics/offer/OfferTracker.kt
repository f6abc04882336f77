/*
 * Defines a contract for reporting an offer id together with one of a fixed set of entry points,
 * each carrying a distinct snake_case string in value.
 */
package pl.ixdavia.lokalnie.tracker.analytics.offer

interface OfferTracker {
    enum class OfferEntryPoint(val value: String) {
        LISTING_SEARCH("listing_search"),
        LISTING_HOME_ALL_LOCATION("listing_home_all_location"),
        LISTING_HOME_NEAR_ME("listing_home_near_me"),
        LISTING_SELLER("listing_seller"),
        LISTING_FOLLOWING("listing_following"),
        SELLING("selling"),
        SELLING_ACTIVE_OFFERS("selling_active_offers"),
        SELLING_ENDED_OFFERS("selling_ended_offers"),
        DEEPLINK("deeplink"),
        SHOW_OFFER("show_offer")
    }

    /**
     * Implementations get the enum constant and the offer id; the string form is read via
     * entryPoint.value.
     */
    fun trackEntryPoint(entryPoint: OfferEntryPoint, offerId: String)
}
