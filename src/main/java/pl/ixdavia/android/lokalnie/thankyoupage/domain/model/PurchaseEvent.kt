/*
 * Wraps one purchase update, either a socket change or a query's payment resolution.
 */
package pl.ixdavia.android.lokalnie.thankyoupage.domain.model

sealed class PurchaseEvent {

    data class FromSocket(val purchaseChange: PurchaseChange) : PurchaseEvent()

    data class FromQuery(val paymentResolution: Purchase.PaymentResolution) : PurchaseEvent()
}
