/*
 * Renders one row of a lazy list. It looks up the item at the given index and draws a
 * ConsentItemCard with the click callback, the row content and a modifier and padding that depend
 * on the row's position. Only the first row gets top padding and only the last row gets bottom
 * padding, both from StateAccess.resolve().c, so a single-item list gets both.
 */
package app.listing2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.dp
import app.state4.StateAccess
import consents2.ConsentItem

class ItemRowContent(
    private val items: List<ConsentItem>,
    private val itemsSnapshot: List<ConsentItem>,
    private val onItemClick: (String) -> Unit,
    private val rowContent: (ConsentItem, Boolean) -> Unit,
    private val changedFlags: Int,
) :
    @Composable LazyItemScope.(index: Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        // The second argument is the last index, so SelectionHighlightModifier treats the final
        // row like the first one.
        val modifier = SelectionHighlightModifier(index, itemsSnapshot.lastIndex)
        ConsentItemCard(
            item = item,
            onItemClick = onItemClick,
            content = rowContent,
            modifier = Modifier.composed {
                modifier(this)
            },
            paddingValues = PaddingValues(
                top = if (index == 0) StateAccess.resolve().c else 0.dp,
                bottom = if (index == itemsSnapshot.lastIndex) StateAccess.resolve().c else 0.dp
            )
        )
    }
}
