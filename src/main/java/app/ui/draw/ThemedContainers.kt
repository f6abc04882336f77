@file:JvmName("ThemedContainers")

package app.ui.draw

import androidx.compose.foundation.text.selection.HandleReferencePoint
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.NoInspectorInfo
import compose.layout.Box
import compose.layout.size
import compose.selection.SelectionHandles

/**
 * Height of the handle box. Its width, actualShapeSize, is about 20.71 (25 * 2 / 2.4142137).
 */
@JvmField
val baseShapeSize = 25f

// 2.4142137 is 1 + sqrt(2)
@JvmField
val actualShapeSize = baseShapeSize * 2.0f / 2.4142137f

/**
 * Shows [content] in a handle anchored at the top middle of [position].
 * @param content a [Composable] content; when null, a [TintedBackground] is shown instead
 */
@Composable
fun ThemedContainer(
    position: Long,
    modifier: Modifier,
    content: @Composable (() -> Unit)?,
) = SelectionHandles.Handle(position, HandleReferencePoint.TopMiddle) {
    // Without custom content the default tinted shape is drawn
    if (content == null) {
        TintedBackground(modifier)
    } else {
        content()
    }
}

@Composable
fun TintedBackground(
    modifier: Modifier,
) {
    // The size is computed once at file level, so every handle is about 20.71 wide and 25 tall.
    Box(
        modifier
            .size(actualShapeSize, baseShapeSize)
            .composed(NoInspectorInfo, HandleModifierFactory),
    )
}
