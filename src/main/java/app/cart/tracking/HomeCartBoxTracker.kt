/*
 * Turns cart-box callbacks from the home entry point into analytics events and hands each one to
 * analyticsSink.track as soon as it is built. Each override either builds an AnalyticsEvent itself
 * or delegates to trackListingScrolled or trackLoadNextPage. All category, label and parameter
 * strings come from the enums and constants at the bottom. The class keeps no state of its own
 * besides the sink, so callbacks may arrive in any order.
 */
package app.cart.tracking

import tracking.AnalyticsSink
import pl.ixdavia.lokalnie.tracker.analytics.cart.IncompleteCartBoxTracker
import pl.ixdavia.lokalnie.tracker.analytics.cart.IncompleteCartBoxTrackerImpl
import pl.ixdavia.lokalnie.tracker.models.AnalyticsEvent
import trackertype.TrackerType

/**
 * The same sink is passed to the superclass and kept as a public property, so both report to one
 * sink.
 */
class HomeCartBoxTracker(val analyticsSink: AnalyticsSink) :
    IncompleteCartBoxTrackerImpl(analyticsSink, IncompleteCartBoxTracker.IncompleteCartBoxEntryPoint.HOME),
    IncompleteCartBoxEvents {

    /**
     * Sends the carousel follow-offer category with label home and the carousel name under
     * carousel_name.
     */
    override fun onBoxShown(carouselName: String) {
        // Only the carousel hits are limited with withSupportedTypes to
        // TrackerType.Default; the other events in this class are sent without that
        // restriction.
        val event = AnalyticsEvent
            .createHit(
                category = HomeEventName.CAROUSEL_OFFERS_FOLLOW_OFFER_CLICK.value,
                action = AnalyticsEvent.Action.CLICK.value,
                label = HomeScreen.HOME.value,
                customParameters = mapOf(PARAM_CAROUSEL_NAME to carouselName)
            )
            .withSupportedTypes(listOf(TrackerType.Default))
        analyticsSink.track(event)
    }

    /**
     * Reports the open-offer category with the same label and parameter as onBoxShown.
     */
    override fun onItemClicked(carouselName: String) {
        val event = AnalyticsEvent
            .createHit(
                category = HomeEventName.CAROUSEL_OFFERS_OPEN_OFFER_CLICK.value,
                action = AnalyticsEvent.Action.CLICK.value,
                label = HomeScreen.HOME.value,
                customParameters = mapOf(PARAM_CAROUSEL_NAME to carouselName)
            )
            .withSupportedTypes(listOf(TrackerType.Default))
        analyticsSink.track(event)
    }


    /**
     * Maps removal to the unfollow-offer category.
     */
    override fun onItemRemoved(carouselName: String) {
        val event = AnalyticsEvent
            .createHit(
                category = HomeEventName.CAROUSEL_OFFERS_UNFOLLOW_OFFER_CLICK.value,
                action = AnalyticsEvent.Action.CLICK.value,
                label = HomeScreen.HOME.value,
                customParameters = mapOf(PARAM_CAROUSEL_NAME to carouselName)
            )
            .withSupportedTypes(listOf(TrackerType.Default))
        analyticsSink.track(event)
    }

    /**
     * Maps to the carousel more-click category.
     */
    override fun onOfferClicked(carouselName: String) {
        val event = AnalyticsEvent
            .createHit(
                category = HomeEventName.CAROUSEL_OFFERS_MORE_CLICK.value,
                action = AnalyticsEvent.Action.CLICK.value,
                label = HomeScreen.HOME.value,
                customParameters = mapOf(PARAM_CAROUSEL_NAME to carouselName)
            )
            .withSupportedTypes(listOf(TrackerType.Default))
        analyticsSink.track(event)
    }

    /**
     * Sent as a listing_scrolled hit labelled near_me; for example, itemIndex 7 gives label
     * near_me and item_index 7.
     */
    override fun onItemCountChanged(itemIndex: Int) {
        trackListingScrolled(LocationFilter.NEAR_ME, itemIndex)
    }

    /**
     * Sends the same event as onItemCountChanged, but labelled all_location.
     */
    override fun onPriceChanged(itemIndex: Int) {
        trackListingScrolled(LocationFilter.ALL_LOCATION, itemIndex)
    }

    /**
     * Built from category and action only, so it carries no label or custom parameters.
     */
    override fun onCartOpened() {
        val event = AnalyticsEvent
            .createHit(HomeEventName.NEAR_ME_TAB_CLICK.value, AnalyticsEvent.Action.CLICK.value)
        analyticsSink.track(event)
    }

    /**
     * Reports a next-page load for the near_me filter.
     */
    override fun onCartClosed() {
        trackLoadNextPage(LocationFilter.NEAR_ME)
    }

    /**
     * The only screen event here: it uses createScreen rather than createHit.
     */
    override fun onCheckoutClicked() {
        val event = AnalyticsEvent
            .createScreen(HomeEventName.HOME_OPEN.value)
        analyticsSink.track(event)
    }

    /**
     * Counterpart of onCartOpened for the all-location tab.
     */
    override fun onBoxDismissed() {
        val event = AnalyticsEvent
            .createHit(HomeEventName.ALL_LOCATION_TAB_CLICK.value, AnalyticsEvent.Action.CLICK.value)
        analyticsSink.track(event)
    }

    override fun onBoxExpanded() {
        trackLoadNextPage(LocationFilter.ALL_LOCATION)
    }

    /**
     * Public, and also called by both index callbacks; it sets no supported types, unlike the
     * carousel hits.
     */
    fun trackListingScrolled(location: LocationFilter, itemIndex: Int) {
        val event = AnalyticsEvent
            .createHit(
                category = HomeEventName.LISTING_SCROLLED.value,
                action = AnalyticsEvent.Action.CLICK.value,
                label = location.value,
                customParameters = mapOf(
                    PARAM_ITEM_INDEX to itemIndex
                )
            )
        analyticsSink.track(event)
    }

    /**
     * Has no custom parameters; the filter's value string becomes the label.
     */
    fun trackLoadNextPage(locationFilter: LocationFilter) {
        val event = AnalyticsEvent
            .createHit(
                category = HomeEventName.LOAD_NEXT_PAGE.value,
                action = AnalyticsEvent.Action.CLICK.value,
                label = locationFilter.value
            )

        analyticsSink.track(event)
    }

    /**
     * The value strings are sent as event labels, so changing them changes the reported data.
     */
    enum class LocationFilter(val value: String) {
        ALL_LOCATION("all_location"),
        NEAR_ME("near_me")
    }

    /**
     * Each value is sent unchanged as a hit category or screen name.
     */
    enum class HomeEventName(val value: String) {
        HOME_OPEN("home_enter"),
        NEAR_ME_TAB_CLICK("home_listing_near_me_tab_click"),
        ALL_LOCATION_TAB_CLICK("home_listing_all_location_tab_click"),
        LOAD_NEXT_PAGE("home_listing_load_next_page"),
        LISTING_SCROLLED("listing_scrolled"),
        CAROUSEL_OFFERS_FOLLOW_OFFER_CLICK("carousel_offers_follow_offer_click"),
        CAROUSEL_OFFERS_UNFOLLOW_OFFER_CLICK("carousel_offers_unfollow_offer_click"),
        CAROUSEL_OFFERS_OPEN_OFFER_CLICK("carousel_offers_open_offer_click"),
        CAROUSEL_OFFERS_MORE_CLICK("carousel_offers_more_click")
    }

    enum class HomeScreen(val value: String) {
        HOME("home")
    }

    /**
     * Keys for the customParameters maps, visible only inside this class.
     */
    private companion object {
        const val PARAM_CAROUSEL_NAME = "carousel_name"
        const val PARAM_ITEM_INDEX = "item_index"
    }

}
