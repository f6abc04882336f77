/*
 * Drives the selling screen's state and one-off effects on top of a Redux-style base view model.
 * On creation it puts an expand-click handler into state, mirrors the progress counter's flow into
 * isLoading, and runs a selling-closed tracking event. getData loads selling data through a flow
 * wrapped with that counter, and refresh sets the refreshing flag before calling it. The remaining
 * methods turn user actions into OrdersEffect values, some only after suspending work such as
 * looking up the environment's web URL.
 */
package orders.list

import android.content.res.Resources
import androidx.lifecycle.viewModelScope
import app.auth.RepositoryFetcher
import app.core.error.DefaultErrorMessages
import app.core.error.toMessage
import app.core.flow.executeAsEither
import app.core.flow.executeAsFlow
import app.core.flow.unitFlowFromScope
import app.core.flow.asFlow
import app.core.result.Result as Either
import app.lazy.FlowSharing
import app.selling.SmartData
import app.selling.domain.GetSellingDataUseCase
import app.stats.EndOfferResult
import app.stats.Offer
import app.usecase.SellingTrackingUseCase
import billing.SellingTrackingEvent
import either.getErrorOrNull as failureOrNull
import app.core.result.getOrElse
import app.core.result.getOrNull
import environment.GetEnvironmentTypeWorker
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import offers2.OfferUpdateUseCase
import pl.ixdavia.android.lokalnie.alloffers.presentation.model.ActionData
import pl.ixdavia.android.lokalnie.alloffers.presentation.model.OffersTabType
import pl.ixdavia.lokalnie.tracker.analytics.offer.OfferEntryPoint
import brironor.ReduxViewModel

@Suppress("TooManyFunctions", "LongParameterList")
class SellingViewModel(
    private val sellingRepository: GetSellingDataUseCase,
    private val environmentProvider: GetEnvironmentTypeWorker,
    private val offerActions: OfferUpdateUseCase,
    private val userRepository: RepositoryFetcher,
    private val resources: Resources,
    sellingTrackingUseCase: SellingTrackingUseCase
) : ReduxViewModel<SellingState, OrdersEffect>(initialState = SellingState()) {
    init {
        launchSetState(viewModelScope) {
            // The handler holds a reference to this view model and is stored inside the expandable
            // part of state, replacing only its onExpandClick.
            val expandHandler = ExpandableClickHandler(this@SellingViewModel)
            copy(expandable = expandable.copy(onExpandClick = expandHandler))
        }

        viewModelScope.launch {
            // Collecting suspends for as long as the flow emits, so each collection gets its own
            // launch; isLoading follows every value from progressFlow.
            collectAndSetState(progressCounter.progressFlow()) { isLoading -> copy(isLoading = isLoading) }
        }

        viewModelScope.launch {
            val tracking = SellingTrackingEvent.SellingClosed
            // collect() with no body runs the tracking flow only for its side effect and discards
            // what it emits.
            sellingTrackingUseCase.executeAsFlow(tracking).collect()
        }
    }

    suspend fun getData() {
        // Login status is read once, before loading. A failed lookup counts as logged out through
        // getOrElse(false), and the == true check also turns a null value into false.
        val isUserLoggedIn = userRepository.executeAsEither(null).getOrElse(false) == true
        collectAndSetState(
            FlowSharing.withProgress(sellingRepository.unitFlowFromScope(), progressCounter)
        ) { sellingDataEither ->
            val result = when (sellingDataEither) {
                is Either.Right -> Either.Right(
                    if (isUserLoggedIn) {
                        // For example, when logged out and smartData is present, the subscription
                        // becomes its toLoggedOut() form and the url is kept. A null smartData, or
                        // null selling data, stays null.
                        sellingDataEither.value
                    } else {
                        // Without a logged-in user the smart subscription is reduced to its logged-out form
                        sellingDataEither.value?.copy(smartData = sellingDataEither.value?.smartData?.let { data ->
                            SmartData(data.subscription.toLoggedOut(), data.url)
                        })
                    }
                )
                is Either.Left -> sellingDataEither
            }
            // On Left, getOrNull() yields null, so sellingData is cleared while error takes the
            // failure. isRefreshing is reset for both branches.
            copy(
                sellingData = result.getOrNull(),
                error = sellingDataEither.failureOrNull(),
                isRefreshing = false
            )
        }
    }

    fun openUrl(url: String) {
        launchSetEffect(viewModelScope) { OrdersEffect.OpenUrl(url) }
    }

    fun refresh(isRefreshing: Boolean) {
        viewModelScope.launch {
            setState {
                copy(
                    isRefreshing = isRefreshing
                )
            }
            // The flag is set before loading, so it stays on until getData's first emission clears
            // it.
            getData()
        }
    }

    fun endOffer(offerId: String) {
        viewModelScope.launch {
            // Each emitted result becomes exactly one effect. Right carries an EndOfferResult
            // whose message is shown as either an error or a success. Left is a failure turned
            // into text with the default messages.
            offerActions
                .asFlow(OfferUpdateUseCase.Params(offerId))
                .collect { result ->
                    val effect = when (result) {
                        is Either.Right -> when (val endOfferResult = result.value) {
                            is EndOfferResult.Error -> OrdersEffect.ShowError(endOfferResult.message)
                            is EndOfferResult.Success -> OrdersEffect.EndOfferSuccess(endOfferResult.message)
                        }
                        is Either.Left -> OrdersEffect.ShowError(
                            result.value.toMessage(resources, DefaultErrorMessages)
                        )
                    }
                    setEffect { effect }
                }
        }
    }

    fun onClickOrder(orderId: String) {
        viewModelScope.launch {
            // buildTransactionUrl suspends for the environment lookup, so the navigation effect is
            // set only after it returns.
            buildTransactionUrl(orderId).let {
                setEffect { OrdersEffect.NavigateToOrderDetails(it) }
            }
        }
    }

    /**
     * The URL is webUrl, then the fixed transaction path, then the id, with no encoding. For id 42
     * it ends in the path followed by 42.
     */
    suspend fun buildTransactionUrl(transactionId: String): String = environmentProvider.doWork(Unit).let { getEnvironmentTypeResult ->
        getEnvironmentTypeResult.webUrl + "/konto/oferty/transakcja/" + transactionId
    }

    fun openSmartDetails() {
        launchWithState(viewModelScope) { state ->
            val smartUrl = state.sellingData?.smartData?.url
            // The url comes from the state snapshot passed in. A missing sellingData, smartData or
            // url each leads to the error effect instead.
            setEffect {
                smartUrl?.let { url ->
                    OrdersEffect.OpenSmartDetailsWebView(url)
                    // String resource with the smart details error message
                } ?: OrdersEffect.ShowError(resources.getString(2131952478))
            }
        }
    }

    fun openOfferActions(offer: Offer) {
        launchSetEffect(viewModelScope) {
            // Actions opened from this screen always use the ACTIVE tab and the SELLING entry
            // point. The sheet opens the offer by its slug and ends it by its id.
            OrdersEffect.ShowOfferActions(
                ActionData(
                    offer.url,
                    offer.id,
                    OffersTabType.ACTIVE,
                    OfferEntryPoint.SELLING.value
                )
            )
        }
    }

    fun onAddOfferClick() {
        // The click only emits the NoOp effect and leaves state unchanged.
        launchSetEffect(viewModelScope) { OrdersEffect.NoOp }
    }
}
