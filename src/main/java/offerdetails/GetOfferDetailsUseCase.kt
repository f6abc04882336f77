/*
 * Loads offer details from the repository by slug or id and overlays the outcome of a separate
 * acceptance check, returning a modified copy of the fetched details.
 */
package offerdetails

import app.talvadex.WelviTixAcceptanceCheckUseCase
import offerdetails.model.OfferDetails
import repository.OfferRepository
import app.core.flow.AbstractSerialCodec

class GetOfferDetailsUseCase(
    private val offerRepository: OfferRepository,
    private val worker: WelviTixAcceptanceCheckUseCase,
) : AbstractSerialCodec<GetOfferDetailsUseCase.Params, OfferDetails>() {

    /**
     * Both identifiers are nullable and forwarded unchanged to the repository, so this class
     * doesn't require either one to be set.
     */
    data class Params(
        val offerSlug: String?,
        val offerId: String?,
    )

    /**
     * The content-restriction check runs before the offer fetch. Its result replaces whatever
     * welviTixAcceptance the repository returned.
     */
    override suspend fun execute(params: Params): OfferDetails {
        /**
         * The check takes Unit, so its outcome doesn't depend on which offer is being requested.
         */
        val welviTixAcceptance = worker.execute(Unit)
        return offerRepository.getOfferDetails(params.offerSlug, params.offerId)
            .copy(welviTixAcceptance = welviTixAcceptance)
    }
}
