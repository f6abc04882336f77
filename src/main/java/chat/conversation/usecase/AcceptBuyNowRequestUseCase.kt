/*
 * Accepts a buy-now request by passing its offer-action payload straight to the remote data
 * source's storeEntry, as the work step of an AbstractSerialCodec that produces no value.
 */
package chat.conversation.usecase

import app.api.RemoteDataSource
import app.chat.model.OfferActionsData
import app.core.flow.AbstractSerialCodec

class AcceptBuyNowRequestUseCase (
    private val chatMessagesRepository: RemoteDataSource,
) : AbstractSerialCodec<AcceptBuyNowRequestUseCase.Params, Unit>() {

    /** The name the view model uses for [Params]. */
    typealias AcceptBuyNowParams = Params

    data class Params(
        val acceptBuyNowRequestData: OfferActionsData
    )

    override suspend fun doWork(
        acceptBuyNowParams: Params
    ) {
        chatMessagesRepository.storeEntry(acceptBuyNowParams.acceptBuyNowRequestData)
    }
}
