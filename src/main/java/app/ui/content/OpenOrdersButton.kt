/*
 * Shows the open-orders box using the fixed header, title and description lambdas from
 * OrderComposables. An order-details button wired to the caller's callback goes in the
 * additional-info slot.
 */
package app.ui.content

import pl.ixdavia.android.lokalnie.R
import androidx.compose.runtime.Composable
import app.common.ColorUtils
import app.ui.purchase.orderDetailsButton
import ui.emptystate.EmptyState
import ui.emptystate.EmptyStateAction
import ui.layout.LocalColorScheme

/**
 * Object used composable component to show box with action button
 */
object OpenOrdersButton {

    @Composable
    fun showOpenOrders(openOrders: () -> Unit) {
        // The action colour comes from ColorUtils.secondaryActionColor applied to the current
        // scheme, not from primary() as in the bought-page and finish-payment boxes.
        EmptyState(
            header = OrderComposables.startIconComposable,
            title = OrderComposables.endIconComposable,
            description = OrderComposables.centerIconComposable,
            additionalInfo = {
                orderDetailsButton(
                    openOrders
                )
            },
            action = EmptyStateAction(
                R.string.purchase_feed_action_open_orders,
                ColorUtils.secondaryActionColor(LocalColorScheme.current)
            )
        )
    }
}
