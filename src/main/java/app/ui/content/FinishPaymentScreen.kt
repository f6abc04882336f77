/*
 * Shows the finish-payment box, with header and title taken from DetailContent. The purchase
 * metadata fills the description and additional-info slots, and the action uses the
 * process-payment label in the primary colour.
 */
package app.ui.content

import pl.ixdavia.android.lokalnie.R
import androidx.compose.runtime.Composable
import app.ui.purchase.DescriptionText
import app.ui.purchase.finishPaymentSection
import pl.ixdavia.android.lokalnie.thankyoupage.domain.model.Purchase
import ui.emptystate.EmptyState
import ui.emptystate.EmptyStateAction
import ui.layout.LocalColorScheme

/**
 * Object used composable component to show box with description about buying thank you page
 */
object FinishPaymentScreen {
    /**
     * isPending defaults to false and is passed unchanged to finishPaymentSection, together with
     * the payment callback.
     */
    @Composable
    fun showFinishPayment(
        openFinishPaymentAction: () -> Unit,
        metadata: Purchase.Metadata,
        isPending: Boolean = false
    ) {
        EmptyState(
            header = DetailContent.headerComposable,
            title = DetailContent.footerTitleComposable,
            description = {
                if (metadata.errorDescription != null) {
                    // This runs only for a non-null errorDescription, so a null one leaves the
                    // description slot empty. errorAdditionalInfo is forwarded below whatever its
                    // value.
                    DescriptionText(metadata.errorDescription)
                }

            },
            additionalInfo = {
                finishPaymentSection(openFinishPaymentAction, isPending, metadata.errorAdditionalInfo)
            },
            action = EmptyStateAction(
                R.string.purchase_feed_action_process_payment_label,
                LocalColorScheme.current.primary()
            )
        )
    }
}
