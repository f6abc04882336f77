package theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Paddings of the small full-screen prompts (login prompt). */
object AppDimensions {
    val contentPadding: Dp = 16.dp
    val buttonTopPadding: Dp = 24.dp
}

val appDimensions get() = AppDimensions
