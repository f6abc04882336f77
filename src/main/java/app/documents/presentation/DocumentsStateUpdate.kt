/*
 * Top-level extension functions that each build a lambda from their receiver: reducers that return
 * an updated copy of the documents or offer-actions view state, and callbacks that forward UI or
 * socket events to a view model, handler or channel. Calling one of these functions does no work.
 * The work happens only when the returned lambda runs, so a caller can create the lambda once and
 * pass it on as a listener or reducer. The reducers use data-class copy, so every field they don't
 * name keeps its value.
 */
package app.documents.presentation

import androidx.compose.ui.geometry.Offset
import androidx.lifecycle.viewModelScope
import app.chat.model.ChatConversationDetails
import app.chat.offeractions.ChatConversationOfferActionsViewState
import app.documents.DocumentsViewState
import app.pages.DocumentAttachmentItem
import app.ui.draw.OffsetHandler
import advertisement.AdvertisementPromotionItem
import syvoza.SyvoZaViewModel
import syvoza.NoPromotionSelectedCoroutine
import syvoza.UpdatePromotionCoroutine
import filters.choice.SwitchLambda
import org.phoenixframework.Channel
import org.phoenixframework.Message
import pl.ixdavia.android.lokalnie.filters.presentation.choice.ChoiceFragment

@Suppress("FunctionNaming")
/**
 * Marks the safety document matching [documentAttachmentItem] as in progress.
 */
fun DocumentsViewModel.DocumentsStateUpdate(
    documentAttachmentItem: DocumentAttachmentItem,
): DocumentsViewState.() -> DocumentsViewState =
    {
        copy(safetyDocumentsItems =
            safetyDocumentsItems.map { item ->
                if (item.id == documentAttachmentItem.id) {
                    // Items are matched by id, so every entry with that id is flagged, and all
                    // other entries keep their current progress.
                    item.withProgress(true)
                } else {
                    item
                }
            },
        )
    }

/**
 * The Compose Offset is passed on as its packed Long, which holds both coordinates in one value.
 */
fun OffsetHandler.OnOffset(): (Offset) -> Unit = { offset -> this.onOffset(offset.packedValue) }

fun ChoiceFragment.OnChoiceSelected(): (String) -> Unit =
    { value ->
        val choiceViewModel = viewModel
        choiceViewModel.launchSetState(choiceViewModel.viewModelScope, SwitchLambda(value))
    }

/**
 * The incoming message is ignored. The rejoin timer is reset before the state becomes CLOSED, and
 * the state-change callbacks are removed before the channel is dropped from the socket.
 */
fun Channel.CloseChannel(): (Message) -> Unit =
    {
        rejoinTimer.reset()
        socket.logItems("Channel: close $topic ${joinPush.ref}")
        state = Channel.State.CLOSED
        socket.off(stateChangeRefs)
        socket.remove(this)
    }

fun ChatConversationOfferActionsViewState.RunActionsView(conversationDetails: ChatConversationDetails?): (ChatConversationOfferActionsViewState) -> ChatConversationOfferActionsViewState {
    // The new state is built from the lambda's argument, not from the receiver. If
    // conversationDetails, its subject or its offerActions is null, subjectId or
    // conversationActions becomes null.
    return { currentState: ChatConversationOfferActionsViewState ->
        currentState.copy(
            subjectId = conversationDetails?.subject?.id,
            conversationActions =
                conversationDetails?.offerActions?.let {
                    // Every action starts with its progress flag set to false.
                    ChatConversationOfferActionsViewState.ConversationActions(
                        title = it.title,
                        body = it.body,
                        actions =
                            it.actions.map { action ->
                                ChatConversationOfferActionsViewState.ConversationActionWithProgress(
                                    action,
                                    false,
                                )
                            },
                    )
                },
        )
    }
}

/**
 * A Promotion dispatches an update that carries its promotionId, while the no-promotion item
 * dispatches a separate coroutine with no id.
 */
fun SyvoZaViewModel.HandlePromotionPick(): (AdvertisementPromotionItem) -> Unit =
    { performance ->
        when (performance) {
            is AdvertisementPromotionItem.Promotion ->
                dispatch(viewModelScope, UpdatePromotionCoroutine(this, performance.promotionId))
            is AdvertisementPromotionItem.NoPromotionItem -> {
                dispatch(viewModelScope, NoPromotionSelectedCoroutine(this))
            }
        }
    }
