package app.ui.content

import androidx.compose.runtime.Composable
import app.ui.purchase.BoughtPageNote
import ui.emptystate.EmptyState

/**
 * Object used composable component to show box with description about buying thank you page
 */
object BoughtPageScreen {
    @Composable
    fun showBoughtPage(openBoughtPage: () -> Unit) {
        // No action or additionalInfo is passed, so those EmptyState parameters keep their
        // defaults; openBoughtPage reaches only BoughtPageNote.
        EmptyState(
            header = HomeContent.headerComposable,
            title = HomeContent.footerTitleComposable,
            description = {
                BoughtPageNote(openBoughtPage)
            }
        )
    }
}
