/*
 * Maps each selling event object to one ActionCallbacks method through track(), so a caller
 * dispatches an event by passing the callbacks in. All four objects are stateless, and each calls
 * exactly one callback.
 */
package billing

import actions.ActionCallbacks

sealed class SellingTrackingEvent {

    abstract fun track(sellingTracker: ActionCallbacks)

    object SellingClosed : SellingTrackingEvent() {
        override fun track(sellingTracker: ActionCallbacks) = sellingTracker.onCancel()
    }

    object SellingStarted : SellingTrackingEvent() {
        override fun track(sellingTracker: ActionCallbacks) = sellingTracker.onAccept()
    }

    object SellingSaved : SellingTrackingEvent() {
        override fun track(sellingTracker: ActionCallbacks) = sellingTracker.onReject()
    }

    object SellingCancelled : SellingTrackingEvent() {
        override fun track(sellingTracker: ActionCallbacks) = sellingTracker.onDismiss()
    }
}
