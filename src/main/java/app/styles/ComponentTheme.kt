package app.styles

import androidx.compose.foundation.BorderStroke
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/** The app's component wrappers the Compose screens call (the parameters step's "none" option: OffersScreen). */
object ComponentTheme {
    /** A card in the given container colour and border; a null shape takes the theme's medium shape. */
    @Composable
    fun Container(
        selectedContainerColor: Color,
        modifier: Modifier,
        shape: Shape?,
        border: BorderStroke?,
        elevation: Dp,
        content: @Composable () -> Unit,
    ) = Card(modifier, shape ?: MaterialTheme.shapes.medium, selectedContainerColor, border = border, elevation = elevation, content = content)
}
