/*
 * Models purchase tracking outcomes as a closed set of events, each carrying a transaction id.
 * Callers build an event and pass a BuyTracker to applyTo. The event then forwards its
 * transactionId to the one tracker method that matches its kind, which keeps the choice of what to
 * record apart from the act of recording it.
 */
package billing

import pl.ixdavia.lokalnie.tracker.analytics.buy.BuyTracker

/**
 * Because the class is sealed, a when over these events can be exhaustive, and adding an outcome
 * means adding a subclass here.
 */
sealed class BuyTrackingEvent {
    /**
     * Makes this event's single tracker call; this is the only behaviour an event has.
     */
    abstract fun applyTo(buyTracker: BuyTracker)

    data class TrackBuySuccess(
        val transactionId: String,
    ) : BuyTrackingEvent() {
        override fun applyTo(buyTracker: BuyTracker) {
            buyTracker.trackBuySuccess(transactionId)
        }
    }

    data class TrackBuyInProgress(
        val transactionId: String,
    ) : BuyTrackingEvent() {
        override fun applyTo(buyTracker: BuyTracker) {
            buyTracker.trackBuyInProgress(transactionId)
        }
    }

    data class TrackBuyFailure(
        val transactionId: String,
    ) : BuyTrackingEvent() {
        override fun applyTo(buyTracker: BuyTracker) {
            buyTracker.trackBuyFailure(transactionId)
        }
    }

    data class TrackBuyTimeout(
        val transactionId: String,
    ) : BuyTrackingEvent() {
        override fun applyTo(buyTracker: BuyTracker) {
            buyTracker.trackBuyTimeout(transactionId)
        }
    }

    data class TrackBuyExternalPayment(
        val transactionId: String,
    ) : BuyTrackingEvent() {
        override fun applyTo(buyTracker: BuyTracker) {
            buyTracker.trackExternalPayment(transactionId)
        }
    }

    data class TrackBuyCashOnDelivery(
        val transactionId: String,
    ) : BuyTrackingEvent() {
        override fun applyTo(buyTracker: BuyTracker) {
            buyTracker.trackCashOnDelivery(transactionId)
        }
    }

    /**
     * Despite the Exception suffix, this and IllegalPaymentStateException are plain events, not
     * Throwables: nothing is thrown, and each is only passed to its tracker method.
     */
    data class NoPaymentIdException(
        val transactionId: String,
    ) : BuyTrackingEvent() {
        override fun applyTo(buyTracker: BuyTracker) {
            buyTracker.trackNoPaymentId(transactionId)
        }
    }

    data class IllegalPaymentStateException(
        val transactionId: String,
    ) : BuyTrackingEvent() {
        override fun applyTo(buyTracker: BuyTracker) {
            buyTracker.trackIllegalPaymentState(transactionId)
        }
    }

    data class UnknownPaymentResolution(
        val transactionId: String,
    ) : BuyTrackingEvent() {
        override fun applyTo(buyTracker: BuyTracker) {
            buyTracker.trackUnknownPaymentResolution(transactionId)
        }
    }
}
