/*
 * Effect reducer that ignores the state and always returns a ShowOffer event carrying the given
 * message.
 */
package seller

class MessageEffectSetter(
    private val message: String
) : Function1<SellerListingViewState, SellerListingEvent> {

    override fun invoke(p1: SellerListingViewState): SellerListingEvent {
        return SellerListingEvent.ShowOffer(message)
    }
}
