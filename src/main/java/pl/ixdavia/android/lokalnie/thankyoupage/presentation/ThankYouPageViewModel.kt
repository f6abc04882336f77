package pl.ixdavia.android.lokalnie.thankyoupage.presentation

import Jb.y_2
import androidx.lifecycle.viewModelScope
import coreflow.executeAsEither
import coreflow.unitFlow
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import either.getOrElse
import environment.GetEnvironmentTypeWorker
import kotlinx.coroutines.launch
import app.garralin.ShouldShowSurveyUseCase
import app.garralin.ShowSurveyUseCase
import app.rating.RateAppCondition
import brironor.ReduxViewModel
import thankyoupage.NpsCollector
import thankyoupage.PurchaseStateCollector
import thankyoupage.SurveyFilterFlow
import app.thankyoupage.PaymentChangesMergerUseCase
import app.thankyoupage.RetryPaymentUseCase
import app.thankyoupage.ThankYouPageFetchUseCase
import thankyoupagemodel.ThankYouPageEffect
import thankyoupage.model.ThankYouPageViewState
import thankyoupage.model.TransactionId
import app.usecase.CompositeUseCase
import app.usecase.TrackerOrDraftUseCase
import app.userprofile2.UserProfileUseCase

class ThankYouPageViewModel @AssistedInject constructor(
    @Assisted private val transactionId: String,
    private val transactionRepository: ThankYouPageFetchUseCase,
    private val environmentProvider: GetEnvironmentTypeWorker,
    private val deliveryOptionSource: UserProfileUseCase,
    private val shippingRepository: TrackerOrDraftUseCase,
    private val orderRepository: PaymentChangesMergerUseCase,
    private val preferencesStore: ShouldShowSurveyUseCase,
    private val featureFlags: ShowSurveyUseCase,
    private val sessionRepository: RateAppCondition,
    private val analyticsTracker: CompositeUseCase,
    private val configProvider: RetryPaymentUseCase
) : ReduxViewModel<ThankYouPageViewState, ThankYouPageEffect>(ThankYouPageViewState()) {

    /**
     * Built through this factory because transactionId is supplied at creation time, not by the
     * dependency graph.
     */
    @AssistedFactory
    interface Factory {
        fun create(transactionId: String): ThankYouPageViewModel
    }

    /**
     * The three launches run concurrently in viewModelScope; their start order sets no completion
     * order, and all are cancelled when the ViewModel is cleared.
     */
    init {
        viewModelScope.launch {
            y_2(SurveyFilterFlow(state))
                .collect(NpsCollector(this@ThankYouPageViewModel))
        }

        viewModelScope.launch {
            deliveryOptionSource
                .unitFlow()
                .collectSuccessAndSetState(SuccessStateReducer)
        }

        viewModelScope.launch {
            loadTransaction()
        }
    }

    /**
     * Appends a fixed path to webUrl, so a webUrl ending in a slash yields a double slash.
     */
    suspend fun buildPurchasedOffersUrl(): String {
        val environmentData = environmentProvider.doWork(Unit)
        return "${environmentData.webUrl}/konto/oferty/kupione"
    }

    private suspend fun loadTransaction() {
        transactionRepository(TransactionId(transactionId)).collectState(PurchaseStateCollector(this))
    }

    /**
     * Any failure of the check counts as logged out.
     */
    suspend fun isLoggedIn(): Boolean {
        return sessionRepository.executeAsEither().getOrElse(false)
    }

    fun openOrders() {
        viewModelScope.launch {
            // The effect is set only after this lookup returns; if the scope is cancelled first,
            // none is sent.
            val url = buildPurchasedOffersUrl()
            setEffect { ThankYouPageEffect.OpenOrders(url) }
        }
    }

}
