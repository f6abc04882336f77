/*
 * Maps each value from the read-receipt subscription to a ChatConversationReadMessage. It builds
 * the value directly from the unwrapped response rather than through the mapper, and any exception
 * during unwrap or conversion is turned into a Left by toAppError.
 */
package chat.conversation.data

import apollo3.unwrap
import app.chat.model.ChatConversationReadMessage
import app.core.error.AppError
import app.core.error.toAppError
import app.graphql2.ChatConversationParticipantReadMessageSubscription
import app.core.result.Result as Either
import com.apollographql.apollo3.api.ApolloResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps read message subscription results to [ChatConversationReadMessage]s;
 * a failure while mapping is emitted as an [AppError].
 */
class ReadMessageChangesCollector(
    private val upstream: FlowCollector<Either<AppError, ChatConversationReadMessage>>,
    private val repository: ChatMessageRepositoryImpl,
) : FlowCollector<Either<AppError, ApolloResponse<ChatConversationParticipantReadMessageSubscription.ChatConversationParticipantReadMessageData>>> {
    override suspend fun emit(
        value: Either<AppError, ApolloResponse<ChatConversationParticipantReadMessageSubscription.ChatConversationParticipantReadMessageData>>,
    ) {
        val result =
            runCatching {
                value
                    .map { response ->
                        val data = response.unwrap()
                        // messageId is converted with toString and readAt with toInstant. If
                        // either call throws, getOrElse catches it, so a malformed timestamp
                        // reaches the collector as a Left.
                        ChatConversationReadMessage(
                            messageId = data.chatConversationParticipantReadMessage.messageId.toString(),
                            readAt =
                                data.chatConversationParticipantReadMessage.readAt
                                    .toInstant(),
                        )
                    }
            }.getOrElse { t ->
                Either.Left(t.toAppError())
            }

        // The emit is outside runCatching, so exceptions from the downstream collector propagate
        // rather than being wrapped.
        upstream.emit(result)
    }
}
