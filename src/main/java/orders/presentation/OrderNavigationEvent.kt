/*
 * Navigation events from the orders screen; OpenOrderDetails carries the URL to open.
 */
package orders.presentation

import app.core.flow.AccountChooserMarker

sealed class OrderNavigationEvent : AccountChooserMarker {
    data class OpenOrderDetails(val url: String) : OrderNavigationEvent()
}
