package app.state4

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The margin steps of the Compose screens (the built copy of Margins.java, whose Dp fields Java
 * can only hold as plain floats).
 */
@Immutable
data class Margins(
    val extraSmall: Dp = 2.dp,
    val small: Dp = 4.dp,
    val medium: Dp = 8.dp,
    val mediumLarge: Dp = 12.dp,
    val large: Dp = 16.dp,
    val extraLarge: Dp = 24.dp,
    val extraExtraLarge: Dp = 32.dp,
)

/**
 * The fixed sizes of the Compose screens (the built copy of Dimensions.java).
 */
@Immutable
data class Dimensions(
    val strokeWidth: Dp = 1.dp,
    val elevationHalf: Dp = 2.dp,
    val elevation: Dp = 4.dp,
    val elevationDouble: Dp = 8.dp,
    val noElevation: Dp = 0.dp,
    val cornerRadius: Dp = 8.dp,
    val cornerRadiusHalf: Dp = 4.dp,
    val dividerSize: Dp = 1.dp,
    val pictogramSize: Dp = 180.dp,
    val radioButtonSize: Dp = 22.dp,
    val iconSize: Dp = 24.dp,
)
