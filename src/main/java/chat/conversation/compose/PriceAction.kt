/*
 * Two price actions, update and propose, each carrying a current price exposed through
 * getCurrentPrice. Callers can therefore read the amount without checking which subtype they hold.
 */
package chat.conversation.compose

import java.math.BigDecimal

sealed class PriceAction {
    abstract fun getCurrentPrice(): BigDecimal
    data class UpdatePrice(private val currentPrice: BigDecimal) : PriceAction() {
        override fun getCurrentPrice(): BigDecimal = currentPrice
    }

    data class ProposePrice(private val currentPrice: BigDecimal) : PriceAction() {
        override fun getCurrentPrice(): BigDecimal = currentPrice
    }
}
