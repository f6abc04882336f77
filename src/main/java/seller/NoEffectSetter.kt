/*
 * Singleton effect reducer, reached through instance, that ignores the state and returns the Empty
 * event.
 */
package seller

class NoEffectSetter private constructor() : Function1<SellerListingViewState, SellerListingEvent> {
    companion object {
        val instance = NoEffectSetter()
    }

    override fun invoke(p1: SellerListingViewState): SellerListingEvent = SellerListingEvent.Empty
}
