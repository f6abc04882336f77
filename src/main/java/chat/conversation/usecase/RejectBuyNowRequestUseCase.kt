/*
 * Forwards the wrapped OfferActionRequest unchanged to RemoteDataSource.saveEntry.
 */
package chat.conversation.usecase

import app.api.RemoteDataSource
import app.chat.model.OfferActionRequest
import app.core.flow.AbstractSerialCodec

class RejectBuyNowRequestUseCase(
    private val chatMessagesRepository: RemoteDataSource
) : AbstractSerialCodec<RejectBuyNowRequestUseCase.Params, Any?>() {

    data class Params(
        val buyNowRequest: OfferActionRequest
    )

    /**
     * No return type is declared, so doWork returns Unit and any result of saveEntry is dropped,
     * even though the type argument is Any?.
     */
    override suspend fun doWork(params: Params) {
        chatMessagesRepository.saveEntry(params.buyNowRequest)
    }

}
