/*
 * Picks a row's modifier by its position. The first row and the row at selectedIndex get r with
 * CacheAccess.resolve().b, and every other row gets h_2 chained on.
 */
package app.listing2

import D.r
import Z.h_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.state4.CacheAccess

internal class SelectionHighlightModifier(
    private val index: Int,
    private val selectedIndex: Int,
) : @Composable (Modifier) -> Modifier {

    @Composable
    override fun invoke(modifier: Modifier) = if (index == 0) {
        modifier.r(CacheAccess.resolve().b)
    } else if (index == selectedIndex) {
        modifier.r(CacheAccess.resolve().b)
    } else {
        modifier.then(h_2())
    }
}
