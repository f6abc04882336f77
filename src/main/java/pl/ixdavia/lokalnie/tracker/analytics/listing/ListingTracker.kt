/*
 * Declares the screen-open analytics calls for the listing, filters, categories, location, search
 * and parameter screens.
 */
package pl.ixdavia.lokalnie.tracker.analytics.listing

interface ListingTracker {

    fun trackListingOpen()
    fun trackFiltersOpen()
    fun trackCategoriesOpen(
            entryPoint: CategoryEntryPoint,
            openFromCategoryId: String?,
            openFromCategoryName: String?
    )

    fun trackLocationSearchOpen()
    fun trackLocationPickerOpen()
    fun trackSearchListingOpen()
    fun trackParametersPickerOpen()

    /**
     * OTHER has a null value, so no entry-point name is given for it.
     */
    enum class CategoryEntryPoint(val value: String?) {
        HOME("home"),
        OTHER(null)
    }
}
