/*
 * Forwards the selected pickup point event from an order details effect to the fragment's web view
 * event bus; any other effect subtype throws ClassCastException.
 */
package app.orderdetails.hilt

import orderdetails.OrderDetailsEffect
import pl.ixdavia.android.lokalnie.orderdetails.presentation.OrderDetailsFragment

suspend fun triggerCoroutine(fragment: OrderDetailsFragment, viewEvent: OrderDetailsEffect) {
    val event = (viewEvent as OrderDetailsEffect.SendSelectedPickupPointEvent).selectedPickupPointEvent
    fragment.webViewEventBus.postMessage(event)
}
