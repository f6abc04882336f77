/*
 * Reports the outcome of a purchase on the thank-you page. Each method sends one event to the
 * analytics sink with category thank_you_page, action SCREEN, an outcome label, and the
 * transaction id under the key transaction_id. Six outcomes (success, in progress, failure,
 * timeout, cash on delivery and external payment) go out through createScreen. The three error
 * cases go through createHit with a null argument before the parameter map.
 */
package pl.ixdavia.lokalnie.tracker.analytics.buy

import pl.ixdavia.lokalnie.tracker.models.AnalyticsEvent
import pl.ixdavia.lokalnie.tracker.models.AnalyticsEvent.Action
import tracking.AnalyticsSink

class BuyTrackerImpl(
        private val eventSink: AnalyticsSink
) : BuyTracker {

    /**
     * Screen events take the category, action, label and parameter map positionally, with no extra
     * argument.
     */
    override fun trackBuySuccess(transactionId: String) {
        eventSink.track(AnalyticsEvent.createScreen(
                Category.THANK_YOU_PAGE.value,
                Action.SCREEN.value,
                Label.BUY_SUCCESS.value,
                mapOf("transaction_id" to transactionId)
        ))
    }

    /**
     * Hits take one more positional argument than screen events, and every error case here passes
     * it as null.
     */
    override fun trackNoPaymentId(transactionId: String) {
        eventSink.track(AnalyticsEvent.createHit(
                Category.THANK_YOU_PAGE.value,
                Action.SCREEN.value,
                Label.ERROR_NO_PAYMENT_ID.value,
                null,
                mapOf("transaction_id" to transactionId)
        ))
    }

    override fun trackBuyTimeout(transactionId: String) {
        eventSink.track(AnalyticsEvent.createScreen(
                Category.THANK_YOU_PAGE.value,
                Action.SCREEN.value,
                Label.BUY_TIMEOUT.value,
                mapOf("transaction_id" to transactionId)
        ))
    }

    /**
     * Same hit shape as trackNoPaymentId, differing only in the label.
     */
    override fun trackIllegalPaymentState(transactionId: String) {
        eventSink.track(AnalyticsEvent.createHit(
                Category.THANK_YOU_PAGE.value,
                Action.SCREEN.value,
                Label.ERROR_ILLEGAL_PAYMENT_STATE.value,
                null,
                mapOf("transaction_id" to transactionId)
        ))
    }

    override fun trackCashOnDelivery(transactionId: String) {
        eventSink.track(AnalyticsEvent.createScreen(
                Category.THANK_YOU_PAGE.value,
                Action.SCREEN.value,
                Label.BUY_CASH_ON_DELIVERY.value,
                mapOf("transaction_id" to transactionId)
        ))
    }

    /**
     * A pending purchase is sent as a screen event, like the final outcomes.
     */
    override fun trackBuyInProgress(transactionId: String) {
        eventSink.track(AnalyticsEvent.createScreen(
                Category.THANK_YOU_PAGE.value,
                Action.SCREEN.value,
                Label.BUY_IN_PROGRESS.value,
                mapOf("transaction_id" to transactionId)
        ))
    }

    override fun trackBuyFailure(transactionId: String) {
        eventSink.track(AnalyticsEvent.createScreen(
                Category.THANK_YOU_PAGE.value,
                Action.SCREEN.value,
                Label.BUY_FAILURE.value,
                mapOf("transaction_id" to transactionId)
        ))
    }

    override fun trackExternalPayment(transactionId: String) {
        eventSink.track(AnalyticsEvent.createScreen(
                Category.THANK_YOU_PAGE.value,
                Action.SCREEN.value,
                Label.BUY_EXTERNAL_PAYMENT.value,
                mapOf("transaction_id" to transactionId)
        ))
    }

    /**
     * This is the third error case; like the other two, it goes out as a hit rather than a screen.
     */
    override fun trackUnknownPaymentResolution(transactionId: String) {
        eventSink.track(AnalyticsEvent.createHit(
                Category.THANK_YOU_PAGE.value,
                Action.SCREEN.value,
                Label.ERROR_UNKNOWN_PAYMENT_RESOLUTION.value,
                null,
                mapOf("transaction_id" to transactionId)
        ))
    }

    /**
     * The only category, shared by all nine events in this class.
     */
    enum class Category(val value: String) {
        THANK_YOU_PAGE("thank_you_page"),
    }

    /**
     * Each of the nine labels is used by exactly one track method.
     */
    enum class Label(val value: String) {
        BUY_SUCCESS("buy_success"),
        BUY_IN_PROGRESS("buy_in_progress"),
        BUY_FAILURE("buy_failure"),
        BUY_TIMEOUT("buy_timeout"),
        BUY_CASH_ON_DELIVERY("buy_cash_on_delivery"),
        BUY_EXTERNAL_PAYMENT("buy_external_payment"),
        ERROR_NO_PAYMENT_ID("error_no_payment_id"),
        ERROR_ILLEGAL_PAYMENT_STATE("error_illegal_payment_state"),
        ERROR_UNKNOWN_PAYMENT_RESOLUTION("error_unknown_payment_resolution"),
    }

}
