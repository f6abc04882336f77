/*
 * Models the incomplete-cart box events as a closed set of actions, each of which forwards itself
 * to one IncompleteCartTracker call, so callers can hold any action and call track without
 * checking its kind.
 */
package app.cart.tracking2

import tracking.IncompleteCartTracker

sealed class CartBoxAction {

    abstract fun track(tracker: IncompleteCartTracker)

    /**
     * This action carries no cart id, so it reports through trackIncompleteCart, the only tracker
     * call here that takes no arguments.
     */
    object HideCartBox : CartBoxAction() {
        override fun track(tracker: IncompleteCartTracker) {
            tracker.trackIncompleteCart()
        }
    }

    data class ShowCartBox(val cartId: String) : CartBoxAction() {
        override fun track(tracker: IncompleteCartTracker) {
            tracker.trackShowIncompleteCartBox(cartId = cartId)
        }
    }

    data class ClickCartBox(val cartId: String) : CartBoxAction() {
        override fun track(tracker: IncompleteCartTracker) {
            tracker.trackClickIncompleteCartBox(cartId = cartId)
        }
    }

    data class CloseCartBox(val cartId: String) : CartBoxAction() {
        override fun track(tracker: IncompleteCartTracker) {
            tracker.trackCloseIncompleteCartBox(cartId = cartId)
        }
    }
}
