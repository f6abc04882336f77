/*
 * Wraps ConsentsList as a composable lambda object, forwarding the items, the query-change
 * callback and the item-check callback unchanged.
 */
package app.listing2

import androidx.compose.runtime.Composable
import consents2.ConsentItem

internal class ListScreenComposable(
    val items: List<ConsentItem>,
    private val onQueryChange: (String) -> Unit,
    private val onItemCheck: (ConsentItem, Boolean) -> Unit,
    private val changedFlags: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() = ConsentsList(
        items = items,
        onQueryChange = onQueryChange,
        onItemCheck = onItemCheck,
    )
}
