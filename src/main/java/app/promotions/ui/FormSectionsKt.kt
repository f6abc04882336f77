/*
 * Collects the view model's state as Compose state and shows one of three things: a progress
 * indicator, an error view, or a scrollable cart of sections. SectionsScreen builds one
 * SyvoZaActions object that forwards each UI event to a view model method. It passes that object
 * and the current state to SectionsContent inside the theme wrapper. SectionsContent checks
 * progress first, then error, and renders SectionsBodyContent only when both are clear.
 * StatusContent picks the full error view or a snackbar, and both are wired to the same retry
 * callback.
 */
package app.promotions.ui

import advertisement.SyvoZaActions
import advertisement.SyvoZaViewState
import syvoza.SyvoZaViewModel
import app.core.error.AppError
import app.orders.ui.WrapWithTheme as ThemeWrapper
import compose.components.SmallCartContainer
import compose.components.showProgress
import compose.errors.ThemedErrorSnackbar as ErrorSnackbarThemed
import compose.errors.DefaultErrorContent as ErrorViewDefault
import advertisement.AdvertisementPromotionItem
import compose.theme.appSpacing
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@Composable
fun SectionsScreen(viewModel: SyvoZaViewModel) {
    val state = viewModel.state.collectAsState()
    // Keyed on the view model, so the callback object is rebuilt only when a different view model
    // is passed, not when a new state arrives.
    val callbacks = remember(viewModel) {
        SyvoZaActions(
            onPromotionSelected = {
                when (it) {
                    is AdvertisementPromotionItem.Promotion -> viewModel.onPromotionSelected(it.id)
                    is AdvertisementPromotionItem.NoPromotionItem -> viewModel.onNoPromotionSelected()
                }
            },
            onPublicationPackageSelected = SelectUpgradeLambda(viewModel),
            onPublicationPackageUpgradeSelected = SelectAttributeLambda(viewModel),
            onFinishOffer = { viewModel.onFinishOffer() },
            onErrorRetry = { viewModel.startCorrectLoading() },
            onDescriptionClick = { viewModel.onDescriptionClick(it) }
        )
    }
    // Reading state.value here makes this scope recompose each time the view model emits a new
    // state.
    ThemeWrapper { SectionsContent(state = state.value, callbacks = callbacks) }
}

@Composable
fun SectionsContent(
    state: SyvoZaViewState,
    callbacks: SyvoZaActions
) {
    // Progress is checked before the error, so a pending error stays hidden while loading is in
    // progress.
    if (state.isProgress) {
        showProgress()
        return
    }
    val error = state.error
    if (error != null) {
        StatusContent(error, callbacks.onErrorRetry)
        return
    }
    SmallCartContainer(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(vertical = appSpacing().medium)
    ) {
        SectionsBodyContent(state = state, callbacks = callbacks)
    }
}

@Composable
fun StatusContent(error: AppError, onRetry: () -> Unit) {
    // Only these two errors get the full default view with retry; every other AppError shows a
    // themed snackbar with the same retry action.
    if (error == AppError.NoNetworkError || error == AppError.TimeoutError) {
        ErrorViewDefault(action = onRetry)
        return
    }
    ErrorSnackbarThemed(action = onRetry)
}
