package offers2

import app.core.flow.AbstractSerialCodec
import app.remote.api.OfferApi
import pl.ixdavia.android.lokalnie.alloffers.domain.model.DeleteOfferResult

/**
 * Use case that deletes an offer.
 *
 * It forwards the request to the repository and returns
 * the resulting [DeleteOfferResult].
 */
class OfferLookupUseCase(
    private val offersRepository: OfferApi
) : AbstractSerialCodec<OfferLookupUseCase.Params, DeleteOfferResult>() {

    /**
     * Parameters for deleting an offer.
     *
     * @property offerId The unique identifier of the offer.
     */
    data class Params(val offerId: String)

    /**
     * Returns whatever deleteOffer yields for the id; exceptions from the repository are not
     * caught and reach the caller.
     */
    override suspend fun execute(params: Params): DeleteOfferResult {
        return offersRepository.deleteOffer(params.offerId)
    }
}
