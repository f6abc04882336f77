package theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Paddings of the design system, read by the chat screens' composables.
 */
@Immutable
class Paddings(
    val iconPadding: Dp = 8.dp,
    val headerPadding: Dp = 16.dp,
    val contentPadding: Dp = 8.dp,
)

object DesignTokens {
    private val paddings = Paddings()

    fun padding(): Paddings = paddings
}
