package theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Paddings of the sell form's finish section (content and button insets). */
class Metrics(
    val contentPadding: Dp = 16.dp,
    val buttonPadding: Dp = 16.dp,
) {
    companion object {
        private val default = Metrics()

        @Composable
        fun resolve(): Metrics = default
    }
}
