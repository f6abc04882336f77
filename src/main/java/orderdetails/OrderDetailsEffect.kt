/*
 * One-off commands the order-details screen sends: a reset, opening the pickup-point map with its
 * arguments, passing the chosen pickup point back to the page, and opening a chat conversation by
 * its address.
 */
package orderdetails

import app.core.flow.AccountChooserMarker
import pl.ixdavia.android.lokalnie.core.webview.data.communication.model.WebViewEvent
import pl.ixdavia.android.lokalnie.navigation.model.PickupPointMapArguments

sealed class OrderDetailsEffect : AccountChooserMarker {
    object ResetEffect : OrderDetailsEffect()

    data class OpenPickupPointMap(
        val pickupPointMapArguments: PickupPointMapArguments
    ) : OrderDetailsEffect()

    data class SendSelectedPickupPointEvent(val selectedPickupPointEvent: WebViewEvent) : OrderDetailsEffect()

    /** The page's "Wiadomości" (openChatConversation): the conversation's page address. */
    data class OpenChat(val conversationUrl: String) : OrderDetailsEffect()
}
