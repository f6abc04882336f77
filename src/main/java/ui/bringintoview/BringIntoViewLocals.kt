/*
 * Declares a modifier local that passes a BringIntoViewRequester down, null by default.
 */
package ui.bringintoview

import androidx.compose.ui.modifier.modifierLocalOf

object BringIntoViewLocals {

    val bringIntoViewRequesterLocal = modifierLocalOf<BringIntoViewRequester?> {
        null
    }

}
