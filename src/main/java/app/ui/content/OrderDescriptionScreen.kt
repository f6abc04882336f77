/*
 * Shows an order description box. Its title is a FormattedMessage built from the user name, and
 * its description is whatever composable the caller supplies.
 */
package app.ui.content

import pl.ixdavia.android.lokalnie.R
import androidx.compose.runtime.Composable
import app.common.ColorUtils
import app.ui.purchase.FormattedMessage
import app.ui.purchase.orderDetailsButton
import ui.emptystate.EmptyState
import ui.emptystate.EmptyStateAction
import ui.layout.LocalColorScheme

/**
 * Object used composable component to show box with description and details link about buying thank you page
 */
object OrderDescriptionScreen {

    /**
     * openOrders is wired only to orderDetailsButton, so that button is added whether or not
     * showAction is set.
     */
    @Composable
    fun showOrderDescription(
        descriptionComposable: @Composable () -> Unit,
        showAction: Boolean,
        userName: String,
        openOrders: () -> Unit
    ) {
        // When showAction is false, null is passed as the action. When it is true, the see-more
        // action is coloured with ColorUtils.actionColor.
        EmptyState(
            header = ListContent.headerComposable,
            title = {
                FormattedMessage(userName)
            },
            description = descriptionComposable,
            additionalInfo = {
                orderDetailsButton(openOrders)
            },
            action = if (showAction) EmptyStateAction(
                titleRes = R.string.purchase_feed_action_no_orders_see_more,
                color = ColorUtils.actionColor(LocalColorScheme.current)
            ) else null
        )
    }
}
