/*
 * Fills a LazyListScope with one entry per consent item, drawn by a shared ItemRowContent. The
 * query callback becomes the row click handler, and the check callback becomes the row content.
 */
package app.listing2

import androidx.compose.foundation.lazy.LazyListScope
import consents2.ConsentItem

class LazyListBuilder(
    private val items: List<ConsentItem>,
    private val onQueryChange: (String) -> Unit,
    private val onItemCheck: (ConsentItem, Boolean) -> Unit,
    private val changedFlags: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val listContent = ItemRowContent(
            items = items,
            itemsSnapshot = items,
            onItemClick = onQueryChange,
            rowContent = onItemCheck,
            changedFlags
        )
        val keySelector = ItemIdSelector()

        scope.items(
            count = items.size,
            key = { index -> keySelector(items[index]) },
            contentType = { null }
        ) { index ->
            listContent(this, index)
        }
    }
}
