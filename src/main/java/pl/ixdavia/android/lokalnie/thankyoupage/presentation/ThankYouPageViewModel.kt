/*
 * Holds the state of the thank-you page for one transaction, whose id the caller passes to the
 * assisted factory. On creation it launches three coroutines in viewModelScope. The first sends
 * the state through SurveyFilterFlow into NpsCollector. The second folds profile results into the
 * state with SuccessStateReducer. The third loads the transaction and passes its state to
 * PurchaseStateCollector. The other public methods each launch a coroutine that either emits a
 * navigation effect or runs a coroutine object built with this view model, so several dependencies
 * are internal and those objects can read them within the module.
 */
package pl.ixdavia.android.lokalnie.thankyoupage.presentation

import androidx.lifecycle.viewModelScope
import app.core.flow.executeAsEither
import app.core.flow.unitFlow
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import app.core.result.getOrElse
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
import thankyoupage.model.NavigationEvent as ThankYouPageEffect
import thankyoupage.model.ThankYouPageViewState
import thankyoupage.model.TransactionId
import app.usecase.CompositeUseCase
import app.usecase.TrackerOrDraftUseCase
import app.userprofile2.UserProfileUseCase
import app.core.error.AppError
import pl.ixdavia.android.lokalnie.thankyoupage.domain.model.Purchase
import pl.ixdavia.android.lokalnie.thankyoupage.domain.model.PurchaseChange
import thankyoupage.RatePopupTimeCoroutine
import thankyoupage.TrackCustomErrorCoroutine
import thankyoupage.TrackPaymentResolutionCoroutine
import thankyoupage.TrackPurchaseChangeCoroutine
import user.profile.UserProfile

class ThankYouPageViewModel @AssistedInject internal constructor(
    @Assisted val transactionId: String,
    private val transactionRepository: ThankYouPageFetchUseCase,
    private val environmentProvider: GetEnvironmentTypeWorker,
    private val deliveryOptionSource: UserProfileUseCase,
    internal val shippingRepository: TrackerOrDraftUseCase,
    internal val orderRepository: PaymentChangesMergerUseCase,
    internal val preferencesStore: ShouldShowSurveyUseCase,
    internal val featureFlags: ShowSurveyUseCase,
    private val sessionRepository: RateAppCondition,
    internal val analyticsTracker: CompositeUseCase,
    internal val configProvider: RetryPaymentUseCase
) : ReduxViewModel<ThankYouPageViewState, ThankYouPageEffect>(ThankYouPageViewState()) {

    /**
     * The caller supplies the transaction id through create, and Dagger injects every other
     * constructor parameter.
     */
    @AssistedFactory
    interface Factory {
        fun create(transactionId: String): ThankYouPageViewModel
    }

    /**
     * The three launches run at the same time and none waits for another, so the profile name and
     * the transaction can reach the state in either order.
     */
    init {
        viewModelScope.launch {
            SurveyFilterFlow(state)
                .collect(NpsCollector(this@ThankYouPageViewModel))
        }

        viewModelScope.launch {
            // The lambda runs with the current view state as its receiver, and its result becomes
            // the new state for each profile result.
            collectResults(deliveryOptionSource.unitFlow()) { SuccessStateReducer(this, it as UserProfile?) }
        }

        viewModelScope.launch {
            loadTransaction()
        }
    }

    suspend fun buildPurchasedOffersUrl(): String {
        // The environment is read again on every call, so a web base of B gives
        // B/konto/oferty/kupione.
        val environmentData = environmentProvider.doWork(Unit)
        return "${environmentData.webUrl}/konto/oferty/kupione"
    }

    internal suspend fun loadTransaction() {
        // The raw id is wrapped in TransactionId first, and this suspends until collection of the
        // fetched flow ends.
        collectState(transactionRepository(TransactionId(transactionId)), PurchaseStateCollector(this))
    }

    suspend fun isLoggedIn(): Boolean {
        // Any failure from the rate-app condition counts as not logged in, so it never throws for
        // that case.
        return sessionRepository.executeAsEither().getOrElse(false)
    }

    fun openOrders() {
        // Building the URL suspends, so the OpenOrders effect is set from this coroutine once the
        // URL is ready.
        viewModelScope.launch {
            val url = buildPurchasedOffersUrl()
            setEffect { ThankYouPageEffect.OpenOrders(url) }
        }
    }

    fun trackPaymentResolution(status: Purchase.PaymentResolution) {
        // Each call starts its own coroutine, and nothing orders it against coroutines started by
        // earlier calls.
        viewModelScope.launch(block = TrackPaymentResolutionCoroutine(this, status))
    }

    fun trackPurchaseChange(change: PurchaseChange) {
        viewModelScope.launch(block = TrackPurchaseChangeCoroutine(this, change))
    }

    fun trackCustomError(error: AppError) {
        viewModelScope.launch(block = TrackCustomErrorCoroutine(error, this))
    }

    /** Called after the rate-app prompt (the Retry effect): records when the prompt was shown. */
    fun retry() {
        viewModelScope.launch(block = RatePopupTimeCoroutine(this))
    }

}
