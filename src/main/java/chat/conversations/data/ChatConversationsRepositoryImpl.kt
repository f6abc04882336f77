/*
 * Turns GraphQL responses from two Apollo-backed sources into chat domain models: a paged
 * conversation list, the details of one conversation, and a live stream of changed list items. The
 * list query sends a fixed page size and a caller-supplied cursor, then branches on the success or
 * failure variant of the response. The details query maps the generated enums onto domain enums,
 * and values it does not recognise fall back to defaults. The change stream wraps the source
 * subscription flow and maps each response only when it is collected, so mapping errors reach
 * collectors as Left values instead of exceptions.
 */
package chat.conversations.data

import app.chat.mapping.ChatConversationDetailsMapper
import app.chat.mapping.ConversationMapper
import app.chat.model.Banner
import app.chat.model.ChatConversationDetails
import app.chat.model.ChatConversationDetailsSubject
import app.chat.model.ConversationActions
import app.core.error.AppError
import app.core.error.toAppError
import apollo3.unwrap
import app.graphql2.ChatConversationListItemsChangesSubscription
import app.graphql2.ChatConversationQuery
import app.graphql2.ChatConversationsQuery
import app.core.result.Result as Either
import chat.conversations.data2.ApolloClientHolder
import chat.conversations.data2.ConversationsDataSource
import chat.conversations.domain.ChatConversationsRepository
import chat.conversations.model.ChatConversationListItem
import chat.conversations.model.ChatConversationRecipient
import chat.conversations.model.ChatConversations
import chat.conversations.model.ChatConversationsResult
import chat.conversations.model.PageInfo
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Optional
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pl.ixdavia.android.lokalnie.chatv2.conversation.domain.model.ConversationAction
import pl.ixdavia.android.lokalnie.chatv2.conversation.domain.model.CtaButton
import pl.ixdavia.android.lokalnie.chatv2.conversations.domain.model.ChatConversationRecipientType
import pl.ixdavia.android.lokalnie.data.networking.model.type.ChatConversationActionButtonType
import pl.ixdavia.android.lokalnie.data.networking.model.type.ChatConversationActionType
import pl.ixdavia.android.lokalnie.data.networking.model.type.ChatConversationRecipientType as ChatConversationRecipientTypeDto
import price.fromCents

/**
 * The list query and the change stream both use chatConversationsDao, while the details query uses
 * chatConversationDetailsDao; both mappers are shared by the methods below.
 */
class ChatConversationsRepositoryImpl(
    private val chatConversationsDao: ConversationsDataSource,
    private val chatConversationDetailsDao: ApolloClientHolder,
    private val conversationsMapper: ConversationMapper,
    private val detailsMapper: ChatConversationDetailsMapper,
) : ChatConversationsRepository {

    /**
     * Built once with the class, but the flow is cold: each collect re-collects the source flow
     * and maps through this instance's conversationsMapper.
     */
    override val conversationsFlow: MappedConversationsFlow =
        MappedConversationsFlow(source = chatConversationsDao.conversationsFlow)

    /**
     * Sends at most CONVERSATIONS_COUNT items after the given cursor; a null cursor is still
     * wrapped in Optional.Present, so it is sent as an explicit null instead of being omitted.
     */
    override suspend fun getChatConversations(after: String?): ChatConversationsResult {
        val result = chatConversationsDao.apolloClient
            .query(ChatConversationsQuery(first = Optional.Present(CONVERSATIONS_COUNT), after = Optional.Present(after)))
            .execute()
            .unwrap()

        val typedChatConversations = result.chatConversations
        return when {
            // Failure is checked first, so if both variants are present the result is Failure.
            typedChatConversations?.onChatConversationsFailure != null -> {
                ChatConversationsResult.Failure(readBlockade = typedChatConversations!!.onChatConversationsFailure!!.readBlockade)
            }

            typedChatConversations?.onChatConversationsSuccess != null -> {
                // A missing edge list gives no items, and null edges, nodes or conversations are
                // dropped, so 20 edges with 2 null nodes yield 18 items. A missing pageInfo makes
                // both page flags false.
                val result = typedChatConversations!!.onChatConversationsSuccess!!.list
                ChatConversationsResult.Success(
                    chatConversations = ChatConversations(
                        items = result?.edges.orEmpty().mapNotNull { edge ->
                            edge?.node?.chatConversation?.run { conversationsMapper.toConversation(this) }
                        },
                        totalItemsCount = result?.totalCount,
                        pageInfo = PageInfo(
                            nextPageCursor = result?.pageInfo?.endCursor,
                            hasNextPage = result?.pageInfo?.hasNextPage ?: false,
                            hasPreviousPage = result?.pageInfo?.hasPreviousPage ?: false,
                        ),
                    ),
                )
            }

            else -> ChatConversationsResult.Failure(readBlockade = false)
        }
    }

    /**
     * Throws IllegalArgumentException when the response has no chatConversation, and errors raised
     * while executing or unwrapping the query also reach the caller.
     */
    override suspend fun getChatConversationDetails(conversationId: String): ChatConversationDetails {
        val result = requireNotNull(
            chatConversationDetailsDao.apolloClient
                .query(ChatConversationQuery(conversationId = conversationId))
                .execute()
                .unwrap().chatConversation
        ) { "chatConversationData returned for $conversationId is null" }

        return ChatConversationDetails(
            conversationId = result.id.toString(),
            recipient = ChatConversationRecipient(
                name = result.recipient.chatConversationRecipient.name,
                type = when (result.recipient.chatConversationRecipient.type) {
                    // Each of these when expressions lists every generated constant, so a new
                    // schema value fails compilation until it is mapped here.
                    ChatConversationRecipientTypeDto.ALLEGRO_LOKALNIE -> ChatConversationRecipientType.ALLEGRO_LOKALNIE
                    ChatConversationRecipientTypeDto.USER -> ChatConversationRecipientType.USER
                    // UNKNOWN__ is the generated case for values the client did not know at build
                    // time; such recipients are shown as USER.
                    ChatConversationRecipientTypeDto.UNKNOWN__ -> ChatConversationRecipientType.USER
                },
            ),
            subject = ChatConversationDetailsSubject(
                id = result.subject.id.toString(),
                title = result.subject.title,
                url = result.subject.url,
                priceCents = result.subject.priceCents?.fromCents(),
                alert = result.subject.alert?.message?.run(::Banner),
                isSeller = result.subject.isCurrentUserSeller,
            ),
            securityAlertVisible = result.securityAlertVisible,
            writeAllowed = result.writeAllowed,
            conversationOpeningLimitReached = result.conversationOpeningLimitReached,
            conversationActions = result.callToAction?.run {
                // Stays null when the response has no callToAction, so the details then carry no
                // actions.
                ConversationActions(
                    title = title,
                    body = body,
                    actions = actions.map {
                        ConversationAction(
                            type = when(it.type) {
                                ChatConversationActionType.ACCEPT_BUY_NOW_REQUEST -> ConversationAction.ConversationActionType.ACCEPT_BUY_NOW_REQUEST
                                ChatConversationActionType.ESTABLISH_DELIVERY_AGREEMENT -> ConversationAction.ConversationActionType.ESTABLISH_DELIVERY_AGREEMENT
                                // Rejecting a buy-now request and upgrading an offer both map to
                                // UNKNOWN, the same as unrecognised action types.
                                ChatConversationActionType.REJECT_BUY_NOW_REQUEST -> ConversationAction.ConversationActionType.UNKNOWN
                                ChatConversationActionType.UPGRADE_OFFER -> ConversationAction.ConversationActionType.UNKNOWN
                                ChatConversationActionType.PRICE_NEGOTIATION_CHANGE_PRICE -> ConversationAction.ConversationActionType.PRICE_NEGOTIATION_CHANGE_PRICE
                                ChatConversationActionType.PRICE_NEGOTIATION_PROPOSE_PRICE -> ConversationAction.ConversationActionType.PRICE_NEGOTIATION_PROPOSE_PRICE
                                ChatConversationActionType.UNKNOWN__ -> ConversationAction.ConversationActionType.UNKNOWN
                            },
                            ctaButton = CtaButton(
                                text = it.label,
                                url = it.url,
                                type = when(it.buttonType) {
                                    ChatConversationActionButtonType.PRIMARY -> CtaButton.Type.PRIMARY
                                    ChatConversationActionButtonType.SECONDARY -> CtaButton.Type.SECONDARY
                                    ChatConversationActionButtonType.TERTIARY -> CtaButton.Type.TERTIARY
                                    // An unrecognised button type is styled as PRIMARY.
                                    ChatConversationActionButtonType.UNKNOWN__ -> CtaButton.Type.PRIMARY
                                },
                            ),
                            url = it.url,
                        )
                    }
                )
            }
        )
    }

    // Maps each subscription response to a conversation list item; mapping errors become Left values.
    inner class MappedConversationsFlow(
        private val source: Flow<Either<AppError, ApolloResponse<ChatConversationListItemsChangesSubscription.ChatConversationListItemsChangesData>>>,
    ) : Flow<Either<AppError, ChatConversationListItem>> {
        /**
         * Each collection wraps the downstream collector in a new MappedFlowCollector, so no state
         * is shared between collectors.
         */
        override suspend fun collect(collector: FlowCollector<Either<AppError, ChatConversationListItem>>) {
            source.collect(MappedFlowCollector(collector))
        }

        inner class MappedFlowCollector(
            private val collector: FlowCollector<Either<AppError, ChatConversationListItem>>,
        ) : FlowCollector<Either<AppError, ApolloResponse<ChatConversationListItemsChangesSubscription.ChatConversationListItemsChangesData>>> {
            override suspend fun emit(value: Either<AppError, ApolloResponse<ChatConversationListItemsChangesSubscription.ChatConversationListItemsChangesData>>) {
                collector.emit(
                    try {
                        // A Left is passed on as the same instance; a Right is unwrapped and
                        // mapped into one list item.
                        when (value) {
                            is Either.Left -> value
                            is Either.Right -> Either.Right(
                                conversationsMapper.toConversation(
                                    value.value.unwrap().chatConversationListItemsChanges.chatConversation
                                )
                            )
                        }
                    } catch (throwable: Throwable) {
                        // Only failures while unwrapping or mapping are caught here. Exceptions
                        // thrown by the downstream collector's emit happen outside this try and
                        // still propagate to whoever collects the flow.
                        Either.Left(throwable.toAppError())
                    }
                )
            }
        }
    }

    companion object {
        /**
         * Page size passed as the first argument of the list query.
         */
        const val CONVERSATIONS_COUNT = 20
    }
}
