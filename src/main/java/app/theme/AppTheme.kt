package app.theme

import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Spacing steps of the app's Compose screens.
 */
@Immutable
class Spacing(
    val s: Dp = 4.dp,
    val small: Dp = 8.dp,
    val medium: Dp = 16.dp,
    val large: Dp = 24.dp,
    val extraLarge: Dp = 32.dp,
    val itemSpacing: Dp = 8.dp,
    val contentPadding: Dp = 16.dp,
    // The service guide's pages (app.onboarding.ui): the gap between a title, its loaders and its picture.
    val gap: Dp = 16.dp,
)

/**
 * Sizes of the app's Compose screens.
 */
@Immutable
class Dimensions(
    val spacingSmall: Dp = 8.dp,
    val spacingMedium: Dp = 16.dp,
    val spacingLarge: Dp = 24.dp,
    val paddingHuge: Dp = 40.dp,
    val cornerRadius: Dp = 8.dp,
    val screenPadding: Dp = 16.dp,
    val listPadding: Dp = 16.dp,
    val itemPadding: Dp = 12.dp,
    val borderWidth: Dp = 1.dp,
    val buttonPadding: Dp = 16.dp,
    val iconSize: Dp = 24.dp,
    val buttonSize: Dp = 48.dp,
)

@Immutable
class Corners(
    val small: Dp = 4.dp,
    val medium: Dp = 8.dp,
    val large: Dp = 16.dp,
)

/**
 * The app's theme values, read by its Compose screens.
 */
object AppTheme {
    val spacing = Spacing()

    val dimens = Dimensions()

    val dimensions get() = dimens

    val resources get() = dimens

    val radius: Dp = 8.dp

    val corners = Corners()

    val colors: Colors
        @Composable
        @ReadOnlyComposable
        get() = MaterialTheme.colors
}

/**
 * Wraps content in the app's Material theme.
 */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    MaterialTheme(content = content)
}

fun dimensions(): Dimensions = AppTheme.dimens

fun spacing(): Spacing = AppTheme.spacing
