package chat.data

import app.graphql2.CreateChatMessageMutation
import app.schema.ChatMessageInputContent
import app.schema.ChatMessageInputPhotoContent
import app.schema.ChatMessageInputTextContent
import app.schema.CreateChatMessageInput
import app.session.SessionRepository
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import kotlinx.coroutines.flow.SharingStarted
import network2.NetworkStatusTracker

class ChatMessageDao(
    internal val apolloClient: ApolloClient,
    internal val networkStatusTracker: NetworkStatusTracker,
    internal val sessionManager: SessionRepository,
    internal val config: SharingStarted
) {

    /**
     * Despite the name, this sends a CreateChatMessage mutation. Text and photo content are both
     * always wrapped in Optional.Present, so neither is omitted: the one not sent goes as null,
     * along with the conversation and message ids.
     */
    suspend fun queryMessages(
        conversationId: String,
        id: String,
        textContent: ChatMessageInputTextContent?,
        photoContent: ChatMessageInputPhotoContent?
    ) = apolloClient
        .mutation(CreateChatMessageMutation(
            CreateChatMessageInput(
                content = ChatMessageInputContent(
                    photoContent = Optional.Present(photoContent),
                    textContent = Optional.Present(textContent)
                ),
                conversationId = conversationId,
                id = id
            )
        ))
        .execute()
}
