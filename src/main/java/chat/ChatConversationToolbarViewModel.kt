/*
 * Keeps the chat toolbar's state in step with the open conversation. An id can arrive directly,
 * from a URL, or through a refresh, and each path ends in one loader that fetches the conversation
 * details and writes them into the state. A user recipient produces a username, offer title, URL
 * and price, while the other recipient type produces no details. Offer and back-arrow clicks
 * become one-off toolbar actions rather than state changes.
 */
package chat

import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.core.flow.executeAsEitherWithParams
import app.url.UrlSegmentParser
import chat.ChatConversationToolbarViewState.ToolbarDetails
import chat.ChatConversationToolbarViewState.ToolbarDetails.NoDetails
import chat.ChatConversationToolbarViewState.ToolbarDetails.UserChatConversation
import chat.conversation.usecase.GetChatConversationDetailsUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import pl.ixdavia.android.lokalnie.chatv2.conversations.domain.model.ChatConversationRecipientType
import brironor.ReduxViewModel

class ChatConversationToolbarViewModel(
    private val repository: GetChatConversationDetailsUseCase,
    private val linkParser: UrlSegmentParser
) : ReduxViewModel<ChatConversationToolbarViewState, ToolbarAction>(ChatConversationToolbarViewState()) {

    /**
     * Holds the fetch from the latest load, so a newer load can cancel it before an older result
     * overwrites the state.
     */
    private var detailsJob: Job? = null

    private suspend fun getChatConversationDetails(conversationId: String) {
        with(viewModelScope) {
            detailsJob?.cancel()
            detailsJob = launch {
                val chatConversationDetails = repository.executeAsEitherWithParams(
                    GetChatConversationDetailsUseCase.ConversationLocator.ConversationIdLocator(conversationId)
                ).getOrNull()

                setState {
                    val details = chatConversationDetails
                    // A failed fetch arrives here as null from getOrNull, so only the id is
                    // written and any earlier details stay.
                    when {
                        details != null -> {
                            val toolbarDetails: ToolbarDetails = when (details.recipient.type) {
                                ChatConversationRecipientType.USER -> with(details) {
                                    UserChatConversation(
                                        username = recipient.name,
                                        offerTitle = subject.title.toString(),
                                        offerUrl = subject.url,
                                        priceCents = subject.priceCents
                                    )
                                }
                                // This recipient type has no user or offer to show, so the toolbar
                                // gets NoDetails.
                                ChatConversationRecipientType.ALLEGRO_LOKALNIE -> NoDetails
                            }
                            copy(conversationId = conversationId, details = toolbarDetails)
                        }
                        else -> copy(conversationId = conversationId)
                    }
                }
            }
        }
    }

    fun onConversationIdLoad(conversationId: String) {
        viewModelScope.launch {
            getChatConversationDetails(conversationId)
        }
    }

    fun onConversationUrlLoad(conversationUrl: String) = launchWithState {
        // The conversation id is the path segment that follows "wiadomosci"
        val segments = Uri.parse(conversationUrl).pathSegments
        // For example, the path /wiadomosci/abc123 gives the id abc123. A URL without that
        // segment, or with it as the last segment, gives null.
        val conversationId = segments.indexOf("wiadomosci")
            .takeIf { it != -1 }
            ?.let { segments.getOrNull(it + 1) }

        // Nothing happens when no id was found or the id matches the current one, so reopening the
        // same conversation neither resets nor refetches.
        if (it.conversationId == conversationId || conversationId == null) {
            return@launchWithState
        }

        // The state is replaced rather than copied, so the previous conversation's details are
        // cleared before the new fetch starts.
        setState { ChatConversationToolbarViewState(conversationId = conversationId) }
        getChatConversationDetails(conversationId)
    }

    fun onOfferUrlClick() = launchWithState {
        val details = it.details
        // Navigation is emitted only for user details that carry an offer URL; otherwise the click
        // is ignored.
        if (details is UserChatConversation && details.offerUrl != null) {
            setEffect {
                ToolbarAction.NavigateByUrl(details.offerUrl)
            }
        }
    }

    /** The screen's back arrow: the conversation closes. */
    fun onNavigationIconClick() = launchSetEffect { ToolbarAction.Close }

    /**
     * Reloads with the stored id and does nothing before any id has been set.
     */
    fun refreshConversationDetails() = launchWithState {
        it.conversationId?.let { conversationId ->
            getChatConversationDetails(conversationId)
        }
    }
}
