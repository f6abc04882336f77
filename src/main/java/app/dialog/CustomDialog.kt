/*
 * Wraps dialog content in a Material Surface whose default color comes from the theme and whose
 * corner radius and elevation come from CacheAccess, so dialogs built on it share one look. Each
 * parameter can still be overridden per call.
 */
package app.dialog

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import app.state4.CacheAccess

@Composable
fun CustomDialog(
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colors.surface,
    shape: Shape = RoundedCornerShape(CacheAccess.resolve().cornerSize),
    elevation: Dp = CacheAccess.resolve().elevation,
    border: BorderStroke? = null,
    content: @Composable () -> Unit
) {
    Surface(modifier = modifier, color = color, shape = shape, elevation = elevation, border = border) { content() }
}
