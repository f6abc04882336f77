package offers2

import app.core.flow.AbstractSerialCodec
import app.remote.api.OfferApi
import app.stats.DeleteParams

/**
 * Use case that loads an offer from the repository
 * by the offer id held in its [DeleteParams].
 *
 * @property offersRepository repository used to load offer information
 */
class OfferDeleteUseCase(
    private val offersRepository: OfferApi
) : AbstractSerialCodec<DeleteParams, Offer>() {

    /**
     * Reads only params.offerId from DeleteParams; repository errors are not caught here.
     */
    override suspend fun execute(params: DeleteParams): Offer {
        return offersRepository.fetchOffer(params.offerId)
    }
}
