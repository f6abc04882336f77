package app.showoffer

import offerdetails.model.OfferDetailsParams

// Records that the offer was opened, with the screen it was opened from
suspend fun HybridShowOfferViewModel.trackOpenOffer(offerId: String) {
    offerUrlUseCase(OfferDetailsParams.OpenOffer(entryPoint, offerId))
}
