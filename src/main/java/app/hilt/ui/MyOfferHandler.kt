package app.hilt.ui

import app.stats.Offer
import alloffers.toolbar.OfferActionEffectReducer
import androidx.lifecycle.viewModelScope

/*
 * Offer-action effect handler forwarding to the offers view model.
 */
class MyOfferHandler(
    private val owner: OffersFragment,
) : (Offer) -> Unit {
    /**
     * The reducer captures this offer and view model, and the effect is launched in
     * viewModelScope.
     */
    override fun invoke(myOffer: Offer) {
        val viewModel = owner.offersViewModel
        viewModel.launchSetEffect(viewModel.viewModelScope, OfferActionEffectReducer(myOffer, viewModel))
    }
}
