package offers2

import app.core.flow.AbstractSerialCodec
import app.remote.api.OfferApi

/**
 * Use case that fetches seller information for an offer
 * from the [OfferApi] repository.
 */
class OfferUpdateUseCase(
    private val offersRepository: OfferApi
) : AbstractSerialCodec<OfferUpdateUseCase.Params, OfferSellerInfo>() {

    /**
     * Parameters for retrieving seller information.
     *
     * @property offerId The unique identifier of the offer.
     */
    data class Params(val offerId: String)

    /**
     * Forwards the id to fetchSellerInfo only; any repository failure propagates unchanged to the
     * caller.
     */
    override suspend fun execute(params: Params): OfferSellerInfo {
        return offersRepository.fetchSellerInfo(params.offerId)
    }
}
