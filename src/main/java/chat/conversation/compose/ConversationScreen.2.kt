package chat.conversation.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.chat.offeractions.ChatConversationOfferActionsContract
import app.chat.offeractions.ChatConversationOfferActionsViewModel
import app.chat.offeractions.ChatConversationOfferActionsViewState
import app.core.error.AppError
import app.dialog.AppModalBottomSheetLayout
import app.dialog.rememberDialogState
import bottomsheet.InformationSheet
import chat.conversation.messages.ChatConversationContract
import chat.conversation.messages.ChatConversationMessagesViewModel
import chat.conversation.messages.ChatConversationMessagesViewState
import chat.conversation.messages.ConversationContentState
import chat.conversation.messages.ConversationSheetContent
import components.MessagesSkeleton
import components.ReportConversationSheet
import errorscreen.GenericErrorInfo
import errorscreen.GenericErrorScreen
import errorscreen.NoConnectionErrorInfo
import errorscreen.NoConnectionErrorScreen
import photos2.ChatConversationPhotosViewModel
import photos2.ChatConversationPhotosViewState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import chat.ChatConversationToolbarViewModel
import chat.ChatConversationToolbarViewState
import java.math.BigDecimal
import pl.ixdavia.android.lokalnie.chatv2.conversation.domain.model.AcceptBuyNowRequestData
import pl.ixdavia.android.lokalnie.chatv2.conversation.domain.model.BuyNowRequest
import pl.ixdavia.android.lokalnie.chatv2.conversation.domain.model.ConversationAction
import pl.ixdavia.android.lokalnie.chatv2.conversation.domain.model.DeliveryOption
import theme.AppTheme
import viewmodel.effectsFlow

/**
 * Entry point: collects each view model's state and effects and hands them to ConversationScaffold
 * as plain values and callbacks, so the scaffold itself never touches a view model. The back and
 * offer callbacks dismiss report state first and only then navigate, so report mode is closed
 * before leaving.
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
    // Each collectAsState makes this function recompose whenever that view model emits a new
    // state.
    val toolbarState by toolbarViewModel.state.collectAsState()

    val messagesState by messagesViewModel.state.collectAsState()
    val photosState by photosViewModel.state.collectAsState()
    val offerActionsState by offerActionsViewModel.state.collectAsState()

    // Effect flows are passed down uncollected, so one-off events are not turned into state here.
    val messageEffects = messagesViewModel.effectsFlow()
    val effects = offerActionsViewModel.effectsFlow()

    AppTheme {
        ConversationScaffold(
            messagesState = messagesState,
            photosState = photosState,
            offerActionsState = offerActionsState,
            toolbarState = toolbarState,
            messageEffects = messageEffects,
            effects = effects,
            onNavigationIconClick = toolbarViewModel::onNavigationIconClick,
            onHomepageClick = messagesViewModel::navigateToHomepage,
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
 * Owns the bottom sheet, meaning what it shows and whether it is visible, along with the dialog,
 * list and coroutine scope state handed to the body.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ConversationScaffold(
    messagesState: ChatConversationMessagesViewState,
    photosState: ChatConversationPhotosViewState,
    offerActionsState: ChatConversationOfferActionsViewState,
    toolbarState: ChatConversationToolbarViewState,
    messageEffects: Flow<ChatConversationContract.ConversationEffect>,
    effects: Flow<ChatConversationOfferActionsContract.Effect>,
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
    onAcceptBuyNow: (AcceptBuyNowRequestData) -> Unit,
    onRejectBuyNow: (BuyNowRequest) -> Unit,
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
    val sheetContent = remember { mutableStateOf(offerActionsState.sheetContent) }
    // skipHalfExpanded makes show() go straight to fully expanded, with no half-open stop.
    val bottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true,
    )
    val dialogState = rememberDialogState()
    val listState = rememberLazyListState()
    // Bound to this composition, so a pending show or hide is cancelled when the scaffold leaves
    // it.
    val scope = rememberCoroutineScope()
    // Keyed on currentValue, so it re-runs each time the sheet settles, and clears the content
    // once it is Hidden. The content stays set while the hide animation runs, so the sheet does
    // not go blank mid-slide, and the next show starts from whatever onShowSheet sets.
    // sheetContent is seeded from offerActionsState only once. Later changes to
    // offerActionsState.sheetContent do not reach it; only onShowSheet does.
    LaunchedEffect(bottomSheetState.currentValue) {
        if (bottomSheetState.currentValue == ModalBottomSheetValue.Hidden) {
            sheetContent.value = null
        }
    }
    // onShowSheet sets the content before launching show(), so the sheet opens already holding
    // what it should display.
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
                onMessageReportChanged = onMessageReportChanged,
                onReportSelected = onReportSelected,
                onDismissInReportState = onDismissInReportState,
                onSendMessage = onSendMessage,
                onConversationAction = onConversationAction,
                onBackClick = onBackClick,
                onOfferClick = onOfferClick,
                openUrl = onOpenUrl,
                openPhoto = onOpenPhoto,
                onShowSheet = { content ->
                    sheetContent.value = content
                    scope.launch { bottomSheetState.show() }
                },
            )
        },
    )

}

@Composable
fun ConversationSheets(
    sheetContent: ConversationSheetContent?,
    pickFromGallery: () -> Unit,
    pickFromCamera: () -> Unit,
    onPhotoRemovedByUser: (String) -> Unit,
    onPhotoRetry: (String) -> Unit,
    onProposePrice: (BigDecimal) -> Unit,
    onConfirmPriceUpdate: (BigDecimal) -> Unit,
    onSubmitDelivery: (DeliveryOption, BigDecimal) -> Unit,
    onAcceptBuyNow: (AcceptBuyNowRequestData) -> Unit,
    onRejectBuyNow: (BuyNowRequest) -> Unit,
    onLordeLin: () -> Unit,
    onOpenUrl: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    // Null (sheet hidden or nothing chosen yet) and any unlisted variant render nothing.
    when (sheetContent) {
        is ConversationSheetContent.PhotoSourcePicker -> {
            PhotoSourceSheet(
                pickFromGallery = pickFromGallery,
                pickFromCamera = pickFromCamera,
                onDismiss = onDismiss,
            )
        }
        is ConversationSheetContent.PhotoSendingFailed -> {
            PhotoSendingFailedSheet(
                photoId = sheetContent.photoId,
                error = sheetContent.error,
                onRemove = onPhotoRemovedByUser,
                onRetry = onPhotoRetry,
                onDismiss = onDismiss,
            )
        }
        is ConversationSheetContent.AboutSecurity -> {
            AboutSecuritySheet(
                type = sheetContent.type,
                onDismiss = onDismiss,
            )
        }
        is ConversationSheetContent.DeliveryConditions -> {
            DeliveryConditionsSheet(
                data = sheetContent.data,
                onSubmit = onSubmitDelivery,
                onDismiss = onDismiss,
            )
        }
        is ConversationSheetContent.ProposePrice -> {
            // Propose and Update share PriceSheet. The mode carries the starting price, and the
            // submit target differs: Propose goes to onProposePrice, Update to
            // onConfirmPriceUpdate rather than onUpdatePrice.
            PriceSheet(
                mode = PriceSheetMode.Propose(sheetContent.price),
                onSubmit = onProposePrice,
                onDismiss = onDismiss,
            )
        }
        is ConversationSheetContent.UpdatePrice -> {
            PriceSheet(
                mode = PriceSheetMode.Update(sheetContent.price),
                onSubmit = onConfirmPriceUpdate,
                onDismiss = onDismiss,
            )
        }
        is ConversationSheetContent.BuyNowRequestReceived -> {
            BuyNowRequestSheet(
                request = sheetContent.request,
                onAccept = onAcceptBuyNow,
                onReject = onRejectBuyNow,
                onOpenUrl = onOpenUrl,
                onDismiss = onDismiss,
            )
        }
        is ConversationSheetContent.LordeLin -> {
            ReportConversationSheet(
                onReport = onLordeLin,
                onDismiss = onDismiss,
            )
        }
        is ConversationSheetContent.Information -> {
            InformationSheet(
                data = sheetContent.data,
                onDismiss = onDismiss,
            )
        }
        else -> {}
    }
}

/**
 * hide() suspends for the animation, so it runs in the given scope and this returns at once. The
 * sheet content is cleared only after the state settles on Hidden.
 */
@OptIn(ExperimentalMaterialApi::class)
fun hideBottomSheet(scope: CoroutineScope, sheetState: ModalBottomSheetState) {
    scope.launch { sheetState.hide() }
}

@Composable
fun ConversationMessagesContent(
    state: AppError,
    onLoadNextPage: () -> Unit,
    onRetryMessages: () -> Unit,
    onReload: () -> Unit,
    onRetry: () -> Unit,
) {
    // Loaded and LoadingMore render the same list. Error replaces it with a full screen retried
    // via onReload, while NextPageError shows inline info retried via onRetry. Any other state
    // falls back to the generic error screen.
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
            // A NoConnection error gets its own screen; every other error uses the generic one.
            if (state.error is AppError.NoConnection) {
                NoConnectionErrorScreen(onRetryClick = { onReload() })
            } else {
                GenericErrorScreen(onRetryClick = { onReload() })
            }
        }
        is ConversationContentState.NextPageError -> {
            // Same split as the full-screen case, but as inline info rather than a whole screen.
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
