package app.ui.dimens

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Spacing steps of the delivery screens. */
class Spacing(
    val small: Dp = 4.dp,
    val normal: Dp = 8.dp,
    val medium: Dp = 16.dp,
    val large: Dp = 24.dp,
)

val spacing = Spacing()
