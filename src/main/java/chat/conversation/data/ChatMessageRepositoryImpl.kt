/*
 * Backs chat message operations with the GraphQL client held by chatMessageDao: it offers two
 * subscription streams (read receipts and incoming messages), two sends (text and photo) through
 * queryMessages, a read mutation and a paged message query. Both subscriptions are built once per
 * call and shared through shareSubscription with the DAO's network tracker, its config and a
 * ReadChangesFlow made from the session's active state. On each collect, the downstream collector
 * is wrapped in a per-type collector that maps Apollo responses and turns failures into Left
 * values. Sends unwrap the response and pass it with the caller's messageId to the mapper, and the
 * query maps typed nodes and error variants into a ChatConversationState.
 */
package chat.conversation.data

import apollo3.unwrap
import app.chat.model.ChatConversationMessages
import app.chat.model.ChatConversationReadMessage
import app.chat.model.ChatConversationState
import app.chat.model.ChatError
import app.chat.model.ChatMessage
import app.chat.model.CreateMessageResult
import app.chat.model.PageInfo
import app.core.error.AppError
import app.graphql2.ChatConversationParticipantReadMessageSubscription
import app.graphql2.ChatMessagesChangesSubscription
import app.graphql2.ChatMessagesQuery
import app.graphql2.MarkChatMessageAsReadMutation
import app.schema.ChatMessageInputPhotoContent
import app.schema.ChatMessageInputTextContent
import app.core.result.Result as Either
import chat.conversation.domain.ChatMessageRepository
import chat.data.ChatMessageDao
import chat.data.ReadChangesFlow
import chat.mapper.ChatMessageMapper
import com.apollographql.apollo3.api.Optional
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import messaging.shareSubscription

/**
 * Implementation of [ChatMessageRepository] handling chat message operations
 *
 * @property chatMessageDao Chat message data access
 * @property messageMapper Messages data mapper
 */
class ChatMessageRepositoryImpl internal constructor(
    internal val chatMessageDao: ChatMessageDao,
    internal val messageMapper: ChatMessageMapper,
) : ChatMessageRepository {

    /**
     * Observe read receipts of a conversation
     *
     * @return Flow of read messages or errors.
     */
    override fun getChatConversationReadMessageChanges(
        conversationId: String,
    ): Flow<Either<AppError, ChatConversationReadMessage>> {
        // The subscription and its shared flow are set up when this method is called, not when the
        // returned Flow is collected.
        val readMessageSubscription = ChatConversationParticipantReadMessageSubscription(conversationId = conversationId)
        val getSessionCall = chatMessageDao.apolloClient.subscription(readMessageSubscription)

        val readChangesFlow = ReadChangesFlow(chatMessageDao.sessionManager.sessionActive)

        // The same readChanges instance backs every collection of the returned Flow; config and
        // the trailing 0 are passed through unchanged.
        val readChanges = getSessionCall.shareSubscription(
            chatMessageDao.networkStatusTracker,
            readChangesFlow,
            chatMessageDao.config,
            0,
        )

        return object : Flow<Either<AppError, ChatConversationReadMessage>> {
            override suspend fun collect(collector: FlowCollector<Either<AppError, ChatConversationReadMessage>>) {
                // Each collection gets a fresh ReadMessageChangesCollector wrapping that
                // collector, so the mapping runs separately for each collector.
                readChanges.collect(ReadMessageChangesCollector(collector, this@ChatMessageRepositoryImpl))
            }
        }
    }

    /**
     * New messages of a conversation as they arrive, while the user is signed in and online;
     * mapping failures reach the collector as Left values.
     */
    override fun getSession(conversationId: String): Flow<Either<AppError, ChatMessage>> {
        // This follows the same build-then-share sequence as the read receipt stream, using a new
        // ReadChangesFlow over the same sessionActive value.
        val messagesChanges = chatMessageDao.apolloClient
            .subscription(ChatMessagesChangesSubscription(conversationId = conversationId))
            .shareSubscription(
                chatMessageDao.networkStatusTracker,
                ReadChangesFlow(chatMessageDao.sessionManager.sessionActive),
                chatMessageDao.config,
                0,
            )

        return object : Flow<Either<AppError, ChatMessage>> {
            override suspend fun collect(collector: FlowCollector<Either<AppError, ChatMessage>>) {
                messagesChanges.collect(ChatMessagesChangesCollector(collector, this@ChatMessageRepositoryImpl))
            }
        }
    }

    /**
     * Send a photo message
     */
    override suspend fun requestSession(conversationId: String, messageId: String, attachmentId: String): CreateMessageResult {
        // A photo send passes null as the text content and the attachment id as photoId;
        // requestRecord is the mirror case.
        val result = chatMessageDao.queryMessages(
            conversationId,
            messageId,
            null,
            ChatMessageInputPhotoContent(photoId = attachmentId),
        )
        // The same messageId goes into both the request and the result mapping.
        val mutationData = result.unwrap()
        return messageMapper.toCreateChatResult(mutationData, messageId)
    }

    /**
     * Mark a message as read
     */
    override suspend fun saveRecord(messageId: String) {
        // The response from execute is not inspected, so this returns Unit whatever the server
        // answers.
        chatMessageDao.apolloClient.mutation(
            MarkChatMessageAsReadMutation(
                messageId = messageId,
            ),
        ).execute()
    }

    /**
     * Get a page of conversation messages
     *
     * @return Messages with paging data, or the chat error.
     */
    override suspend fun findRecord(conversationId: String, pageInfo: PageInfo?): ChatConversationState {
        // With no pageInfo, before is sent as a present null rather than omitted; with a pageInfo
        // whose nextPageCursor is "X", before is "X".
        val query = ChatMessagesQuery(
            conversationId = conversationId,
            before = Optional.Present(pageInfo?.nextPageCursor),
        )

        val getMessagesCall = chatMessageDao.apolloClient.query(query)

        val queryResult = getMessagesCall.execute()

        val data = queryResult.unwrap()

        // Branches are tried in order: the message list first, then the three error variants. Any
        // other shape throws IllegalStateException to the caller.
        return when {
            data.chatMessages?.onChatMessages != null -> {
                val res = data.chatMessages?.onChatMessages!!
                val messages =
                    buildList {
                        // A missing list or edges gives an empty message list. A null node, or one
                        // matching no known type, is skipped by return@forEach, and the loop
                        // continues with the next edge.
                        res.list?.edges?.forEach { e ->
                            val node = e?.node
                            val message: ChatMessage =
                                when {
                                    node?.onTextChatMessage != null -> messageMapper.toReadOnlyMessage(node.onTextChatMessage!!.textChatMessage)

                                    node?.onPhotoChatMessage != null -> messageMapper.toAttachmentMessage(node.onPhotoChatMessage!!.photoChatMessage)

                                    node?.onSystemChatMessage != null -> messageMapper.toOfferMessage(node.onSystemChatMessage!!.systemChatMessage)

                                    node?.onMarketingChatMessage != null -> messageMapper.toTextMessage(node.onMarketingChatMessage!!.marketingChatMessage)

                                    else -> return@forEach
                                }

                            message.let { add(it) }
                        }
                    }
                // hasNextPage is true whenever this page had at least one edge, including skipped
                // ones. For example, 3 edges give true and 0 or a missing list give false.
                val hasNextPage = res.list?.edges?.isNotEmpty() ?: false

                // A request counts as a next-page request whenever the caller passed any PageInfo,
                // even one with a null cursor.
                val isNextPageRequest = pageInfo != null

                // The creation time of the last message is the cursor of the next page
                val lastNode = res.list?.edges?.lastOrNull()?.node
                // The cursor comes from the last edge even if that node was left out of messages.
                // Photo is the fallback branch, so a last node of unknown type yields null. A null
                // lastNode also yields null, and sentAt is turned into the cursor string with
                // toString.
                val nextCursor =
                    when {
                        lastNode == null -> null
                        lastNode.onTextChatMessage != null -> lastNode.onTextChatMessage?.textChatMessage?.sentAt
                        lastNode.onSystemChatMessage != null -> lastNode.onSystemChatMessage?.systemChatMessage?.sentAt
                        lastNode.onMarketingChatMessage != null -> lastNode.onMarketingChatMessage?.marketingChatMessage?.sentAt
                        else -> lastNode.onPhotoChatMessage?.photoChatMessage?.sentAt
                    }?.toString()

                ChatConversationState.Messages(
                    ChatConversationMessages(messages, PageInfo(hasNextPage, isNextPageRequest, nextCursor)),
                )
            }

            // Each error variant carries the server's chatError message into the matching
            // ChatError type.
            data.chatMessages?.onChatBlockedError != null -> ChatConversationState.Error(
                ChatError.ChatBlockedError(data.chatMessages?.onChatBlockedError!!.chatError.message),
            )

            data.chatMessages?.onChatConversationNotFoundError != null -> ChatConversationState.Error(
                ChatError.ChatConversationNotFoundError(data.chatMessages?.onChatConversationNotFoundError!!.chatError.message),
            )

            data.chatMessages?.onChatConversationForbiddenError != null -> ChatConversationState.Error(
                ChatError.ChatConversationForbiddenError(data.chatMessages?.onChatConversationForbiddenError!!.chatError.message),
            )

            else -> throw IllegalStateException("Unknown chat message result")
        }
    }

    /**
     * Send a text message
     */
    override suspend fun requestRecord(conversationId: String, messageId: String, text: String): CreateMessageResult {
        // A text send passes null as the photo content and wraps text as the body.
        val result = chatMessageDao.queryMessages(
            conversationId,
            messageId,
            ChatMessageInputTextContent(body = text),
            null,
        )
        return messageMapper.toCreateChatResult(result.unwrap(), messageId)
    }
}
