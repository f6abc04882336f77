/*
 * Passes a cart id, a delivery option id and the option's price to RemoteDataSource.sendPayment in
 * that order, and returns nothing.
 */
package chat.conversation.usecase

import app.api.RemoteDataSource
import app.core.flow.SuspendUseCase
import java.math.BigDecimal

class UpdateDeliveryOptionUseCase(private val chatMessagesRepository: RemoteDataSource) :
    SuspendUseCase<UpdateDeliveryOptionUseCase.Params>() {

    /**
     * The fields are forwarded as given, and no rounding or checking of the BigDecimal price
     * happens here.
     */
    data class Params(
        val cartId: String,
        val deliveryOptionId: String,
        val deliveryOptionPrice: BigDecimal
    )

    override suspend fun doWork(params: Params) {
        chatMessagesRepository.sendPayment(params.cartId, params.deliveryOptionId, params.deliveryOptionPrice)
    }
}
