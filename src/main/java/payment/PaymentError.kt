package payment

/**
 * Why a purchase's payment status could not be read: no payment id for a payment in progress,
 * purchase data missing from the answer, or a resolution the app does not know.
 */
sealed class PaymentError : Exception() {
    object NoPaymentId : PaymentError()
    object IllegalState : PaymentError()
    object Unknown : PaymentError()
}

/**
 * The names the repository throws them under.
 */
object PaymentErrors {
    val MissingPurchaseData: PaymentError = PaymentError.IllegalState
    val MissingPaymentId: PaymentError = PaymentError.NoPaymentId
}
