/*
 * Wraps one remote call: doWork passes the offer id and proposed price to
 * RemoteDataSource.refundAmount and returns whatever that call yields.
 */
package chat.conversation.usecase

import app.api.RemoteDataSource
import app.core.flow.AbstractSerialCodec
import java.math.BigDecimal

class ProposePriceUseCase(private val chatMessagesRepository: RemoteDataSource) :
    AbstractSerialCodec<ProposePriceUseCase.Params, Any?>() {

    data class Params(val offerId: String, val proposedPrice: BigDecimal)

    override suspend fun doWork(params: Params): Any? =
        chatMessagesRepository.refundAmount(params.offerId, params.proposedPrice)
}
