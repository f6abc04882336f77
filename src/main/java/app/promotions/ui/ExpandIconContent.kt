/*
 * Draws the expand/collapse arrow, pointing up when the section is open and down when it is
 * closed, tinted with the theme's secondary content color.
 */
package app.promotions.ui

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composable
import app.common.secondaryContent

@Composable
internal fun ExpandIconContent(
    expanded: Boolean
) {
    // With no content description set, screen readers skip this icon.
    Icon(
        imageVector = if (expanded) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
        contentDescription = null,
        tint = MaterialTheme.colors.secondaryContent
    )
}
