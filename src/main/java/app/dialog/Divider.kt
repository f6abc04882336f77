/*
 * Draws a Material divider line, full width when horizontal, or full height with a fixed width
 * when vertical. The default colour comes from the palette, and the thickness and vertical width
 * come from values resolved through CacheAccess.
 */
package app.dialog

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.state4.CacheAccess
import palette.ColorPalette
import pl.ixdavia.android.lokalnie.compose.components.Orientation
import androidx.compose.material.Divider as MaterialDivider

@Composable
fun Divider(
    modifier: Modifier = Modifier,
    orientation: Orientation = Orientation.HORIZONTAL,
    color: Color = ColorPalette.colorThirteenth,
    thickness: Dp = CacheAccess.resolve().dividerThickness
) {
    val mod = if (orientation == Orientation.HORIZONTAL) {
        modifier.fillMaxWidth()
    } else {
        // Any orientation other than HORIZONTAL takes this branch, and the line's width here is
        // resolved separately from its thickness.
        modifier.fillMaxHeight().width(CacheAccess.resolve().verticalDividerWidth)
    }
    MaterialDivider(mod, color, thickness)
}
