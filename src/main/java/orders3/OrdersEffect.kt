/*
 * One-shot effects for the orders screen: nothing, or opening an order's URL.
 */
package orders3

import app.core.flow.AccountChooserMarker

sealed class OrdersEffect : AccountChooserMarker {
    object NoOpEffect : OrdersEffect()
    data class OpenOrderDetails(val url: String) : OrdersEffect()
}
