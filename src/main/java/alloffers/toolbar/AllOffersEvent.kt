/*
 * Closed set of events for the all-offers screen, all marked as AccountChooserMarker; payload-free
 * cases are singletons and the rest carry a message, offer or action data.
 */
package alloffers.toolbar

import app.core.flow.AccountChooserMarker
import app.stats.Offer
import pl.ixdavia.android.lokalnie.alloffers.presentation.model.ActionData

sealed class AllOffersEvent : AccountChooserMarker {
    object OpenEvent : AllOffersEvent()
    object DismissEvent : AllOffersEvent()

    data class EndOfferFailure(val message: String) : AllOffersEvent()

    /**
     * myOffer is nullable, so handlers must accept a success that has no offer.
     */
    data class EndOfferSuccess(val message: String, val myOffer: Offer?) : AllOffersEvent()

    object ClearEvent : AllOffersEvent()

    object DeleteOfferFailure : AllOffersEvent()

    data class SetToolbarMenuItemsVisibility(val visibility: Boolean) : AllOffersEvent()

    data class ShowOfferActions(val actionData: ActionData) : AllOffersEvent()
}
