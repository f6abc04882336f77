/*
 * Holds shared empty composable content and a preview lambda that renders StoryPager with no-op
 * callbacks.
 */
package stories3

import androidx.compose.runtime.Composable

internal val EmptyContent: @Composable () -> Unit = {}

private val StoryPreviewLambda: @Composable () -> Unit = {
    StoryPager(EmptyAction, EmptyCallback, IgnoreBoolean)
}
