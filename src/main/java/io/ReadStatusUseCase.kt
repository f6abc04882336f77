/*
 * Sends the mark-as-read mutation for a story and turns the backend's answer into a two-value
 * status. The flow is cold, so each collection sends the mutation again.
 */
package io

import app.core.error.AppError
import app.core.flow.asResultFlow
import app.core.result.Result
import app.data.repository.StoriesApi
import app.graphql2.MarkStoryAsReadMutation
import app.network.requireData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import pl.ixdavia.android.lokalnie.data.networking.model.type.MarkStoryAsReadResult
import pl.ixdavia.android.lokalnie.stories.domain.model.MarkStoryAsReadStatus

/**
 * Marks a story as read for the signed-in user (MarkStoryAsReadMutation); the flow emits the outcome once.
 */
class ReadStatusUseCase(private val api: StoriesApi) {

    /**
     * An exception from execute or requireData ends the inner flow before emit. It then reaches
     * asResultFlow, which wraps the result type.
     */
    fun markAsRead(storyId: String): Flow<Result<AppError, MarkStoryAsReadStatus>> = flow {
        val result = api.apolloClient.mutation(MarkStoryAsReadMutation(storyId)).execute().requireData().markStoryAsRead
        // Any answer other than SUCCESS becomes ERROR, including values this app does not know.
        emit(if (result == MarkStoryAsReadResult.SUCCESS) MarkStoryAsReadStatus.SUCCESS else MarkStoryAsReadStatus.ERROR)
    }.asResultFlow()
}
