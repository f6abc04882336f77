/*
 * Models listing events as a sealed hierarchy, and each member forwards itself to one
 * ListingTracker call through track(). All variants except OpenCategories are stateless singletons
 * that each call one fixed tracker method with no arguments. OpenCategories carries data and may
 * skip tracking. A caller builds an event and passes it a tracker, so the event decides which
 * method runs.
 */
package billing

import pl.ixdavia.lokalnie.tracker.analytics.listing.ListingTracker

sealed class ListingTrackingEvent {

    abstract fun track(listingTracker: ListingTracker)

    object OpenListing : ListingTrackingEvent() {
        override fun track(listingTracker: ListingTracker) = listingTracker.trackSearchListingOpen()
    }

    object CloseListing : ListingTrackingEvent() {
        override fun track(listingTracker: ListingTracker) = listingTracker.trackListingOpen()
    }

    data class OpenCategories(
        val entryPoint: String?,
        val categoryId: String?,
        val categoryName: String?
    ) : ListingTrackingEvent() {
        override fun track(listingTracker: ListingTracker) {
            // The entryPoint string is matched against each CategoryEntryPoint's value. A string
            // that matches none returns early, so nothing is tracked.
            val categoryEntryPoint = ListingTracker.CategoryEntryPoint.values().firstOrNull {
                it.value == entryPoint
            } ?: return
            listingTracker.trackCategoriesOpen(categoryEntryPoint, categoryId, categoryName)
        }
    }

    object ListingRefresh : ListingTrackingEvent() {
        override fun track(listingTracker: ListingTracker) = listingTracker.trackFiltersOpen()
    }

    object ListingFilterApplied : ListingTrackingEvent() {
        override fun track(listingTracker: ListingTracker) = listingTracker.trackParametersPickerOpen()
    }

    object ListingLoadMore : ListingTrackingEvent() {
        override fun track(listingTracker: ListingTracker) = listingTracker.trackLocationPickerOpen()
    }

    object ListingPageChanged : ListingTrackingEvent() {
        override fun track(listingTracker: ListingTracker) = listingTracker.trackLocationSearchOpen()
    }
}
