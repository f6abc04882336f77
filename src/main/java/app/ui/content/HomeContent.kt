/*
 * Pairs an InfoIcon header with an AuthMessage footer title, each held as a composable lambda.
 */
package app.ui.content

import androidx.compose.runtime.Composable
import app.ui.purchase.AuthMessage
import app.ui.purchase.InfoIcon

object HomeContent {
    val headerComposable: @Composable () -> Unit = { InfoIcon() }
    val footerTitleComposable: @Composable () -> Unit = { AuthMessage() }
}
