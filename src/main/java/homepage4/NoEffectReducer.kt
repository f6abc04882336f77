/*
 * An effect reducer for actions that need no navigation: it returns NoAction whatever the state.
 */
package homepage4

import navigation.OfferEvent

internal object NoEffectReducer : (HomepageListingViewState) -> OfferEvent {
    override fun invoke(state: HomepageListingViewState): OfferEvent {
        return OfferEvent.NoAction
    }
}
