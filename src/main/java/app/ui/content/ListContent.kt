/*
 * Holds a CloseIcon header and two PurchaseButton lambdas. The two buttons differ only in which
 * no-op object they receive, and neither callback does anything when invoked.
 */
package app.ui.content

import androidx.compose.runtime.Composable
import app.ui.purchase.CloseIcon
import app.ui.purchase.PurchaseButton

object ListContent {
    val headerComposable: @Composable () -> Unit = { CloseIcon() }
    val buttonWithUnitAction: @Composable () -> Unit = { PurchaseButton(EmptyUnitAction) }
    val buttonWithVoidAction: @Composable () -> Unit = { PurchaseButton(EmptyVoidAction) }
}
