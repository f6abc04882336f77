/*
 * Ignores the view state and emits a ShowAdvert event carrying the given message.
 */
package app.listing.search

class ShowMessageEffect(
    private val message: String
) : (ListingViewState) -> ListingEvent {
    override fun invoke(currentState: ListingViewState): ListingEvent {
        return ListingEvent.ShowAdvert(message)
    }
}
