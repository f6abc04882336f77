/*
 * Chooses what to render for the current payment UiState. Empty shows the finish-payment screen,
 * Loading shows a loader, and Failure and Success each show a different button leading to orders.
 * Cancelled shows an order description whose subtitle depends on the delivery option.
 */
package app.thankyou

import app.ui.purchase.ChatLinkText
import app.ui.purchase.ChatLinkTextWithSpace
import app.ui.purchase.PurchaseSubtitle
import app.ui.content.BoughtPageButton.showBoughtPageButton as BoughtPageButton
import app.ui.content.FinishPaymentScreen.showFinishPayment as FinishPaymentScreen
import app.ui.content.OpenOrdersButton.showOpenOrders as OpenOrdersButton
import app.ui.content.OrderDescriptionScreen.showOrderDescription as OrderDescriptionScreen
import app.ui.purchase.PaymentLoadingScreen
import pl.ixdavia.android.lokalnie.thankyoupage.domain.model.Purchase
import pl.ixdavia.android.lokalnie.thankyoupage.presentation.model.DeliveryOption
import thankyoupage.model.UiState
import androidx.compose.runtime.Composable

object ThankYouPageContent {
    @Composable
    fun renderPaymentStatus(
        userName: String,
        isDeliveryPaid: Boolean,
        paymentStatus: UiState,
        deliveryOption: DeliveryOption,
        metadata: Purchase.Metadata,
        openChatAction: () -> Unit,
        openFinishPaymentAction: () -> Unit,
        openOrders: () -> Unit,
        isFinished: Boolean = false
    ) {
        when (paymentStatus) {
            // Empty, Loading, Failure and Success are matched by equality with their INSTANCE
            // values. Cancelled is matched by type, so any Cancelled instance is accepted.
            UiState.Empty.INSTANCE -> {
                FinishPaymentScreen(openFinishPaymentAction, metadata, isFinished)
            }
            UiState.Loading.INSTANCE -> PaymentLoadingScreen()
            UiState.Failure.INSTANCE -> BoughtPageButton(openOrders)
            UiState.Success.INSTANCE -> {
                OpenOrdersButton(openOrders)
            }
            is UiState.Cancelled -> {
                // The lambda fills the description's content slot. openChatAction reaches it only
                // for SELF_DELIVERY and OTHER, while FACILITATED shows a subtitle with no chat
                // link.
                OrderDescriptionScreen({
                    when (deliveryOption) {
                        DeliveryOption.SELF_DELIVERY -> ChatLinkTextWithSpace(openChatAction)
                        DeliveryOption.FACILITATED -> PurchaseSubtitle()
                        DeliveryOption.OTHER -> ChatLinkText(openChatAction)
                    }
                }, isDeliveryPaid, userName, openOrders)
            }
        }
    }
}
