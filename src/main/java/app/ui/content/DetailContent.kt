/*
 * Pairs a BackIcon header with a NoNetworkMessage footer title, each held as a ready-made
 * composable lambda.
 */
package app.ui.content

import androidx.compose.runtime.Composable
import app.ui.purchase.BackIcon
import app.ui.purchase.NoNetworkMessage

object DetailContent {
    val headerComposable: @Composable () -> Unit = { BackIcon() }
    val footerTitleComposable: @Composable () -> Unit = { NoNetworkMessage() }
}
