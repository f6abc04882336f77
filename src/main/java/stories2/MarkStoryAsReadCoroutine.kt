/*
 * Logs a story-opened action for storyTag and the story id, then marks the story as read. Marking
 * starts only after the logging flow completes.
 */
package stories2

import app.core.flow.SuspendUseCase
import kotlinx.coroutines.flow.collect
import pl.ixdavia.android.lokalnie.stories.presentation.StoriesViewModel
import stories.StoryAction

internal suspend fun StoriesViewModel.markStoryAsRead(storyId: String) {
    SuspendUseCase.asFlow(eventLogger, StoryAction.TrackStoryOpened(storyTag, storyId)).collect()
    readStatusUseCase.markAsRead(storyId).collect()
}
