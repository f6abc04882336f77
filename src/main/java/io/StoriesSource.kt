/*
 * Fetches the stories for a tag and maps each GraphQL story to a StoryItem, keeping their order.
 * execute chooses the work from the sealed request type. toStoryItem picks the first story form
 * that is present, and toCta copies a call to action's title and url.
 */
package io

import app.core.error.AppError
import app.core.flow.asResultFlow
import app.core.result.Result
import app.data.repository.StoriesApi
import app.graphql.adapters3.CallToAction
import app.graphql2.StoriesQuery
import app.network.requireData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import stories.StoriesData
import stories.StoriesData.StoryItem
import stories2.source.StoriesSourceRequest

/**
 * The stories the backend has for a tag (StoriesQuery), as StoriesData: one Result per fetch. A story
 * of a kind this app does not know becomes UnsupportedStory.
 */
class StoriesSource(private val api: StoriesApi) {

    /**
     * Only the Fetch request is handled. Each collection of the returned flow runs the query
     * again.
     */
    fun execute(request: StoriesSourceRequest): Flow<Result<AppError, StoriesData>> = when (request) {
        is StoriesSourceRequest.Fetch -> flow {
            val data = api.apolloClient.query(StoriesQuery(request.storyTag, request.unreadOnly)).execute().requireData()
            emit(StoriesData(data.stories.map { it.toStoryItem() }))
        }.asResultFlow()
    }

    /**
     * The forms are tried in a fixed order: full-screen image, then text with image, then text. If
     * a response carried more than one form, the earlier one wins. With none present, the story
     * becomes UnsupportedStory.
     */
    private fun StoriesQuery.Story.toStoryItem(): StoryItem {
        // A missing ctaLink or a missing cta gives a null Cta instead of failing.
        fullScreenImageStory?.let { return StoryItem.FullScreenImage(it.id, it.ctaLink?.cta?.toCta(), it.imageUrl) }
        textImageStory?.let { return StoryItem.TextAndImage(it.id, it.ctaLink?.cta?.toCta(), it.text, it.imageUrl) }
        textStory?.let { return StoryItem.Text(it.id, it.ctaLink?.cta?.toCta(), it.text) }
        return StoryItem.UnsupportedStory()
    }

    private fun CallToAction.toCta() = StoriesData.Cta(title, url)
}
