/*
 * Routes a price action to one of two injected use cases. ProposePrice goes to ProposePriceUseCase
 * and UpdatePrice goes to UpdatePriceUseCase, with the action's fields copied into that use case's
 * Params. Whatever the chosen doWork yields is returned unchanged as Any?.
 */
package chat.conversation.usecase

import app.core.flow.AbstractSerialCodec
import java.math.BigDecimal

class PriceActionUseCase(
    private val proposePrice: ProposePriceUseCase,
    private val updatePrice: UpdatePriceUseCase
) : AbstractSerialCodec<PriceActionUseCase.PriceAction, Any?>() {

    sealed class PriceAction {
        data class ProposePrice(val offerId: String, val proposedPrice: BigDecimal) : PriceAction()
        data class UpdatePrice(val offerId: String, val newPrice: BigDecimal) : PriceAction()
    }

    /**
     * PriceAction is sealed, so this when is exhaustive, and a new subtype will not compile until
     * it gets a branch here.
     */
    override suspend fun doWork(params: PriceAction): Any? = when (val action = params) {
        is PriceAction.ProposePrice -> {
            proposePrice.doWork(
                ProposePriceUseCase.Params(
                    offerId = action.offerId,
                    proposedPrice = action.proposedPrice
                )
            )
        }

        is PriceAction.UpdatePrice -> {
            updatePrice.doWork(
                UpdatePriceUseCase.Params(
                    offerId = action.offerId,
                    newPrice = action.newPrice
                )
            )
        }
    }
}
