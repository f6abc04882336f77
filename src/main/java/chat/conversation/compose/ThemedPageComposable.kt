/*
 * Draws the page icon inside a row, centered vertically, with no content description and a tint
 * taken from the current Material colors through ColorUtils.
 */
package chat.conversation.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ui.icons.PageIcon
import ui.theme.ColorUtils

@Composable
fun RowScope.ThemedPageComposable() {
    val alignment = Alignment.CenterVertically
    Icon(
        PageIcon.get(),
        null,
        Modifier.align(alignment),
        ColorUtils.colorOf(MaterialTheme.colors)
    )
}
