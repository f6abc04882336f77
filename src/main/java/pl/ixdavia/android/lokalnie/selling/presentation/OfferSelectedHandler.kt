/*
 * Wraps the received offer in an OpenActiveOffersEffect and passes it to the view model's
 * launchSetEffect together with the view model's scope.
 */
package pl.ixdavia.android.lokalnie.selling.presentation

import lifecycle.scope
import app.stats.Offer
import orders.list.OpenActiveOffersEffect

class OfferSelectedHandler(private val fragment: SellingFragment) : Function1<Offer, Unit> {
    override fun invoke(myOffer: Offer) { fragment.viewModel.launchSetEffect(fragment.viewModel.scope, OpenActiveOffersEffect(myOffer)) }
}
