package chat.conversation.usecase

import app.chat.model.ConditionsOfDelivery
import app.core.flow.AbstractSerialCodec
import app.api.RemoteDataSource

/**
 * Retrieves a chat associated with a cart.
 * Returns the chat conversation and its associated items.
 */
class GetChatByCartUseCase(
    private val chatMessagesRepository: RemoteDataSource
) : AbstractSerialCodec<GetChatByCartUseCase.Params, ConditionsOfDelivery>() {

    /**
     * Parameters for fetching chat by cart.
     */
    data class Params(val cartId: String)

    /**
     * Executes the use case with the given parameters.
     * Returns the chat conversation for the cart, if any.
     */
    override suspend fun doWork(params: Params): ConditionsOfDelivery {
        /**
         * The cart ID is passed as itemId, and the nullable map is returned unchanged, so a null
         * result reaches the caller as is.
         */
        return chatMessagesRepository.fetchItems(itemId = params.cartId)
    }
}
