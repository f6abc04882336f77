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
) {
    // The names the screens read the steps under (the one-letter ones are the fields in declaration order).
    val a: Dp get() = extraSmall
    val b: Dp get() = small
    val c: Dp get() = medium
    val d: Dp get() = mediumLarge
    val e: Dp get() = large
    val f: Dp get() = extraLarge
    val g: Dp get() = extraExtraLarge
    val textSpacing: Dp get() = small
    val mediumPadding: Dp get() = medium
    val sectionSpacing: Dp get() = large
    val spacingSmall: Dp get() = medium
    val paddingSmall: Dp get() = medium
    val spacing: Dp get() = medium
    val itemSpacing: Dp get() = medium
    val itemPadding: Dp get() = medium
    val iconPadding: Dp get() = medium
    val spacingMedium: Dp get() = large
    val padding: Dp get() = large
    val paddingDefault: Dp get() = large
    val contentPadding: Dp get() = large
    val bottomPadding: Dp get() = large
    val spacingLarge: Dp get() = extraLarge
    val dimens: Dimensions get() = Dimensions()
}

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
) {
    // The names the screens read the sizes under (the one-letter ones are the fields in declaration order).
    val a: Dp get() = strokeWidth
    val b: Dp get() = elevationHalf
    val c: Dp get() = elevation
    val d: Dp get() = elevationDouble
    val e: Dp get() = noElevation
    val f: Dp get() = cornerRadius
    val g: Dp get() = cornerRadiusHalf
    val h: Dp get() = dividerSize
    val i: Dp get() = pictogramSize
    val j: Dp get() = radioButtonSize
    val k: Dp get() = iconSize
    val borderWidth: Dp get() = strokeWidth
    val appBarElevation: Dp get() = elevation
    val dialogElevation: Dp get() = elevationDouble
    val radiusSmall: Dp get() = cornerRadiusHalf
    val radiusMedium: Dp get() = cornerRadius
    val cornerSize: Dp get() = cornerRadius
    val sheetCornerRadius: Dp get() = cornerRadius
    val dividerThickness: Dp get() = dividerSize
    val verticalDividerWidth: Dp get() = dividerSize
}
