/*
 * Effects for the orders list: opening a URL in one of three ways, showing an error or end-offer
 * message, showing offer actions, or nothing (NoOp).
 */
package orders.list

import app.core.flow.AccountChooserMarker
import pl.ixdavia.android.lokalnie.alloffers.presentation.model.ActionData

sealed class OrdersEffect : AccountChooserMarker {
    object NoOp : OrdersEffect()

    data class OpenSmartDetailsWebView(val url: String) : OrdersEffect()
    data class OpenUrl(val url: String) : OrdersEffect()
    data class NavigateToOrderDetails(val url: String) : OrdersEffect()
    data class ShowError(val errorMessage: String) : OrdersEffect()
    data class EndOfferSuccess(val message: String) : OrdersEffect()

    data class ShowOfferActions(val actionData: ActionData) : OrdersEffect()
}
