package offers2

import app.core.flow.AbstractSerialCodec
import app.remote.api.OfferApi

/**
 * Use case that fetches the status information for an offer.
 *
 * It forwards the request to the repository and returns
 * the resulting [Offer] instance.
 */
class OfferLookupUseCase(
    private val offersRepository: OfferApi
) : AbstractSerialCodec<OfferLookupUseCase.Params, Offer>() {

    /**
     * Parameters for retrieving an offer status.
     *
     * @property offerId The unique identifier of the offer.
     */
    data class Params(val offerId: String)

    /**
     * Returns whatever fetchStatus yields for the id; exceptions from the repository are not
     * caught and reach the caller.
     */
    override suspend fun execute(params: Params): Offer {
        return offersRepository.fetchStatus(params.offerId)
    }
}
