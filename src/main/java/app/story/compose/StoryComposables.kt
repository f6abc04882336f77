/*
 * Draws a full-width row of story progress indicators spaced by a fixed dimension, one per story,
 * each told its own index and the current story index.
 */
package app.story.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import onboarding.indicator.LinearIndicator
import dimens.StoryDimens

@Composable
fun renderStories(
    rowScope: RowScope,
    storyIndex: Int,
    storyCount: Int,
    shouldAutoSwipe: Boolean,
    onEveryStoryChange: () -> Unit
) {
    // Each indicator gets weight 1, so they split the row evenly; with 4 stories, each takes a
    // quarter of the width left after spacing. Every indicator receives the same end callback.
    repeat(storyCount) { index ->
        LinearIndicator(
            modifier = rowScope.run { Modifier.weight(1f, true) },
            index = index,
            currentIndex = storyIndex,
            // Without auto swipe the indicator stops filling and does not move on by itself.
            instant = !shouldAutoSwipe,
            onAnimationEnd = onEveryStoryChange
        )
    }
}

@Composable
fun storyHost(storyIndex: Int, storyCount: Int, shouldAutoSwipe: Boolean = false, onEveryStoryChange: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(StoryDimens.indicatorSpacing)
    ) {
        renderStories(
            rowScope = this@Row,
            storyIndex = storyIndex,
            storyCount = storyCount,
            shouldAutoSwipe = shouldAutoSwipe,
            onEveryStoryChange = onEveryStoryChange
        )
    }
}
