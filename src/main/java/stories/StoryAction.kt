/*
 * Story analytics events: each subtype stores a story tag, plus a story id and deeplink where
 * needed, and track forwards them to the matching StoryTracker callback, so a caller can report
 * any action with one call without branching on its type.
 */
package stories

import pl.ixdavia.lokalnie.tracker.analytics.stories.StoryTracker

sealed class StoryAction {
  /**
   * Internal, so only code in the same module can trigger tracking; the fields stay private but
   * still take part in data class equality.
   */
  internal abstract fun track(tracker: StoryTracker)

  data class TrackStoryOpened(
    private val storyTag: String,
    private val storyId: String
  ) : StoryAction() {
    override fun track(tracker: StoryTracker) {
      tracker.onStoryOpened(storyTag, storyId)
    }
  }

  data class TrackGoToNextStory(private val storyTag: String) : StoryAction() {
    override fun track(tracker: StoryTracker) {
      tracker.onNextStory(storyTag)
    }
  }

  data class TrackGoToPreviousStory(private val storyTag: String) : StoryAction() {
    override fun track(tracker: StoryTracker) {
      tracker.onPreviousStory(storyTag)
    }
  }

  data class TrackQuitStories(private val storyTag: String) : StoryAction() {
    override fun track(tracker: StoryTracker) {
      tracker.onQuit(storyTag)
    }
  }

  data class TrackAllStoriesSeen(private val storyTag: String) : StoryAction() {
    override fun track(tracker: StoryTracker) {
      tracker.onAllSeen(storyTag)
    }
  }

  data class TrackCtaClick(
    private val storyTag: String,
    private val storyId: String,
    private val deeplink: String
  ) : StoryAction() {
    override fun track(tracker: StoryTracker) {
      tracker.onCtaClick(storyTag, storyId, deeplink)
    }
  }
}
