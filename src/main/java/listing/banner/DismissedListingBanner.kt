/*
 * Holds a dismissed banner's id, timings in milliseconds and view counts.
 */
package listing.banner

data class DismissedListingBanner(
    val id: String,
    val minimumTimeToShowAgainInMillis: Long,
    val dismissingTimeInMillis: Long,
    val showTimesLimit: Int,
    val numberOfViews: Int
)
