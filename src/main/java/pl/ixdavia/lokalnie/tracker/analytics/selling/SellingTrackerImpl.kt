/*
 * Sends one screen event to the AnalyticsSink for each ActionCallbacks callback and keeps no state
 * between calls. Accept maps to active offers, reject to ended offers, cancel to the selling entry
 * and dismiss to orders.
 */
package pl.ixdavia.lokalnie.tracker.analytics.selling

import actions.ActionCallbacks
import pl.ixdavia.lokalnie.tracker.models.AnalyticsEvent
import tracking.AnalyticsSink

internal class SellingTrackerImpl(private val tracker: AnalyticsSink) : ActionCallbacks {

    override fun onAccept() {
        tracker.track(AnalyticsEvent.createScreen(Category.SELLING_ACTIVE_OFFERS_OPEN.value))
    }

    override fun onReject() {
        tracker.track(AnalyticsEvent.createScreen(Category.SELLING_ENDED_OFFERS_OPEN.value))
    }

    override fun onCancel() {
        tracker.track(AnalyticsEvent.createScreen(Category.SELLING_OPEN.value))
    }

    override fun onDismiss() {
        tracker.track(AnalyticsEvent.createScreen(Category.SELLING_ORDERS_OPEN.value))
    }

    /**
     * Each constant's value is the exact screen name passed to createScreen.
     */
    enum class Category(val value: String) {
        SELLING_OPEN("selling_enter"),
        SELLING_ACTIVE_OFFERS_OPEN("selling_active_offers_enter"),
        SELLING_ENDED_OFFERS_OPEN("selling_ended_offers_enter"),
        SELLING_ORDERS_OPEN("selling_orders_enter")
    }
}
