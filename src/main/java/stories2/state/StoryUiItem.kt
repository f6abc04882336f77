package stories2.state

/**
 * One story as the screen shows it (GetStoriesCoroutine maps stories.StoriesData.StoryItem to it).
 */
sealed class StoryUiItem {
    abstract val id: String
    abstract val cta: Cta?

    data class FullScreenImage(override val id: String, override val cta: Cta?, val imageUrl: String) : StoryUiItem()

    data class TextAndImage(override val id: String, override val cta: Cta?, val text: String, val imageUrl: String) : StoryUiItem()

    data class TextItem(override val id: String, override val cta: Cta?, val text: String) : StoryUiItem()

    data class Cta(val text: String, val deeplink: String)
}
