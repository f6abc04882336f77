/*
 * Turns story-viewer actions into screen events and hands each one to the injected sink. Every
 * handler builds one event with AnalyticsEvent.createScreen and calls track once. The event takes
 * its category string from the nested Category enum and a parameter map. The map always has
 * "story_tag", adds "story_id" when opening a story or clicking a CTA, and adds "deeplink" only
 * for a CTA click. The class keeps no state, so callbacks may arrive in any order.
 */
package pl.ixdavia.lokalnie.tracker.analytics.stories

import tracking.AnalyticsSink
import pl.ixdavia.lokalnie.tracker.models.AnalyticsEvent

/**
 * The parameter keys, mainly "story_tag", are repeated as literals in each handler.
 */
@Suppress("Detekt.StringLiteralDuplication")
class StoriesTrackerImpl(private val eventSink: AnalyticsSink) : StoryTracker {

  override fun onStoryOpened(storyTag: String, storyId: String) {
    val event = AnalyticsEvent.createScreen(
      category = Category.STORIES_STORY_OPENED.value,
      customParameters = mapOf(
        "story_tag" to storyTag,
        "story_id" to storyId
      )
    )
    eventSink.track(event)
  }

  override fun onNextStory(storyTag: String) {
    val event = AnalyticsEvent.createScreen(
      category = Category.STORIES_GO_TO_NEXT_STORY.value,
      customParameters = mapOf("story_tag" to storyTag)
    )
    eventSink.track(event)
  }

  override fun onPreviousStory(storyTag: String) {
    val event = AnalyticsEvent.createScreen(
      category = Category.STORIES_GO_TO_PREVIOUS_STORY.value,
      customParameters = mapOf("story_tag" to storyTag)
    )
    eventSink.track(event)
  }

  override fun onQuit(storyTag: String) {
    val event = AnalyticsEvent.createScreen(
      category = Category.STORIES_QUIT.value,
      customParameters = mapOf("story_tag" to storyTag)
    )
    eventSink.track(event)
  }

  override fun onAllSeen(storyTag: String) {
    val event = AnalyticsEvent.createScreen(
      category = Category.STORIES_ALL_SEEN.value,
      customParameters = mapOf("story_tag" to storyTag)
    )
    eventSink.track(event)
  }

  /**
   * This handler sends the most parameters: tag, story id and the CTA deeplink.
   */
  override fun onCtaClick(storyTag: String, storyId: String, deeplink: String) {
    val event = AnalyticsEvent.createScreen(
      category = Category.STORIES_CTA_CLICK.value,
      customParameters = mapOf(
        "story_tag" to storyTag,
        "story_id" to storyId,
        "deeplink" to deeplink
      )
    )
    eventSink.track(event)
  }

  /**
   * Events carry value, not the constant name. Renaming a constant leaves the tracked data
   * unchanged, but editing a value string changes the category that is sent.
   */
  enum class Category(val value: String) {
    STORIES_STORY_OPENED("stories_story_opened"),
    STORIES_GO_TO_NEXT_STORY("stories_go_to_next_story"),
    STORIES_GO_TO_PREVIOUS_STORY("stories_go_to_previous_story"),
    STORIES_QUIT("stories_quit"),
    STORIES_ALL_SEEN("stories_all_seen"),
    STORIES_CTA_CLICK("stories_cta_click"),
  }
}
