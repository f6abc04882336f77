package theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Paddings of the small full-screen prompts (login prompt) and of the thank-you page cards. */
object AppDimensions {
    val contentPadding: Dp = 16.dp
    val buttonTopPadding: Dp = 24.dp
    val bottomSpacing: Dp = 16.dp
    val rowSpacing: Dp = 8.dp
}

val appDimensions get() = AppDimensions

fun dimens() = AppDimensions
