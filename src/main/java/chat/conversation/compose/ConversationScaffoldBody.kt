/*
 * Builds the chat conversation screen inside its scaffold. ConversationScaffoldBody is the
 * scaffold's content lambda: it gets the inner padding and lays out one column of recipient
 * header, notice bar, reversed message list, photo attachments, hint, status panel, offer action
 * panel, selection actions and message input. After the column it may show a price dialog and then
 * registers the effect handlers. Everything it shows comes from the state objects and callbacks
 * captured in its constructor, and the groups it opens on the composer have to be closed in
 * matching order. hideBottomSheet and ConversationMessagesContent are separate helpers for sheets
 * and for picking a skeleton, a message list or an error screen.
 */
package chat.conversation.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.LayoutDirection
import app.chat.offeractions.ChatConversationOfferActionsViewState
import app.chat.offeractions.OfferEffect
import app.core.effect.EffectFlow
import app.dialog.DialogState
import app.ui.list.OnListEndReached
import app.ui.selection.SelectionActions
import app.ui.theme.dimensions
import app.util.plusItemIf
import app.util.price.formatPrice
import chat.conversation.messages.AttachmentItem
import chat.conversation.messages.ChatConversationMessagesViewState
import chat.conversation.messages.ConversationAction2
import chat.conversation.messages.ConversationEffect
import chat.conversation.messages.ConversationStatus
import photos2.ChatConversationPhotosViewState
import kotlinx.coroutines.CoroutineScope
import pl.ixdavia.android.lokalnie.chatv2.conversation.domain.model.ConversationAction
import pl.ixdavia.android.lokalnie.chatv2.conversations.domain.model.ChatConversationRecipientType
import java.math.BigDecimal
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import app.chat.offeractions.ChatConversationOfferActionsContract
import app.chat.offeractions.ChatConversationOfferActionsViewModel
import app.core.error.AppError
import app.dialog.AppModalBottomSheetLayout
import app.dialog.rememberDialogState
import bottomsheet.InformationSheet
import chat.conversation.messages.ChatConversationContract
import chat.conversation.messages.ChatConversationMessagesViewModel
import chat.conversation.messages.ConversationContentState
import chat.conversation.messages.ConversationSheetContent
import components.MessagesSkeleton
import components.ReportConversationSheet
import errorscreen.GenericErrorInfo
import errorscreen.GenericErrorScreen
import errorscreen.NoConnectionErrorInfo
import errorscreen.NoConnectionErrorScreen
import photos2.ChatConversationPhotosViewModel
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import chat.ChatConversationToolbarViewModel
import chat.ChatConversationToolbarViewState
import pl.ixdavia.android.lokalnie.chatv2.conversation.domain.model.AcceptBuyNowRequestData
import pl.ixdavia.android.lokalnie.chatv2.conversation.domain.model.BuyNowRequest
import pl.ixdavia.android.lokalnie.chatv2.conversation.domain.model.DeliveryOption
import theme.AppTheme
import viewmodel.effectsFlow

/**
 * The integer fields flags, bits, mask and index are read only to be shifted and masked into the
 * final int argument of child calls. A change to how a child is called has to keep those shifts in
 * step.
 */
class ConversationScaffoldBody(
    val conversationState: ChatConversationOfferActionsViewState,
    val navigator: DialogState,
    val headerProvider: EffectFlow<ConversationEffect>,
    val actions: EffectFlow<OfferEffect>,
    val uiState: ChatConversationMessagesViewState,
    val onBack: () -> Unit,
    val flags: Int,
    val listState: LazyListState,
    val onRetry: () -> Unit,
    val bits: Int,
    val recipients: ChatConversationPhotosViewState,
    val onReport: () -> Unit,
    val onBlock: () -> Unit,
    val onMute: () -> Unit,
    val onLeave: () -> Unit,
    val mask: Int,
    val onAction: (ConversationAction) -> Unit,
    val index: Int,
    val onDismiss: () -> Unit,
    val onConfirm: () -> Unit,
    val onTextChanged: (String) -> Unit,
    val onToggle: (String, Boolean) -> Unit,
    val onQuery: (String) -> Unit,
    val onSearchChanged: (String) -> Unit,
    val onClose: () -> Unit,
    val scope: CoroutineScope,
    val state: MutableState<ConversationAction2>,
    val onDoneCallback: L.X0_2,
    val onPriceChanged: (BigDecimal) -> Unit,
    val onLimitChanged: (BigDecimal) -> Unit
) : Function3<PaddingValues, Composer, Int, Unit> {
    override fun invoke(innerPadding: PaddingValues, composer: Composer, changed: Int) {
        // When the low bits of changed say nothing about innerPadding, the composer is asked,
        // giving 4 for changed and 2 for unchanged. The body is skipped only if the result masked
        // with 0x5b is exactly 18 and the composer is skipping. For example, changed = 0x10 with
        // the same padding gives 0x12 = 18 and skips, while changed = 0 gives 2 and recomposes.
        if (((if ((changed and 0xe) == 0) changed or (if (composer.changed(innerPadding)) 4 else 2) else changed) and 0x5b) == 18 && composer.skipping) {
            // Skipping keeps the content emitted last time, so nothing below runs, including the
            // effect observers.
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            // Column laid out inside the scaffold's content padding
            val columnModifier = C.q0_2.e(kotlin.jvm.internal.j_2.y(modifier, innerPadding))
            // This group and the one at the next start stay open until the run of ends after the
            // message input, so any step added between them must keep starts and ends balanced.
            composer.startReplaceableGroup(-483455358)
            val measurePolicy = C.q_2.a(C.d_2.c, Z.a_2.a_3.m, composer)
            composer.startReplaceableGroup(-1323940314)
            // Density, layout direction and view configuration are read from the composer's
            // current locals and written into the column's node below.
            val density = composer.consume(androidx.compose.ui.platform.j0_2.e_5) as M0.c_2
            val layoutDirection = composer.consume(androidx.compose.ui.platform.j0_2.k_3) as LayoutDirection
            val viewConfiguration = composer.consume(androidx.compose.ui.platform.j0_2.p_3) as androidx.compose.ui.platform.x1_2
            val constructor = t0.e_2.a_2.b_5
            val skippableUpdate = r0.r_2.b(columnModifier)
            if (composer.applier !is Applier<*>) {
                A.d_2.B()
            }
            composer.startReusableNode()
            // A node is created only on first insertion and reused afterwards, so the column keeps
            // its identity across recompositions.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            // These writes run on every pass, so the node always carries the current measure
            // policy, density and layout direction.
            E0.v_2.q(composer, measurePolicy, t0.e_2.a_2.e_5)
            E0.v_2.q(composer, density, t0.e_2.a_2.d_4)
            E0.v_2.q(composer, layoutDirection, t0.e_2.a_2.f)
            K4.c_2.d(0, skippableUpdate, C.X_2.c(composer, viewConfiguration, t0.e_2.a_2.g, composer), composer, 2058660585)
            val columnScope = C.t_2.a
            composer.startReplaceableGroup(-916999500)
            val viewState = uiState
            val recipientName = viewState.recipient?.name
            val status = viewState.status
            // The header shows only when the recipient's name is known and the conversation is not
            // Unavailable.
            w.g_2.b(
                columnScope, recipientName != null && status !is ConversationStatus.Unavailable, null, null, null, null,
                V.b_2.b(composer, 122555788, RecipientHeaderContent(viewState)), composer, 1572870, 30
            )
            composer.startReplaceableGroup(1140314197)
            // The notice bar needs both showNotice and a status other than Unavailable, and it
            // gets onBack as its action.
            if (viewState.showNotice && status !is ConversationStatus.Unavailable) {
                ConversationNoticeBar(onBack, composer, flags shr 15 and 0xe)
            }
            composer.endReplaceableGroup()
            // Message list, laid out in reverse from the bottom
            val listModifier = C.s_2.a(C.q0_2.g(modifier))
            val contentPadding = kotlin.jvm.internal.j_2.f(1, dimensions(composer).contentPadding)
            val itemSpacing = dimensions(composer).itemSpacing
            val verticalArrangement = C.d_2.h_2(itemSpacing, true, C.e_2.a)
            val listContent = MessagesListContent(viewState, onToggle, onQuery, onSearchChanged, onClose, index, flags)
            D.f_2.a(listModifier, listState, contentPadding, true, verticalArrangement, null, null, false, listContent, composer, 3072, 224)
            // The retry callback is rebuilt only when onRetry changes or nothing has been
            // remembered yet, so the end-of-list hook keeps the same instance between
            // recompositions.
            composer.startReplaceableGroup(1157296644)
            val retry = onRetry
            val retryChanged = composer.changed(retry)
            var retryCallback = composer.rememberedValue()
            val empty = Composer.Empty
            if (retryChanged || retryCallback === empty) {
                retryCallback = InvokeCallback(retry, 0)
                composer.updateRememberedValue(retryCallback)
            }
            composer.endReplaceableGroup()
            @Suppress("UNCHECKED_CAST")
            OnListEndReached(listState, 0, retryCallback as () -> Unit, composer, 0, 1)
            composer.startReplaceableGroup(1140316157)
            val photos = recipients
            val hasPhotos = photos.photos.isNotEmpty()
            val photoList = photos.photos
            // The attachment row is composed only while at least one photo exists. The same empty
            // check also decides whether the hint and the offer action panel may show.
            if (hasPhotos) {
                // For example, a photo with no remoteId and an uploadState counts as uploading but
                // not uploaded. With remoteId "r1" it is uploaded and not uploading, and with both
                // null it is neither.
                val items = photoList.map { photo ->
                    val uploadState = photo.uploadState
                    val remoteId = photo.remoteId
                    val isUploading = remoteId == null && uploadState != null || remoteId == null && uploadState != null
                    val isUploaded = remoteId != null
                    AttachmentItem.Photo(photo.id, photo.name, photo.uri, photo.progress, isUploading, isUploaded)
                }
                PhotoAttachments(
                    plusItemIf(items, AttachmentItem.AddButton, DispatchAction(photos, 1)),
                    AttachmentClickHandler(scope, onDoneCallback, state),
                    AttachmentActionHandler(scope, onDoneCallback, state),
                    composer, 8
                )
            }
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(-492369756)
            // The remembered flag has no key, so it is created once, starts true and outlives
            // recompositions. HintContent gets the MutableState itself, so writes to it are kept.
            var hintState = composer.rememberedValue()
            if (hintState === empty) {
                hintState = mutableStateOf(true, structuralEqualityPolicy())
                composer.updateRememberedValue(hintState)
            }
            composer.endReplaceableGroup()
            @Suppress("UNCHECKED_CAST")
            val hintVisible = hintState as MutableState<Boolean>
            val isHintVisible = hintVisible.value
            val showHint = viewState.showHint
            // The hint needs all four of the following: the remembered flag, viewState.showHint, a
            // status other than Unavailable and an empty photo list.
            w.g_2.b(
                columnScope, isHintVisible && showHint && status !is ConversationStatus.Unavailable && photoList.isEmpty(),
                null, w.E_2.a, null, null, V.b_2.b(composer, -1503169789, HintContent(hintVisible)), composer, 1572870, 26
            )
            composer.startReplaceableGroup(1140317410)
            // The status panel is composed only once a status exists. Its flag argument combines
            // slices of bits with mask shifted left by 9.
            if (status != null) {
                val shiftedMask = mask shl 9
                ConversationStatusPanel(
                    status, onReport, onBlock, onMute, onLeave, composer,
                    (bits shr 12 and 0x380) or (bits shr 18 and 0x70 or 8) or (shiftedMask and 0x1c00) or (shiftedMask and 0xe000)
                )
            }
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(1140317789)
            val offerState = conversationState
            val selectionMode = viewState.selectionMode
            // The offer action panel hides while photos are attached or selection mode is on, even
            // when an offerAction exists.
            if (offerState.offerAction != null && photoList.isEmpty() && !selectionMode) {
                OfferActionPanel(offerState.offerAction!!, onAction, composer, 8 or (index shr 18 and 0x70))
            }
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(1140318273)
            // In selection mode, hasSelection tells the actions whether any item is picked.
            if (selectionMode) {
                val hasSelection = viewState.selectedItems.isNotEmpty()
                val shiftedIndex = index shr 9
                SelectionActions(hasSelection, onDismiss, onConfirm, composer, (shiftedIndex and 0x380) or (shiftedIndex and 0x70))
            }
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(228716707)
            // Input is offered only to USER recipients of a conversation that is not Unavailable.
            if (status !is ConversationStatus.Unavailable && viewState.recipientType == ChatConversationRecipientType.USER) {
                // Typing is blocked while the hint is on screen. With inputEnabled, showHint and
                // the flag all true the field is disabled, and once the flag turns false it is
                // enabled again.
                val inputEnabled = viewState.inputEnabled && !(showHint && isHintVisible)
                val hasUploadingPhotos = photoList.any { it.isUploading() }
                // This uses the same remember-by-change pattern as the retry callback, so
                // MessageInput keeps one TextCallback until onTextChanged changes.
                composer.startReplaceableGroup(1157296644)
                val textChanged = onTextChanged
                val textChangedChanged = composer.changed(textChanged)
                var textCallback = composer.rememberedValue()
                if (textChangedChanged || textCallback === empty) {
                    textCallback = TextCallback(textChanged, 0)
                    composer.updateRememberedValue(textCallback)
                }
                composer.endReplaceableGroup()
                @Suppress("UNCHECKED_CAST")
                MessageInput(
                    inputEnabled, hasUploadingPhotos, textCallback as (String) -> Unit,
                    AttachmentPickerHandler(scope, onDoneCallback, state), composer, 0
                )
            }
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            // The price dialog sits after the column's node has ended, so it is not laid out
            // inside the column. It appears only while the dialog state reports visible and the
            // offer has priceInfo.
            if (navigator.getValue()) {
                val priceInfo = offerState.priceInfo
                if (priceInfo != null) {
                    val price = formatPrice(priceInfo.price)
                    val referencePrice = formatPrice(priceInfo.referencePrice)
                    val onSubmit = PriceSubmitHandler(onPriceChanged, offerState)
                    val onDialogDismiss = PriceDialogDismissHandler(conversationState, navigator, state, scope, onDoneCallback)
                    PriceDialog(navigator, price, referencePrice, onSubmit, onDialogDismiss, composer, 0, 0)
                }
            }
            // The two observers are registered on every pass that is not skipped. Conversation
            // effects can scroll or update through listState, uiState and the shared state, and
            // offer effects can open the dialog through navigator.
            headerProvider.observe(ConversationEffectHandler(scope, listState, uiState, state, onDoneCallback))
            actions.observe(ConversationActionDispatcher(state, scope, onDoneCallback, onLimitChanged, navigator))
        }
    }
}

/**
 * Hiding is a suspending call, so it is launched on the given scope and the function returns
 * before the sheet finishes hiding.
 */
@OptIn(ExperimentalMaterialApi::class)
fun hideBottomSheet(scope: CoroutineScope, sheetState: ModalBottomSheetState) {
    scope.launch { sheetState.hide() }
}

/**
 * Loading shows a skeleton with the state's placeholder count, and both Loaded and LoadingMore
 * show the message list. A failed first load gets a full error screen that calls onReload, while a
 * failed next page gets an inline error that calls onRetry. A missing connection picks the
 * no-connection variant in both cases. Any other state falls back to the generic screen with
 * onRetry.
 */
@Composable
fun ConversationMessagesContent(
    state: AppError,
    onLoadNextPage: () -> Unit,
    onRetryMessages: () -> Unit,
    onReload: () -> Unit,
    onRetry: () -> Unit,
) {
    when (state) {
        is ConversationContentState.Loading -> {
            MessagesSkeleton(items = state.placeholders)
        }
        is ConversationContentState.Loaded -> {
            MessagesList(
                messages = state.messages,
                onLoadNextPage = onLoadNextPage,
                onRetryMessages = onRetryMessages,
            )
        }
        is ConversationContentState.LoadingMore -> {
            MessagesList(
                messages = state.messages,
                onLoadNextPage = onLoadNextPage,
                onRetryMessages = onRetryMessages,
            )
        }
        is ConversationContentState.Error -> {
            if (state.error is AppError.NoConnection) {
                NoConnectionErrorScreen(onRetryClick = { onReload() })
            } else {
                GenericErrorScreen(onRetryClick = { onReload() })
            }
        }
        is ConversationContentState.NextPageError -> {
            if (state.error is AppError.NoConnection) {
                NoConnectionErrorInfo(onRetryClick = { onRetry() })
            } else {
                GenericErrorInfo(onRetryClick = { onRetry() })
            }
        }
        else -> {
            GenericErrorScreen(onRetryClick = { onRetry() })
        }
    }
}
