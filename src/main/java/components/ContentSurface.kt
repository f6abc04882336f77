package components

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** A plain surface in the given colour (a conversation row of the messages list). */
@Composable
fun ContentSurface(
    modifier: Modifier = Modifier,
    color: Color,
    content: @Composable () -> Unit
) = Surface(modifier = modifier, color = color, content = content)
