package app.ui.content

import androidx.compose.runtime.Composable
import app.ui.purchase.FooterTitle
import app.ui.purchase.InfoIcon
import app.ui.purchase.UnknownMessage

/**
 * Holds the composable lambdas used by the open orders empty state
 */
object OrderComposables {

    /**
     * Stored as vals on the object, so every caller gets the same lambda instance rather than a
     * new one per call.
     */
    val startIconComposable: @Composable () -> Unit = {
        InfoIcon()
    }
    val endIconComposable: @Composable () -> Unit = {
        UnknownMessage()
    }
    val centerIconComposable: @Composable () -> Unit = {
        FooterTitle()
    }
}
