/*
 * Turns each incomplete-cart box interaction into one analytics hit sent through the injected
 * sink. The entry point is fixed at construction and becomes every hit's label, so one instance
 * reports for a single entry point. The cart id always travels as the cart_id custom parameter,
 * and the category enum below supplies the event names.
 */
package pl.ixdavia.lokalnie.tracker.analytics.cart

import pl.ixdavia.lokalnie.tracker.models.AnalyticsEvent
import tracking.AnalyticsSink

/**
 * The class is open but its tracking methods are final, so a subclass can add members yet cannot
 * change what these three events send.
 */
open class IncompleteCartBoxTrackerImpl(
    private val eventSender: AnalyticsSink,
    private val entryPoint: IncompleteCartBoxTracker.IncompleteCartBoxEntryPoint,
) : IncompleteCartBoxTracker {

    final override fun trackShowIncompleteCartBox(cartId: String) {
        eventSender.track(
            AnalyticsEvent.createHit(
                category = Category.SHOW_INCOMPLETE_CART_BOX.value,
                action = AnalyticsEvent.Action.SHOW.value,
                label = entryPoint.value,
                customParameters = mapOf(
                    "cart_id" to cartId,
                ),
            ),
        )
    }

    final override fun trackClickIncompleteCartBox(cartId: String) {
        eventSender.track(
            AnalyticsEvent.createHit(
                category = Category.CLICK_INCOMPLETE_CART_BOX.value,
                action = AnalyticsEvent.Action.CLICK.value,
                label = entryPoint.value,
                customParameters = mapOf(
                    "cart_id" to cartId,
                ),
            ),
        )
    }

    /**
     * Closing uses the CLICK action, the same as entering, so only the category tells a close from
     * a click.
     */
    final override fun trackCloseIncompleteCartBox(cartId: String) {
        eventSender.track(
            AnalyticsEvent.createHit(
                category = Category.CLOSE_INCOMPLETE_CART_BOX.value,
                action = AnalyticsEvent.Action.CLICK.value,
                label = entryPoint.value,
                customParameters = mapOf(
                    "cart_id" to cartId,
                ),
            ),
        )
    }

    enum class Category(val value: String) {
        SHOW_INCOMPLETE_CART_BOX("finish_order_show"),
        CLICK_INCOMPLETE_CART_BOX("finish_order_enter"),
        CLOSE_INCOMPLETE_CART_BOX("finish_order_exit"),
    }
}
