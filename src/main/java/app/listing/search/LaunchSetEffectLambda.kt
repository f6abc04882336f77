/*
 * Maps any listing view state to a navigate-back event.
 */
package app.listing.search

internal val LaunchSetEffectLambda: (state: ListingViewState) -> ListingEvent = {
    ListingEvent.NavigateBack
}
