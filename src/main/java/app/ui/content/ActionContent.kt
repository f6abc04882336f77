/*
 * Pairs an InfoIcon header with a ServerMessage footer title, each held as a ready-made composable
 * lambda.
 */
package app.ui.content

import androidx.compose.runtime.Composable
import app.ui.purchase.InfoIcon
import app.ui.purchase.ServerMessage

object ActionContent {
    val headerComposable: @Composable () -> Unit = { InfoIcon() }
    val footerTitleComposable: @Composable () -> Unit = { ServerMessage() }
}
