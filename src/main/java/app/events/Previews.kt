/*
 * Composable lambdas that render UI pieces with fixed sample inputs and no-op callbacks, so each
 * can be previewed without real state or handlers.
 */
package app.events

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import ui.layout.Icon

object Previews {

    val iconPreview: @Composable () -> Unit = {
        val resId = R.drawable.warning_16
        Icon(
            painter = painterResource(resId),
            contentDescription = null
        )
    }

    val saleDialog: @Composable () -> Unit = {
        SaleDialog(
            widthBound = 5,
            fractionBound = 5,
            onFocusChange = {},
            onAmountChange = {},
            onDismiss = {}
        )
    }

    /**
     * Same as saleDialog except fractionBound is null, which shows the dialog when it has no
     * fraction bound.
     */
    val saleDialogGone: @Composable () -> Unit = {
        SaleDialog(
            widthBound = 5,
            fractionBound = null,
            onFocusChange = {},
            onAmountChange = {},
            onDismiss = {}
        )
    }

    val progressPreview: @Composable () -> Unit = { EmptyState() }
}
