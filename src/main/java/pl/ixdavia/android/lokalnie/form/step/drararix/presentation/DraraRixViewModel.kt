/*
 * Holds the view state for the DraraRix form step. Construction starts four coroutines in
 * viewModelScope with no order among them: loading-flag collection, fetch-and-sync, validation and
 * the subscription status lookup. Later the screen can change the similar-offers recommendation,
 * and the synced drafts are folded back into state.
 */
package pl.ixdavia.android.lokalnie.form.step.drararix.presentation

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import conditionsmodel.DraraRixEvent
import conditionsusecase.FetchAndSyncUseCase
import conditionsusecase.SyncDraftUseCase
import conditionsusecase.ValidateUseCase
import event.EventChannel
import kotlinx.coroutines.launch
import pl.ixdavia.android.lokalnie.form.step.drararix.presentation.model.DraraRixViewState
import subscription.GetSmartSubscriptionStatusUseCase
import tracking.StepFormTracker

class DraraRixViewModel(
    private val fetchAndSync: FetchAndSyncUseCase,
    private val syncDraft: SyncDraftUseCase,
    private val validate: ValidateUseCase,
    private val stepFormTracker: StepFormTracker,
    private val getSmartSubscriptionStatusUseCase: GetSmartSubscriptionStatusUseCase,
) : BaseViewModel<
        DraraRixViewState,
        DraraRixEvent,
        >(
    initialState = DraraRixViewState(),
) {

    val events = EventChannel<Unit>()

    init {
        viewModelScope.launch {
            loadingTracker.isLoadingFlow().collectAndSetState(
                LoadingStateUpdater,
            )
        }
        viewModelScope.launch {
            fetchAndSync.execute()
        }
        viewModelScope.launch {
            validate.execute()
        }
        viewModelScope.launch {
            getSmartSubscriptionStatusUseCase.execute()
        }
    }

    /**
     * enabled may be null and is passed on unchanged. The price is read from the current state, so
     * with no priceSuggestionRange the command carries a null price. Each successful draft from
     * the sync is applied through DraftStateUpdater.
     */
    fun updateSimilarOffersRecommendation(enabled: Boolean?) {
        viewModelScope.launchWithState { state ->
            val price = state.priceSuggestionRange
            syncDraft.sync(
                SyncDraftUseCase.Command.SimilarOffersRecommendation(
                    price?.value,
                    enabled,
                ),
            ).collectSuccessAndSetState(DraftStateUpdater)
        }
    }
}
