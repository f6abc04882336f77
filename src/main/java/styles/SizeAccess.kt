package styles

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Sizes of the delivery option rows and the product cards of the sell form (selectorSize: the radio button). */
class Sizes(
    val borderWidth: Dp = 1.dp,
    val imageHeight: Dp = 40.dp,
    val selectorSize: Dp = 24.dp,
)

object SizeAccess {
    private val sizes = Sizes()

    @Composable
    fun resolve(): Sizes = sizes
}
