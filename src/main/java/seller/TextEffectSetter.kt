/*
 * Effect reducer that ignores the state and returns a ShowAdvert event carrying the given text.
 */
package seller

class TextEffectSetter(
    private val text: String
) : Function1<SellerListingViewState, SellerListingEvent> {

    override fun invoke(p1: SellerListingViewState): SellerListingEvent {
        return SellerListingEvent.ShowAdvert(text)
    }
}
