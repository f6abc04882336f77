/*
 * Builds a single empty-state box for the bought page. It reuses the header and title lambdas held
 * by ActionContent.
 */
package app.ui.content

import pl.ixdavia.android.lokalnie.R
import androidx.compose.runtime.Composable
import app.ui.purchase.BoughtPageLink
import ui.emptystate.EmptyState
import ui.emptystate.EmptyStateAction
import ui.layout.LocalColorScheme

/**
 * Object used composable component to show box with description about buying thank you page
 */
object BoughtPageButton {

    /**
     * The callback reaches only BoughtPageLink in the description slot. The EmptyStateAction below
     * gets just a label resource and the current primary colour.
     */
    @Composable
    fun showBoughtPageButton(openBoughtPage: () -> Unit) {
        EmptyState(
            header = ActionContent.headerComposable,
            title = ActionContent.footerTitleComposable,
            description = {
                BoughtPageLink(openBoughtPage)
            },
            action = EmptyStateAction(
                R.string.purchase_feed_action_bought_page,
                LocalColorScheme.current.primary()
            )
        )
    }
}
