package offers2

import app.core.flow.AbstractSerialCodec
import app.remote.api.OfferApi
import app.stats.DeleteParams
import pl.ixdavia.android.lokalnie.alloffers.domain.model.DeleteOfferResult

/**
 * Use case that deletes an offer through the repository
 * by the offer id held in its [DeleteParams].
 *
 * @property offersRepository repository the offer is deleted through
 */
class OfferDeleteUseCase(
    private val offersRepository: OfferApi
) : AbstractSerialCodec<DeleteParams, DeleteOfferResult>() {

    /**
     * Reads only params.offerId from DeleteParams; repository errors are not caught here.
     */
    override suspend fun execute(params: DeleteParams): DeleteOfferResult {
        return offersRepository.deleteOffer(params.offerId)
    }
}
