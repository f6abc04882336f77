/*
 * Sealed set of navigation requests, so a when over it can be exhaustive. Three Poko classes carry
 * a URL or a destination with value equality, while Back and Retry carry nothing.
 */
package thankyoupage.model

import app.core.flow.AccountChooserMarker
import app.navigation.NavigationDestination
import dev.drewhamilton.poko.Poko

sealed class NavigationEvent : AccountChooserMarker {
    @Poko class OpenOrders(val ordersUrl: String) : NavigationEvent()
    @Poko class OpenChat(val navigationFlow: NavigationDestination) : NavigationEvent()
    @Poko class OpenFinishPayment(val paymentUrl: String) : NavigationEvent()
    object Back : NavigationEvent()
    object Retry : NavigationEvent()
}
