package stories2.source

/** What the stories source is asked for: the stories tagged storyTag, only the unread ones if unreadOnly. */
sealed class StoriesSourceRequest {
    data class Fetch(val storyTag: String, val unreadOnly: Boolean) : StoriesSourceRequest()
}
