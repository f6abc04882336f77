/*
 * Lists the places from which an offer can be reached, each paired with a fixed snake_case string
 * for reporting.
 */
package pl.ixdavia.lokalnie.tracker.analytics.offer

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
    SHOW_OFFER("show_offer"),
    HOME_CAROUSEL("home_carousel")
}
