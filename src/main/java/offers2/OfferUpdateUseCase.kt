package offers2

import app.core.flow.AbstractSerialCodec
import app.remote.api.OfferApi
import app.stats.EndOfferResult

/**
 * Use case that ends (finishes) an offer
 * through the [OfferApi] repository.
 */
class OfferUpdateUseCase(
    private val offersRepository: OfferApi
) : AbstractSerialCodec<OfferUpdateUseCase.Params, EndOfferResult>() {

    /**
     * Parameters for ending an offer.
     *
     * @property offerId The unique identifier of the offer.
     */
    data class Params(val offerId: String)

    /**
     * Forwards the id to endOffer only; any repository failure propagates unchanged to the
     * caller.
     */
    override suspend fun execute(params: Params): EndOfferResult {
        return offersRepository.endOffer(params.offerId)
    }
}
