/*
 * Builds the chat conversation screen from four view models. ConversationScreen turns their state
 * flows into Compose state, keeps the two effect flows stable and passes everything down as values
 * and callbacks. ConversationScaffold owns the modal sheet's content and visibility,
 * ConversationBodyContent lays out the thread and collects effects, and ConversationSheets draws
 * whichever sheet the content names. Whatever opens a sheet writes the content first and then
 * calls show(). Once the sheet settles hidden, the content is set back to null, so nothing stays
 * composed in it.
 */
package chat.conversation.compose

import app.chat.offeractions.ChatConversationOfferActionsViewState
import app.chat.offeractions.OfferEffect
import chat.conversation.messages.ChatConversationMessagesViewState
import chat.conversation.messages.ConversationAction2
import chat.conversation.messages.ConversationEffect
import chat.conversation.messages.ConversationError
import photos2.ChatConversationPhotosViewState
import kotlinx.coroutines.CoroutineScope
import pl.ixdavia.android.lokalnie.chatv2.conversation.domain.model.ConversationAction
import java.math.BigDecimal
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import app.chat.offeractions.ChatConversationOfferActionsViewModel
import app.dialog.AppModalBottomSheetLayout
import app.dialog.rememberDialogState
import chat.conversation.messages.ChatConversationMessagesViewModel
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
import theme.AppTheme
import app.ui.text.PriceFormatter
import androidx.compose.foundation.clickable
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import app.chat.offeractions.conversationActionSubmit
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.chat.model.DeliveryOption
import app.chat.model.OfferActionRequest
import app.chat.model.OfferActionsData
import app.dialog.DialogState
import dimens.button
import dimens.textButton
import report.ui.ReportScreen
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.foundation.layout.Box
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.ui.Alignment
import pl.ixdavia.android.lokalnie.R


/**
 * Entry point of the screen. Each view model method is passed as a reference, so the scaffold
 * never holds a view model. onBackClick and onOfferClick are the exceptions: each combines two
 * calls and leaves report mode before the toolbar action runs.
 */
@Composable
fun ConversationScreen(
    messagesViewModel: ChatConversationMessagesViewModel,
    photosViewModel: ChatConversationPhotosViewModel,
    offerActionsViewModel: ChatConversationOfferActionsViewModel,
    toolbarViewModel: ChatConversationToolbarViewModel,
    pickFromCamera: () -> Unit,
    pickFromGallery: () -> Unit,
) {
    // collectAsState with no initial value reads the StateFlow's current value, so the first frame
    // already shows real state, and each new value recomposes whatever reads it.
    val toolbarState by toolbarViewModel.state.collectAsState()

    val messagesState by messagesViewModel.state.collectAsState()
    val photosState by photosViewModel.state.collectAsState()
    val offerActionsState by offerActionsViewModel.state.collectAsState()

    // Effect flows are passed down uncollected, so one-off events are not turned into state here.
    // Remembered: a new flow on each recomposition restarted the collecting LaunchedEffects, and the
    // replayed last effect was handled again on every restart.
    val messageEffects = remember(messagesViewModel) { messagesViewModel.effectsFlow() }
    // The key is the view model itself: the same instance keeps its flow across recompositions,
    // and a new instance gets a fresh one.
    val effects = remember(offerActionsViewModel) { offerActionsViewModel.effectsFlow() }

    AppTheme {
        ConversationScaffold(
            messagesState = messagesState,
            photosState = photosState,
            offerActionsState = offerActionsState,
            toolbarState = toolbarState,
            messageEffects = messageEffects,
            effects = effects,
            onNavigationIconClick = toolbarViewModel::onNavigationIconClick,
            // No homepage route exists in the app (navigateToHomepage exists nowhere): the way out is leaving the chat.
            onHomepageClick = toolbarViewModel::onNavigationIconClick,
            onOfferUrlClick = toolbarViewModel::onOfferUrlClick,
            onLoadNextPage = messagesViewModel::onLoadNextPage,
            pickFromGallery = pickFromGallery,
            pickFromCamera = pickFromCamera,
            onPhotoRemovedByUser = photosViewModel::onPhotoRemovedByUser,
            onPhotoRetry = photosViewModel::retryPhotoSending,
            onRetryMessages = messagesViewModel::retrySendMessages,
            onAboutSecurity = messagesViewModel::showAboutSecurityModal,
            onProposePrice = offerActionsViewModel::proposeOfferPrice,
            onConfirmPriceUpdate = offerActionsViewModel::confirmPriceUpdate,
            onUpdatePrice = offerActionsViewModel::updateOfferPrice,
            onSubmitDelivery = offerActionsViewModel::submitConditionsOfDelivery,
            onAcceptBuyNow = offerActionsViewModel::acceptBuyNowRequest,
            onRejectBuyNow = offerActionsViewModel::rejectBuyNowRequest,
            onLordeLin = messagesViewModel::onLordeLin,
            onMessageReportChanged = messagesViewModel::onCheckedMessageForReportingChanges,
            onReportSelected = messagesViewModel::reportSelectedMessages,
            onDismissInReportState = messagesViewModel::dismissInReportState,
            onSendMessage = messagesViewModel::sendMessage,
            onConversationAction = offerActionsViewModel::conversationActionSubmit,
            onOpenUrl = messagesViewModel::onOpenUrl,
            onOpenPhoto = photosViewModel::onOpenPhoto,
            onBackClick = {
                messagesViewModel.dismissInReportState()
                toolbarViewModel.onNavigationIconClick()
            },
            onOfferClick = {
                messagesViewModel.dismissInReportState()
                toolbarViewModel.onOfferUrlClick()
            },
        )
    }
}

/**
 * Owns the modal sheet. sheetContent says what the sheet shows: the body writes it through
 * pickPhotos and onShowSheet, ConversationSheets reads it, and the hidden-state effect below
 * clears it.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ConversationScaffold(
    messagesState: ChatConversationMessagesViewState,
    photosState: ChatConversationPhotosViewState,
    offerActionsState: ChatConversationOfferActionsViewState,
    toolbarState: ChatConversationToolbarViewState,
    messageEffects: Flow<ConversationEffect>,
    effects: Flow<OfferEffect>,
    onNavigationIconClick: () -> Unit,
    onHomepageClick: () -> Unit,
    onOfferUrlClick: () -> Unit,
    onLoadNextPage: () -> Unit,
    pickFromGallery: () -> Unit,
    pickFromCamera: () -> Unit,
    onPhotoRemovedByUser: (String) -> Unit,
    onPhotoRetry: (String) -> Unit,
    onRetryMessages: () -> Unit,
    onAboutSecurity: () -> Unit,
    onProposePrice: (BigDecimal) -> Unit,
    onConfirmPriceUpdate: (BigDecimal) -> Unit,
    onUpdatePrice: (BigDecimal) -> Unit,
    onSubmitDelivery: (DeliveryOption, BigDecimal) -> Unit,
    onAcceptBuyNow: (OfferActionsData) -> Unit,
    onRejectBuyNow: (OfferActionRequest) -> Unit,
    onLordeLin: () -> Unit,
    onMessageReportChanged: (String, Boolean) -> Unit,
    onReportSelected: () -> Unit,
    onDismissInReportState: () -> Unit,
    onSendMessage: (String) -> Unit,
    onConversationAction: (ConversationAction) -> Unit,
    onOpenUrl: (String) -> Unit,
    onOpenPhoto: (String) -> Unit,
    onBackClick: () -> Unit,
    onOfferClick: () -> Unit,
) {
    // Content shown in the modal bottom sheet, seeded from the offer actions state
    val sheetContent = remember { mutableStateOf<ConversationAction2?>(offerActionsState.bottomSheetType) }
    // The sheet starts hidden, and skipHalfExpanded makes show() open it straight to fully
    // expanded.
    val bottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true,
    )
    // Shared with the body, where it drives the price confirmation dialog.
    val dialogState = rememberDialogState()
    // Held here, above the body, so the list, the paging check and the scroll effects in
    // ConversationBodyContent all share one scroll position.
    val listState = rememberLazyListState()
    // show() and hide() suspend while they animate, so they are launched in this composition-bound
    // scope; leaving the screen cancels any animation still running.
    val scope = rememberCoroutineScope()
    // Keyed on the settled sheet value, so it runs on each change. When the sheet ends up hidden,
    // by onDismiss or any other way, the content goes to null, and ConversationSheets draws
    // nothing until new content is written.
    LaunchedEffect(bottomSheetState.currentValue) {
        if (bottomSheetState.currentValue == ModalBottomSheetValue.Hidden) {
            sheetContent.value = null
        }
    }
    // onDismiss only starts hiding. The effect above clears the content once the sheet is hidden,
    // so the old sheet stays drawn while it slides out. Opening works the other way round:
    // onShowSheet writes the content before it launches show(), so the sheet opens on the new
    // content.
    AppModalBottomSheetLayout(
        sheetState = bottomSheetState,
        sheetContent = {
            ConversationSheets(
                sheetContent = sheetContent.value,
                pickFromGallery = pickFromGallery,
                pickFromCamera = pickFromCamera,
                onPhotoRemovedByUser = onPhotoRemovedByUser,
                onPhotoRetry = onPhotoRetry,
                onProposePrice = onProposePrice,
                onConfirmPriceUpdate = onConfirmPriceUpdate,
                onSubmitDelivery = onSubmitDelivery,
                onAcceptBuyNow = onAcceptBuyNow,
                onRejectBuyNow = onRejectBuyNow,
                onLordeLin = onLordeLin,
                onOpenUrl = onOpenUrl,
                onDismiss = { hideBottomSheet(scope, bottomSheetState) },
            )
        },
        content = {
            ConversationBodyContent(
                messagesState = messagesState,
                photosState = photosState,
                offerActionsState = offerActionsState,
                toolbarState = toolbarState,
                messageEffects = messageEffects,
                effects = effects,
                dialogState = dialogState,
                listState = listState,
                onNavigationIconClick = onNavigationIconClick,
                onHomepageClick = onHomepageClick,
                onOfferUrlClick = onOfferUrlClick,
                onLoadNextPageClick = onLoadNextPage,
                onRetryMessages = onRetryMessages,
                onAboutSecurity = onAboutSecurity,
                onUpdatePrice = onUpdatePrice,
                onConfirmPriceUpdate = onConfirmPriceUpdate,
                onLordeLin = onLordeLin,
                onMessageReportChanged = onMessageReportChanged,
                onReportSelected = onReportSelected,
                onDismissInReportState = onDismissInReportState,
                onSendMessage = onSendMessage,
                onConversationAction = onConversationAction,
                onBackClick = onBackClick,
                onOfferClick = onOfferClick,
                openUrl = onOpenUrl,
                openPhoto = onOpenPhoto,
                // The image button asks where the photo comes from (gallery or camera) in the sheet.
                pickPhotos = {
                    sheetContent.value = ConversationAction2.PhotoSource
                    scope.launch { bottomSheetState.show() }
                },
                onShowSheet = { content ->
                    sheetContent.value = content
                    scope.launch { bottomSheetState.show() }
                },
            )
        },
    )

}

/**
 * The conversation under the sheet: the messages (newest at the bottom, the next page loaded when
 * the list's end comes into view), the offer actions, the report bar while messages are being
 * picked for a report, and the input. Offer and message effects that open a sheet hand its content
 * to onShowSheet.
 */
@Composable
fun ConversationBodyContent(
    messagesState: ChatConversationMessagesViewState,
    photosState: ChatConversationPhotosViewState,
    offerActionsState: ChatConversationOfferActionsViewState,
    toolbarState: ChatConversationToolbarViewState,
    messageEffects: Flow<ConversationEffect>,
    effects: Flow<OfferEffect>,
    dialogState: DialogState,
    listState: LazyListState,
    onNavigationIconClick: () -> Unit,
    onHomepageClick: () -> Unit,
    onOfferUrlClick: () -> Unit,
    onLoadNextPageClick: () -> Unit,
    onRetryMessages: () -> Unit,
    onAboutSecurity: () -> Unit,
    onUpdatePrice: (BigDecimal) -> Unit,
    onConfirmPriceUpdate: (BigDecimal) -> Unit,
    onLordeLin: () -> Unit,
    onMessageReportChanged: (String, Boolean) -> Unit,
    onReportSelected: () -> Unit,
    onDismissInReportState: () -> Unit,
    onSendMessage: (String) -> Unit,
    onConversationAction: (ConversationAction) -> Unit,
    onBackClick: () -> Unit,
    onOfferClick: () -> Unit,
    openUrl: (String) -> Unit,
    openPhoto: (String) -> Unit,
    pickPhotos: () -> Unit,
    onShowSheet: (ConversationAction2) -> Unit,
) {
    // The top bar, notices and bottom controls take their natural height, and the thread or error
    // screen gets weight(1f), which is the rest of the height.
    Column(modifier = Modifier.fillMaxSize()) {
        // The other party and the offer: tapping the title opens the offer, the arrow leaves.
        val details = toolbarState.details as? ChatConversationToolbarViewState.ToolbarDetails.UserChatConversation
        // The report action (warning sign) at the bar's end starts picking messages for a report.
        Box {
            // details is null for any other kind of toolbar details, which gives an empty title
            // that can't be clicked. When there are details but no offerUrl, the title shows but
            // clicks are off. Example: username u1 and offer title Bike give "u1 · Bike".
            app.dialog.TopAppBar(
                title = details?.let { "${it.username} · ${it.offerTitle}" } ?: "",
                modifier = Modifier.clickable(enabled = details?.offerUrl != null, onClick = onOfferClick),
                navigationIconClick = onBackClick,
            )
            // Box draws later children on top, so the button overlays the bar's right end instead
            // of being laid out by the bar.
            IconButton(onClick = onLordeLin, modifier = Modifier.align(Alignment.CenterEnd)) {
                Icon(Icons.Filled.Warning, contentDescription = stringResource(R.string.report_report_button))
            }
        }
        // The subject's alert (e.g. an ended offer) under the bar, unless a placeholder error stands instead
        // (NoticeVisibilityContent).
        messagesState.subjectAlert?.text?.takeIf { messagesState.error !is ConversationError.PlaceholderError }?.let { MessageBanner(it) }
        // The safety notice while the backend asks for it (ConversationScaffoldBody's notice bar): it opens the About security sheet.
        if (messagesState.securityAlertVisible) ClickableChatItem {
            // The view model hears of the tap before the sheet opens, and the sheet gets isSeller
            // from the messages state.
            onAboutSecurity()
            onShowSheet(ConversationAction2.AboutSecurity(messagesState.isSeller))
        }
        // The daily limit of new conversations is reached: its notice stays until its OK (AnimatedVisibilityContent).
        val limitInfoVisible = remember { mutableStateOf(true) }
        // Shown only while the limit flag is set and its OK hasn't been tapped. limitInfoVisible
        // is remembered without a key, so once dismissed it stays hidden as long as this
        // composition lives, even if the flag goes off and on again.
        AnimatedVisibility(visible = messagesState.conversationOpeningLimitReached && limitInfoVisible.value) {
            // The OK sets only the local flag to false, which animates the notice out; no view
            // model callback is made.
            ShowMessageLimitDialog { limitInfoVisible.value = false }
        }
        // A blocked, forbidden or missing conversation shows its error screen (with the backend's text) instead of the thread;
        // so does a placeholder error (the thread failed to load: the screen's own text).
        when (val error = messagesState.error) {
            is ConversationError.PlaceholderError -> Box(Modifier.weight(1f)) { ErrorScreen(null, onHomepageClick, onBackClick) }
            is ConversationError.ChatBlocked -> Box(Modifier.weight(1f)) { ErrorScreen(error.message, onHomepageClick, onBackClick) }
            is ConversationError.ConversationForbiddenError -> Box(Modifier.weight(1f)) { ErrorScreen(error.message, onHomepageClick, onBackClick) }
            is ConversationError.ConversationNotFoundError -> Box(Modifier.weight(1f)) { ErrorScreen(error.message, onHomepageClick, onBackClick) }
            else -> LazyColumn(
                modifier = Modifier.weight(1f),
                state = listState,
                reverseLayout = true,
                content = MessageListBuilder(messagesState, openPhoto, openUrl, onMessageReportChanged, onRetryMessages),
            )
        }
        // Drawn under the thread or the error screen whenever the offer state has actions; null
        // draws nothing.
        offerActionsState.conversationActions?.let { ConversationActionsList(it, onConversationAction) }
        // While messages are being picked for a report, the input gives way to a cancel button and
        // a report button, each taking half the row.
        if (messagesState.isConversationInReport) {
            Row(modifier = Modifier.padding(app.theme.spacing().medium)) {
                textButton(
                    text = stringResource(R.string.report_dialog_cancel),
                    modifier = Modifier.weight(1f),
                    action = onDismissInReportState,
                )
                // Enabled only once at least one message is picked, so an empty report can't be
                // sent from here.
                button(
                    text = stringResource(R.string.report_report_button),
                    modifier = Modifier.weight(1f),
                    enabled = messagesState.messagesIdSelectedForReporting.isNotEmpty(),
                    onClick = onReportSelected,
                )
            }
        } else {
            // Sending follows writeAllowed, and the image button opens the photo-source sheet
            // through pickPhotos.
            ChatInput(
                enabled = messagesState.writeAllowed,
                inputEnabled = false,
                onSendMessage = onSendMessage,
                onAddImageClick = pickPhotos,
            )
        }
    }
    // In the reversed list the oldest loaded message is the last item: seeing it asks for the
    // page before it.
    val endReached = remember(listState) {
        // layoutInfo changes on every scrolled frame, but derivedStateOf only notifies readers
        // when the boolean flips. An empty list has no visible items, so last is null and no page
        // is requested. Example: 30 items with index 29 visible gives true.
        derivedStateOf {
            val last = listState.layoutInfo.visibleItemsInfo.lastOrNull()
            last != null && last.index == listState.layoutInfo.totalItemsCount - 1
        }
    }
    // Keyed on the flag, so each time it turns true one page is requested, and staying at the end
    // requests nothing more. After a load the count grows, from 30 to 50 say. Index 29 is then no
    // longer last, so the flag drops, and it rises again when index 49 comes into view.
    LaunchedEffect(endReached.value) {
        if (endReached.value) onLoadNextPageClick()
    }
    // The seller's new price waits for her confirmation (ConfirmPriceUpdate puts it in the state): confirming sends it
    // (PriceCallbackAction), correcting opens the price sheet again at the current price (ProposeStateAction).
    val confirmation = offerActionsState.priceNegotiationConfirmation
    // Runs after composition whenever the confirmation value changes. A different confirmation
    // makes the dialog visible again, even after an earlier one was dismissed, and null hides it.
    LaunchedEffect(confirmation) { dialogState.isVisible = confirmation != null }
    // Needs both a confirmation to show and a dialog state that is still visible.
    if (confirmation != null && dialogState.isVisible) {
        // Example: with current 100 and new 120, both are shown formatted. Confirming sends 120 to
        // onUpdatePrice, and correcting opens the update sheet starting at 100.
        ConfirmPriceDialog(
            dialogState = dialogState,
            currentPrice = PriceFormatter.format(confirmation.currentPrice),
            newPrice = PriceFormatter.format(confirmation.newPrice),
            onConfirmClick = { onUpdatePrice(confirmation.newPrice) },
            onCorrectThePrice = { onShowSheet(ConversationAction2.UpdatePrice(confirmation.currentPrice) {}) },
        )
    }
    // Collects as long as the screen is composed. The flow is remembered upstream, so this key
    // stays the same and collection isn't restarted. Each sheet-opening effect goes through
    // onShowSheet, which writes the content before showing; EmptyEffect and any other effect do
    // nothing here.
    LaunchedEffect(effects) {
        effects.collect { effect ->
            when (effect) {
                is OfferEffect.ShowProposePrice -> onShowSheet(ConversationAction2.ProposePrice(effect.currentPrice))
                // The new price is confirmed first; onUpdatePrice runs from the confirmation.
                is OfferEffect.ShowUpdatePrice -> onShowSheet(
                    ConversationAction2.UpdatePrice(effect.currentPrice) { onUpdatePrice(effect.currentPrice) }
                )
                is OfferEffect.ShowConditionsOfDelivery -> onShowSheet(
                    ConversationAction2.ConditionsOfDeliveryRequest(effect.conditionsOfDelivery)
                )
                is OfferEffect.ShowAddBuyNow -> onShowSheet(ConversationAction2.AddBuyNow(effect.buyNowRequest))
                else -> Unit
            }
        }
    }
    // animateScrollToItem suspends, so the next message effect waits until the scroll finishes.
    // Example: with maxPositionItemToTriggerScroll 3, a first visible index of 2 scrolls to the
    // newest message, while 5 leaves the list where it is.
    LaunchedEffect(messageEffects) {
        messageEffects.collect { effect ->
            when (effect) {
                is ConversationEffect.ShowLordeLin -> onShowSheet(ConversationAction2.LordeLin(effect.messagesIds))
                // Item 0 is the newest message, drawn at the bottom of the reversed list, so this
                // scrolls to the bottom.
                ConversationEffect.ScrollToTopEffect -> listState.animateScrollToItem(0)
                // A message came in at the bottom (index 0 of the reversed list): the list follows it when it stood
                // at most that many items up from there (ConversationEventHandler's scroll handler).
                is ConversationEffect.ScrollDownIfMaxPosition ->
                    if (listState.firstVisibleItemIndex <= effect.maxPositionItemToTriggerScroll) listState.animateScrollToItem(0)
                else -> Unit
            }
        }
    }
}

/**
 * Draws the sheet body named by sheetContent, with one branch per ConversationAction2 kind. Null,
 * which the sheet holds after hiding, and any unlisted kind draw nothing. Each branch is given
 * onDismiss as its close action, which leads to hideBottomSheet.
 */
@Composable
fun ConversationSheets(
    sheetContent: ConversationAction2?,
    pickFromGallery: () -> Unit,
    pickFromCamera: () -> Unit,
    onPhotoRemovedByUser: (String) -> Unit,
    onPhotoRetry: (String) -> Unit,
    onProposePrice: (BigDecimal) -> Unit,
    onConfirmPriceUpdate: (BigDecimal) -> Unit,
    onSubmitDelivery: (DeliveryOption, BigDecimal) -> Unit,
    onAcceptBuyNow: (OfferActionsData) -> Unit,
    onRejectBuyNow: (OfferActionRequest) -> Unit,
    onLordeLin: () -> Unit,
    onOpenUrl: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    when (sheetContent) {
        is ConversationAction2.Options -> {
            // canRetry follows isSendingFailed.
            PhotoErrorCard(
                photoId = sheetContent.photoId,
                canRetry = sheetContent.isSendingFailed,
                remove = onPhotoRemovedByUser,
                retry = onPhotoRetry,
                close = onDismiss,
            )
        }
        is ConversationAction2.AboutSecurity -> {
            showChatDialog(
                enabled = sheetContent.isSeller,
                close = onDismiss,
            )
        }
        is ConversationAction2.ConditionsOfDeliveryRequest -> {
            // The chosen delivery option and price go to onSubmitDelivery, which
            // ConversationScreen wires to submitConditionsOfDelivery.
            renderConditionsSheet(
                conditionsOfDelivery = sheetContent.conditionsOfDelivery,
                setConditionsOfDelivery = onSubmitDelivery,
                close = onDismiss,
            )
        }
        is ConversationAction2.ProposePrice -> {
            // Propose and Update share ChangePrice. The action carries the starting price, and the
            // submit target differs: Propose goes to onProposePrice, Update to the sheet's own
            // confirmation callback.
            ChangePrice(
                changePriceType = PriceAction.ProposePrice(sheetContent.currentPrice),
                submitPrice = onProposePrice,
                close = onDismiss,
            )
        }
        is ConversationAction2.UpdatePrice -> {
            // The price typed here goes to onConfirmPriceUpdate, which ConversationScreen wires to
            // confirmPriceUpdate. The body's confirmation dialog appears when the offer state
            // carries a priceNegotiationConfirmation.
            ChangePrice(
                changePriceType = PriceAction.UpdatePrice(sheetContent.currentPrice),
                submitPrice = onConfirmPriceUpdate,
                close = onDismiss,
            )
        }
        is ConversationAction2.AddBuyNow -> {
            // onSubmit and onReject lead to acceptBuyNowRequest and rejectBuyNowRequest on the
            // offer actions view model.
            BuyNowSheet(
                buyNowRequest = sheetContent.buyNowRequest,
                onSubmit = onAcceptBuyNow,
                onReject = onRejectBuyNow,
                onOpenUrl = onOpenUrl,
                close = onDismiss,
            )
        }
        is ConversationAction2.LordeLin -> {
            // The report of the picked messages (MessageIdsSelectedHandler: "opens on the report view for these ids").
            // The fragment's own report view model (its Completed effect shows the snackbar).
            ReportScreen(viewModel = viewModel(), messagesIds = sheetContent.messagesIds, close = onDismiss)
        }
        is ConversationAction2.PhotoSource -> {
            // Opened by the input's image button through pickPhotos; each source goes to the
            // host's picker callback.
            PhotoSourcePicker(pickFromGallery = pickFromGallery, pickFromCamera = pickFromCamera, close = onDismiss)
        }
        else -> {}
    }
}

/**
 * Not composable, so click callbacks can call it: it launches hide() and returns at once.
 * ConversationScaffold's hidden-state effect clears the content once the sheet is hidden.
 */
@OptIn(ExperimentalMaterialApi::class)
fun hideBottomSheet(scope: CoroutineScope, sheetState: ModalBottomSheetState) {
    scope.launch { sheetState.hide() }
}

/**
 * Full-size centred column: image, headline, message (the screen's own when errorMessage is null), a button calling
 * navigateToHomepage, a divider, and a button calling navigateBack (ErrorScreen.kt's compiled form).
 */
@Composable
fun ErrorScreen(errorMessage: String?, navigateToHomepage: () -> Unit, navigateBack: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize().padding(app.theme.spacing().medium),
        verticalArrangement = androidx.compose.foundation.layout.Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null content description marks the image as decorative for accessibility services.
        androidx.compose.foundation.Image(androidx.compose.ui.res.painterResource(R.drawable.chat_conversation_error), contentDescription = null)
        androidx.compose.material.Text(
            stringResource(R.string.chat_conversation_error_title),
            modifier = Modifier.padding(app.theme.spacing().medium),
            textAlign = androidx.compose.ui.text.style.TextAlign.Center,
            style = androidx.compose.material.MaterialTheme.typography.h6,
        )
        // Example: a PlaceholderError passes null and shows the generic message, while
        // ChatBlocked, forbidden and not-found errors pass their own text.
        androidx.compose.material.Text(
            errorMessage ?: stringResource(R.string.chat_conversation_error_message),
            modifier = Modifier.padding(app.theme.spacing().medium),
            textAlign = androidx.compose.ui.text.style.TextAlign.Center,
            style = androidx.compose.material.MaterialTheme.typography.body1,
        )
        // From ConversationBodyContent this is onHomepageClick, which ConversationScreen wires to
        // onNavigationIconClick, the same toolbar call the back button ends in, so both buttons
        // leave the chat.
        button(text = stringResource(R.string.chat_conversation_error_homepage), modifier = Modifier.padding(vertical = app.theme.spacing().small), onClick = navigateToHomepage)
        app.dialog.Divider(modifier = Modifier.padding(horizontal = app.theme.spacing().medium))
        button(text = stringResource(R.string.chat_conversation_error_back), modifier = Modifier.padding(vertical = app.theme.spacing().small), onClick = navigateBack)
    }
}
