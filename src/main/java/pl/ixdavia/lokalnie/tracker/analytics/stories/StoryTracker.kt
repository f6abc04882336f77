/*
 * Declares analytics callbacks for stories: opening, moving next or back, quitting, seeing all,
 * and call-to-action clicks with their deeplink.
 */
package pl.ixdavia.lokalnie.tracker.analytics.stories

interface StoryTracker {
    fun onStoryOpened(storyTag: String, storyId: String)
    fun onNextStory(storyTag: String)
    fun onPreviousStory(storyTag: String)
    fun onQuit(storyTag: String)
    fun onAllSeen(storyTag: String)
    fun onCtaClick(storyTag: String, storyId: String, deeplink: String)
}
