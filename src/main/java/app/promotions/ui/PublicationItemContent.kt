/*
 * Renders one upgrade item of a cart: a divider, a row with the title on the left and a checkbox
 * on the right, then the item's description lines in link color. No selection state is held here.
 * The row click and the checkbox both report the item through onSelected, and the checked state
 * comes from item.selected, so the caller must supply an updated item for the box to change.
 */
package app.promotions.ui

import advertisement.CartItem
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Checkbox
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.dialog.Divider
import app.state4.StateAccess
import app.theme.linkColor

@Composable
fun PublicationCartItem(
    item: CartItem.Upgrade,
    onSelected: (CartItem.Upgrade) -> Unit,
    onUrlClick: (String) -> Unit
) {
    Column(
        modifier = Modifier.padding(horizontal = StateAccess.resolve().large),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Divider()
        // The whole row toggles the item, like the checkbox itself
        Row(
            modifier = Modifier.clickable(enabled = item.editable) { onSelected(item) },
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = item.title)
            // The weighted spacer takes all free width, which pushes the checkbox to the row's
            // end.
            Spacer(modifier = Modifier.weight(1f))
            // With item.editable false, both the row and the checkbox ignore taps, but the current
            // selection is still shown.
            Checkbox(
                checked = item.selected,
                onCheckedChange = { onSelected(item) },
                enabled = item.editable
            )
        }
        // The caller's onUrlClick is passed on, so link taps inside the description go back to the
        // caller.
        renderLines(
            color = MaterialTheme.colors.linkColor,
            lines = item.description,
            onUrlClick = onUrlClick
        )
    }
}
