/*
 * Moves the story index back by one and logs the move; at the first story it instead logs quitting
 * and emits a no-op effect.
 */
package stories2

import app.core.flow.invokeAsFlow
import kotlinx.coroutines.flow.collect
import pl.ixdavia.android.lokalnie.stories.presentation.StoriesViewModel
import stories.StoryAction
import stories2.state.StoriesEffect
import stories2.state.StoriesState

suspend fun StoriesViewModel.goToPreviousScreenCoroutine(
    state: StoriesState
) {
    val isFirstItem = state.index == 0
    if (isFirstItem) {
        eventLogger.invokeAsFlow(StoryAction.TrackQuitStories(storyTag)).collect()
        setEffect { StoriesEffect.NoOp }
        return
    }
    eventLogger.invokeAsFlow(StoryAction.TrackGoToPreviousStory(storyTag))
        .collect()

    // The new index is derived from the passed state.
    setState { copy(index = state.index - 1) }
}
