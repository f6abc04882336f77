/*
 * Declares analytics calls for a purchase's outcome, one per case such as success, timeout,
 * failure or cash on delivery, each keyed by transaction id.
 */
package pl.ixdavia.lokalnie.tracker.analytics.buy

interface BuyTracker {
    fun trackBuySuccess(transactionId: String)
    fun trackNoPaymentId(transactionId: String)
    fun trackBuyTimeout(transactionId: String)
    fun trackIllegalPaymentState(transactionId: String)
    fun trackCashOnDelivery(transactionId: String)
    fun trackBuyInProgress(transactionId: String)
    fun trackBuyFailure(transactionId: String)
    fun trackExternalPayment(transactionId: String)
    fun trackUnknownPaymentResolution(transactionId: String)
}
