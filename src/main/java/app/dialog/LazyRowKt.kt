/*
 * Renders a horizontal lazy list in which every item gets the same fixed width and a shared,
 * ever-growing minimum height. The width comes from the parent's max width minus the horizontal
 * content padding, and the PageSize in state turns that into a per-item size. Each item's content
 * receives a modifier that reports its height into one ChatStateHolder and reads back the tallest
 * height seen so far. When a taller item is measured, the holder changes and every item recomposes
 * with the new minimum.
 */
package app.dialog

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.PageSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun <T> LazyRow(
    items: List<T>,
    modifier: Modifier = Modifier,
    state: PageSize = PageSize.Fill,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    spacing: Dp = 0.dp,
    itemContent: @Composable LazyItemScope.(item: T, modifier: Modifier) -> Unit,
) {
    BoxWithConstraints {
        val density = LocalDensity.current
        val direction = LocalLayoutDirection.current
        // Parent width in pixels, taken from BoxWithConstraints, so it is the incoming max
        // constraint and not the measured row width.
        val parentWidth = constraints.maxWidth
        val itemWidth =
            remember(contentPadding, direction) {
                // Despite the name, this is the total horizontal padding (left plus right),
                // resolved for RTL or LTR; it is subtracted from the parent width below.
                contentPadding.calculateLeftPadding(direction) +
                        contentPadding.calculateRightPadding(direction)
            }
        val maxWidth =
            remember(
                density,
                parentWidth,
                spacing,
                itemWidth
            ) {
                with(density) {
                    val spacingPixels = spacing.roundToPx()
                    val maxWidthPixels: Int =
                        parentWidth -
                                itemWidth.roundToPx()
                    // Example: parentWidth 1080 px, 16dp padding per side at density 2.625 gives
                    // 84 px, so 996 px is available; PageSize.Fill returns that size, about
                    // 379.4dp per item.
                    with(state) { calculateMainAxisPageSize(maxWidthPixels, spacingPixels) }.toDp()
                }
            }
        // Remembered without keys, so the recorded maximum height survives recompositions and
        // never shrinks, even if items changes.
        val maxWidthState = remember { ChatStateHolder() }
        // Every item gets at least the tallest height measured so far
        val parent =
            Modifier
                .ScrollStateObserver(maxWidthState, density)
                .defaultMinSize(minHeight = maxWidthState.state.value ?: Dp.Unspecified)
        // The gap between items; content is centered when all items fit inside the viewport.
        val spacing =
            Arrangement.spacedBy(spacing, Alignment.CenterHorizontally)
        LazyRow(
            modifier = modifier,
            contentPadding = contentPadding,
            horizontalArrangement = spacing
        ) {
            items(items) { item ->
                Box(Modifier.width(maxWidth)) {
                    // The caller must apply parent to its content, or no height is recorded and no
                    // minimum is applied.
                    itemContent(item, parent)
                }
            }
        }
    }
}
