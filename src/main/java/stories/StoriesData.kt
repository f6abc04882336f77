/*
 * A list of stories; each StoryItem subtype shares an id and optional Cta, and its type decides
 * whether it carries text, an image URL or both.
 */
package stories

data class StoriesData(
  val stories: List<StoryItem>
) {
  sealed class StoryItem {
    abstract val id: String
    abstract val cta: Cta?

    data class FullScreenImage(
      override val id: String,
      override val cta: Cta?,
      val imageUrl: String
    ) : StoryItem()

    data class Text(
      override val id: String,
      override val cta: Cta?,
      val text: String
    ) : StoryItem()

    data class TextAndImage(
      override val id: String,
      override val cta: Cta?,
      val text: String,
      val imageUrl: String
    ) : StoryItem()

    /**
     * Defaults allow building it with no arguments: id "noop", no Cta.
     */
    data class UnsupportedStory(
      override val id: String = "noop",
      override val cta: Cta? = null
    ) : StoryItem()
  }

  data class Cta(val title: String, val deeplink: String)
}
