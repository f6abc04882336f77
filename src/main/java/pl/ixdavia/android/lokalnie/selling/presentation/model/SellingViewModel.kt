/*
 * Backs the selling screen. On creation it marks the state as loading and launches the
 * selling-data load and the analytics tracking as two parallel coroutines. The load wraps the data
 * use case's flow as an Either. Each emission writes the right value into sellingData and the left
 * value into error, and clears isLoading. refresh sets isRefreshing from its argument and reruns
 * the same load, while postSellingEffect emits a title effect.
 */
package pl.ixdavia.android.lokalnie.selling.presentation.model

import android.content.res.Resources
import androidx.lifecycle.viewModelScope
import either.getOrNull
import either.leftOrNull
import environment.GetEnvironmentTypeUseCase
import kotlinx.coroutines.launch
import offer.EndOfferUseCase
import sellinganalytics.TrackChatAnalyticsEventUseCase
import sellingdata.SellingDataUseCase
import sellingstate.SellingEffect
import sellingstate.SellingState
import usecase.invoke
import viewmodel.BaseViewModel
import viewmodel.asEither

internal class SellingViewModel(
    private val sellingDataUseCase: SellingDataUseCase,
    private val getEnvironmentTypeUseCase: GetEnvironmentTypeUseCase,
    private val endOfferUseCase: EndOfferUseCase,
    private val resources: Resources,
    trackSellingAnalyticsUseCase: TrackChatAnalyticsEventUseCase,
) : BaseViewModel<SellingState, SellingEffect>(SellingState()) {

    init {
        viewModelScope.initialized {
            setState { copy(isLoading = true) }
        }
        viewModelScope.launch { loadSellingData() }
        viewModelScope.launch { trackSellingAnalyticsUseCase.track() }
    }

    private suspend fun loadSellingData() {
        // Each emission replaces sellingData and error together. A success clears an earlier
        // error, and a failure sets sellingData to null.
        sellingDataUseCase()
            .asEither()
            .collectAndSetState { sellingDataEither ->
                copy(
                    sellingData = sellingDataEither.getOrNull(),
                    isLoading = false,
                    error = sellingDataEither.leftOrNull(),
                )
            }
    }

    fun refresh(isRefreshing: Boolean = false) {
        viewModelScope.launch {
            // With the default argument of false, refresh reloads without marking the state as
            // refreshing.
            setState { copy(isRefreshing = isRefreshing) }
            loadSellingData()
        }
    }

    fun postSellingEffect(title: String) {
        viewModelScope.launchSetEffect { SellingEffect.Title(title) }
    }

    private suspend fun getTransactionUrl(path: String): String {
        val environment = getEnvironmentTypeUseCase().value
        return "$environment/konto/oferty/transakcja/$path"
    }
}
