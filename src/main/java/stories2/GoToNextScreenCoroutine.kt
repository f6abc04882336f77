/*
 * Moves the story index forward by one and logs the move; at the last story it instead logs that
 * all were seen and emits a no-op effect.
 */
package stories2

import app.core.flow.invokeAsFlow
import kotlinx.coroutines.flow.collect
import pl.ixdavia.android.lokalnie.stories.presentation.StoriesViewModel
import stories.StoryAction
import stories2.state.StoriesEffect
import stories2.state.StoriesState

suspend fun StoriesViewModel.goToNextScreenCoroutine(
    state: StoriesState
) {
    // With three items lastIndex is 2, so index 2 counts as last; an empty list gives -1, so index
    // 0 does too.
    val isLastItem = state.index >= state.items.lastIndex
    if (isLastItem) {
        eventLogger.invokeAsFlow(StoryAction.TrackAllStoriesSeen(storyTag)).collect()
        setEffect { StoriesEffect.NoOp }
        return
    }

    eventLogger.invokeAsFlow(StoryAction.TrackGoToNextStory(storyTag))
        .collect()
    // The new index is derived from the passed state.
    setState { copy(index = state.index + 1) }
}
