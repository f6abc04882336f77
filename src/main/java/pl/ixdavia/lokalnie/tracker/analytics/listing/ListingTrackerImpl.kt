/*
 * Reports the opening of listing-related screens to the injected AnalyticsSink. Each method builds
 * one screen event with AnalyticsEvent.createScreen, using a category string from the nested
 * Category enum, and tracks it at once. Only the categories call adds a label and custom
 * parameters; the rest send the category alone.
 */
package pl.ixdavia.lokalnie.tracker.analytics.listing

import pl.ixdavia.lokalnie.tracker.models.AnalyticsEvent
import tracking.AnalyticsSink

class ListingTrackerImpl(private val eventSink: AnalyticsSink): ListingTracker {

    override fun trackListingOpen() {
        AnalyticsEvent.createScreen(category = Category.SELLER_LISTING_OPEN.value)
                .let(eventSink::track)
    }

    override fun trackFiltersOpen() {
        AnalyticsEvent.createScreen(category = Category.FILTERS_OPEN.value)
                .let(eventSink::track)
    }

    /**
     * The label comes from the entry point, so OTHER passes null. Both category keys go into the
     * map even when their values are null. Opening from home with no current category sends label
     * "home" with category_id and category_name both null.
     */
    override fun trackCategoriesOpen(entryPoint: ListingTracker.CategoryEntryPoint, openFromCategoryId: String?, openFromCategoryName: String?) {
        AnalyticsEvent.createScreen(
                category = Category.CATEGORIES_OPEN.value,
                label = entryPoint.value,
                customParameters = mapOf("category_id" to openFromCategoryId,
                        "category_name" to openFromCategoryName)
                ).let(eventSink::track)
    }

    override fun trackLocationSearchOpen() {
        AnalyticsEvent.createScreen(category = Category.LOCATION_SEARCH_OPEN.value)
                .let(eventSink::track)
    }

    override fun trackLocationPickerOpen() {
        AnalyticsEvent.createScreen(category = Category.LOCATION_PICKER_OPEN.value)
                .let(eventSink::track)
    }

    override fun trackSearchListingOpen() {
        AnalyticsEvent.createScreen(category = Category.SEARCH_LISTING_OPEN.value)
                .let(eventSink::track)
    }

    override fun trackParametersPickerOpen() {
        AnalyticsEvent.createScreen(category = Category.PARAMETERS_PICKER_OPEN.value)
                .let(eventSink::track)
    }

    /**
     * One constant for each ListingTracker method, and each constant is used exactly once. The
     * values are the category names recorded with the screen events, so editing them changes the
     * reported data.
     */
    enum class Category(val value: String) {
        SEARCH_LISTING_OPEN("listing_search_enter"),
        SELLER_LISTING_OPEN("listing_seller_enter"),
        CATEGORIES_OPEN("listing_categories_enter"),
        FILTERS_OPEN("listing_filters_enter"),
        PARAMETERS_PICKER_OPEN("listing_parameters_picker_enter"),
        LOCATION_PICKER_OPEN("listing_location_picker_enter"),
        LOCATION_SEARCH_OPEN("listing_location_search_enter")
    }
}
