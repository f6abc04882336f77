/*
 * Reports whether stories exist for a tag by running a StoriesQuery through StoriesApi's Apollo
 * client.
 */
package app.data.repository

import app.graphql2.StoriesQuery
import app.main.usecase.StoriesRepository
import app.network.requireData

class StoriesRepositoryImpl(
    val api: StoriesApi
) : StoriesRepository {

    override suspend fun areStoriesAvailable(storyTag: String, unreadOnly: Boolean): Boolean {
        val request = StoriesQuery(storyTag, unreadOnly)
        val response = api.apolloClient.query(request).execute()
        // Any non-empty stories list counts as available, and an empty list gives false.
        return response.requireData().stories.isNotEmpty()
    }
}
