/*
 * Pairs a payment status message with one of three status kinds.
 */
package pl.ixdavia.android.lokalnie.orders.domain.model

data class OrderPaymentStatus(
    val message: String,
    val kind: PaymentStatusKind
) {

    enum class PaymentStatusKind { PENDING, FINISHED, CANCELED }
}
