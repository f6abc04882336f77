/*
 * Holds three composable lambdas: a CenteredIcon header, a TimeoutMessage body and a PurchaseTitle
 * footer.
 */
package app.ui.content

import androidx.compose.runtime.Composable
import app.ui.purchase.CenteredIcon
import app.ui.purchase.PurchaseTitle
import app.ui.purchase.TimeoutMessage

object SettingsContent {
    val settingsHeader: @Composable () -> Unit = { CenteredIcon() }
    val settingsBody: @Composable () -> Unit = { TimeoutMessage() }
    val settingsFooter: @Composable () -> Unit = { PurchaseTitle() }
}
