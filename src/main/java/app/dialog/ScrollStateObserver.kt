/*
 * Records a composable's measured height, in dp, into a ChatStateHolder after each size change,
 * storing it only when it exceeds the value already held.
 */
package app.dialog

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

fun Modifier.ScrollStateObserver(
    state: ChatStateHolder,
    density: Density
): Modifier = onSizeChanged { intSize ->
    val width = with(density) { intSize.height.toDp() }

    val current = state.state.value
    // A null holder value counts as 0, so the first nonzero height is always stored.
    val currentWidth = current?.value ?: 0.0f

    // Monotonic upgrade: only grow
    if (width > Dp(currentWidth)) {
        state.state.value = width
    }
}
