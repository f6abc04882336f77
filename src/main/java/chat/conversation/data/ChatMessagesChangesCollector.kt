/*
 * Maps each value from the shared message subscription to a domain message. The response is
 * unwrapped and passed to the repository's messageMapper, and any exception thrown along the way
 * is turned into a Left by toAppError.
 */
package chat.conversation.data

import apollo3.unwrap
import app.chat.model.ChatMessage
import app.core.error.AppError
import app.core.error.toAppError
import app.graphql2.ChatMessagesChangesSubscription
import app.core.result.Result as Either
import com.apollographql.apollo3.api.ApolloResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps chat message subscription results to [ChatMessage]s;
 * a failure while mapping is emitted as an [AppError].
 */
class ChatMessagesChangesCollector(
    private val upstream: FlowCollector<Either<AppError, ChatMessage>>,
    private val repository: ChatMessageRepositoryImpl,
) : FlowCollector<Either<AppError, ApolloResponse<ChatMessagesChangesSubscription.Data>>> {
    override suspend fun emit(
        value: Either<AppError, ApolloResponse<ChatMessagesChangesSubscription.Data>>,
    ) {
        // Only the unwrap and mapping run inside runCatching, so a failure there becomes a value
        // for the collector.
        val result =
            runCatching {
                value
                    .map { response ->
                        val data = response.unwrap()
                        repository.messageMapper.toDomainMessage(data)
                    }
            }.getOrElse { t ->
                Either.Left(t.toAppError())
            }

        // The emit sits outside runCatching, so exceptions thrown by the downstream collector
        // propagate instead of becoming Left values.
        upstream.emit(result)
    }
}
