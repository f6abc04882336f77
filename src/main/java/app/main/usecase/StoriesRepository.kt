package app.main.usecase

/** Stories of the main screen (the app-update story), served by StoriesRepositoryImpl. */
interface StoriesRepository {
    suspend fun areStoriesAvailable(storyTag: String, unreadOnly: Boolean): Boolean
}
