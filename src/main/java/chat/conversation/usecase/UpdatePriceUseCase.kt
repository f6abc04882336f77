/*
 * Wraps one remote call: doWork passes the offer id and new price to RemoteDataSource.updateAmount
 * and returns its result as Any?.
 */
package chat.conversation.usecase

import app.api.RemoteDataSource
import app.core.flow.AbstractSerialCodec
import java.math.BigDecimal

class UpdatePriceUseCase(private val chatMessagesRepository: RemoteDataSource) :
    AbstractSerialCodec<UpdatePriceUseCase.Params, Any?>() {

    data class Params(val offerId: String, val newPrice: BigDecimal)

    override suspend fun doWork(params: Params): Any? =
        chatMessagesRepository.updateAmount(params.offerId, params.newPrice)
}
