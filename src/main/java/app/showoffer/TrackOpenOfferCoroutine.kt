package app.showoffer

import app.core.flow.invoke
import kotlinx.coroutines.flow.first
import offerdetails.model.OfferDetailsParams

// Waits for the first emission of the open-offer request
suspend fun HybridShowOfferViewModel.trackOpenOffer(offerId: String) {
    // first() stops collecting after one value and throws if the flow completes without emitting.
    offerUrlUseCase(OfferDetailsParams.OpenOffer(entryPoint, offerId)).first()
}
