/*
 * Lays out a full-width row of LinearIndicator bars spaced by Dimens.indicatorSpacing: StoryPanel
 * builds the row and renderStoryItems fills it with equally weighted bars.
 */
package app.story

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import dimens.StoryDimens as Dimens

@Composable
fun RowScope.renderStoryItems(
    storyId: Int,
    count: Int,
    enabled: Boolean,
    onEveryStoryChange: () -> Unit
) {
    // One bar per position below count, so index 3 gives bars 0, 1 and 2, and an index of 0 or
    // less leaves the row empty.
    for (i in 0 until count) {
        // Every bar gets the same callback and animate flag, and weight 1f with fill true splits
        // the row width evenly.
        LinearIndicator(
            modifier = Modifier.weight(1f, true),
            currentStep = i,
            totalSteps = storyId,
            onAnimationEnd = onEveryStoryChange,
            animate = enabled,
        )
    }
}

@Composable
fun StoryPanel(
    storyId: Int,
    index: Int,
    enabled: Boolean = false,
    onEveryStoryChange: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(Dimens.indicatorSpacing),
        content = {
            renderStoryItems(storyId, index, enabled, onEveryStoryChange)
        }
    )
}
