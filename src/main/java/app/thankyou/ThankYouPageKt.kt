/*
 * Builds a thank-you screen with Compose: a scaffold with a back-arrow top bar and a lazy list
 * that shows either an error block or the payment status content, plus an extra message item for
 * cancelled payments. ThankYouScreen collects the view model's state and passes it, with one view
 * model action per callback, to ThankYouPage. ThankYouPage holds no state of its own, so it
 * redraws only from the values it is given. StateContent then picks the error view according to
 * the kind of error.
 */
package app.thankyou

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewModelScope
import app.core.error.AppError
import app.core.result.getResourceString
import app.dialog.TopAppBar
import androidx.compose.foundation.lazy.LazyColumn
import app.orders.ui.WrapWithTheme
import app.state4.StateAccess
import app.ui.content.BoughtPageScreen
import compose.errors.DefaultErrorContent
import pl.ixdavia.android.lokalnie.R
import kotlinx.coroutines.launch
import pl.ixdavia.android.lokalnie.thankyoupage.presentation.ThankYouPageViewModel
import thankyoupage.EmptyEffectReducer
import thankyoupage.openChat
import thankyoupage.openFinishPayment
import thankyoupage.RetryCoroutine
import thankyoupage.model.ThankYouPageViewState
import thankyoupage.model.UiState

@Composable
fun ThankYouPage(
    state: ThankYouPageViewState,
    onNavigate: () -> Unit,
    onRetry: () -> Unit,
    onRefresh: () -> Unit,
    onDismiss: () -> Unit,
    onOpen: () -> Unit,
    error: AppError? = null,
) = WrapWithTheme {
    // An error takes priority over any status, so an error with a Cancelled status still gets the
    // error title. Loading, Success and Failure all share the success title. Any other UiState
    // subtype throws NoWhenBranchMatchedException during composition.
    val title =
        when {
            error != null -> R.string.lokalnie_thank_you_error_title
            state.paymentStatus is UiState.Empty -> R.string.lokalnie_thank_you_loading_title
            state.paymentStatus is UiState.Success || state.paymentStatus is UiState.Loading || state.paymentStatus is UiState.Failure ->
                R.string.lokalnie_thank_you_success_title
            state.paymentStatus is UiState.Cancelled -> R.string.lokalnie_thank_you_cancelled
            else -> throw NoWhenBranchMatchedException()
        }

    Scaffold(
        topBar = {
            TopAppBar(
                title = getResourceString(title),
                icon = Icons.Filled.ArrowBack,
                onClick = { onNavigate() },
            )
        },
        content = { innerPadding: PaddingValues ->
            LazyColumn(
                modifier = Modifier.padding(innerPadding),
                contentPadding = PaddingValues(vertical = StateAccess.resolve().spacing),
            ) {
                // The first item is always present and shows either StateContent or the payment
                // status content. The callbacks are renamed on the way in: onRetry becomes
                // openChatAction, onRefresh becomes openFinishPaymentAction and onDismiss becomes
                // openOrders. A null userName is replaced with an empty string.
                item {
                    if (error != null) {
                        StateContent(
                            error = error,
                            content = onDismiss,
                            action = onOpen,
                        )
                    } else {
                        ThankYouPageContent.renderPaymentStatus(
                            userName = state.userName ?: "",
                            isDeliveryPaid = state.isPaid,
                            paymentStatus = state.paymentStatus,
                            deliveryOption = state.deliveryOptionType,
                            metadata = state.metadata,
                            openChatAction = onRetry,
                            openFinishPaymentAction = onRefresh,
                            openOrders = onDismiss,
                            isFinished = state.retryPaymentInProgress,
                        )
                    }
                }
                // The second item appears only when the status is Cancelled and
                // smartSavingsInCents is above zero. For example, 150 adds the item, while null, 0
                // or -5 add nothing.
                if (state.paymentStatus is UiState.Cancelled) {
                    state.smartSavingsInCents?.takeIf { it > 0 }?.let { amount ->
                        item {
                            ThankYouMessage.showMessage(messageResId = amount)
                        }
                    }
                }
            }
        },
    )
}

@Composable
fun ThankYouScreen(viewModel: ThankYouPageViewModel) {
    // The default ThankYouPageViewState is shown until the flow first emits, and each later
    // emission recomposes ThankYouPage with the new state.
    val state by viewModel.state.collectAsState(ThankYouPageViewState())

    // onRetry and onRefresh go through dispatch on viewModelScope to open the chat and the
    // finish-payment flow. onOpen launches RetryCoroutine in the same scope, so the work stops
    // when the view model is cleared. The error is read from the same state snapshot.
    ThankYouPage(
        state = state,
        onNavigate = {
            viewModel.launchSetEffect(viewModel.viewModelScope, EmptyEffectReducer)
        },
        onRetry = {
            viewModel.dispatch(viewModel.viewModelScope) { viewModel.openChat(it) }
        },
        onRefresh = {
            viewModel.dispatch(viewModel.viewModelScope) { viewModel.openFinishPayment(it) }
        },
        onDismiss = {
            viewModel.openOrders()
        },
        onOpen = {
            viewModel.viewModelScope.launch(block = RetryCoroutine(viewModel))
        },
        error = state.error,
    )
}

@Composable
fun StateContent(
    error: AppError,
    content: () -> Unit,
    action: () -> Unit,
) {
    Column(
        modifier = Modifier.padding(bottom = StateAccess.resolve().spacing),
    ) {
        // Only AppError.NoNetworkError shows DefaultErrorContent, wired to the retry action. Every
        // other error falls through the elvis to showBoughtPage, which receives the content
        // callback.
        error.takeIf { it is AppError.NoNetworkError }
            ?.let {
                DefaultErrorContent(
                    action = action,
                )
            } ?: BoughtPageScreen.showBoughtPage(content)
    }
}
