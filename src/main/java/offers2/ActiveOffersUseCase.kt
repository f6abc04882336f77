package offers2

import app.core.flow.AbstractSerialCodec
import app.remote.api.OfferApi
import app.stats.ActiveOffersResult
import app.stats.OffersRequest

/** Loads a page of the seller's active offers, starting after the request's cursor (null = first page). */
class ActiveOffersUseCase(
    private val offersRepository: OfferApi
) : AbstractSerialCodec<OffersRequest, ActiveOffersResult>() {

    override suspend fun execute(params: OffersRequest): ActiveOffersResult {
        return offersRepository.getActiveOffers(params.cursorId)
    }
}
