/*
 * Full-size story container that turns taps on it into the pause, next and back callbacks. It
 * draws the caller's content inside; that content defaults to nothing.
 */
package stories3

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput

@Composable
internal fun StoryPager(
    onBackClick: () -> Unit,
    onNextClick: () -> Unit,
    pauseStories: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit = EmptyContent
) {

    BoxWithConstraints(
        modifier = modifier.fillMaxSize().pointerInput(Unit) {
            // TapGestureLambda gets its arguments in this order: pause (Boolean passed through),
            // next, back, then a no-op fourth callback.
            TapGestureLambda({ pauseStories(it) }, { onNextClick() }, { onBackClick() }, NoopCallback)
        },
        content = { content() }
    )
}
