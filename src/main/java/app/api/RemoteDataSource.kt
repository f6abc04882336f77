package app.api

import app.chat.model.BuyingIntentPrice
import app.chat.model.ConditionsOfDelivery
import app.chat.model.OfferActionRequest
import app.chat.model.OfferActionsData
import app.chat.model.OfferPriceResult
import java.math.BigDecimal

/**
 * The offer actions of a conversation (ChatOfferActionsRepositoryImpl), as the use cases call
 * them: Kotlin form of RemoteDataSource.java, whose Continuation parameters are these suspend
 * functions. Prices and amounts are BigDecimal, so exact decimal values reach the source.
 */
interface RemoteDataSource {
    /** The price negotiation of a conversation's subject. */
    suspend fun fetchItem(itemId: String): BuyingIntentPrice

    /** The delivery agreement of a cart. */
    suspend fun fetchItems(itemId: String): ConditionsOfDelivery

    /** Accepts a buy-now request. */
    suspend fun storeEntry(item: OfferActionsData)

    suspend fun updateAmount(offerId: String, price: BigDecimal): OfferPriceResult

    /** Establishes the delivery agreement of a cart; completes with Unit. */
    suspend fun sendPayment(cartId: String, deliveryOptionId: String, price: BigDecimal)

    /** Rejects a buy-now request. */
    suspend fun saveEntry(item: OfferActionRequest)

    /** Proposes a new price for an offer. */
    suspend fun refundAmount(offerId: String, price: BigDecimal): OfferPriceResult

    /** The buy-now request of a conversation. */
    suspend fun fetchList(chatId: String): OfferActionRequest
}
