/*
 * Holds the advertisement options step's view state. Construction starts three independent
 * coroutines in viewModelScope: fetch-and-sync, loading-flag collection through StateUpdater, and
 * step tracking. None of them waits on another.
 */
package pl.ixdavia.android.lokalnie.form.step.syvoza.presentation

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import event.EventChannel
import kotlinx.coroutines.launch
import optionsmodel.AdvertisementOptionsEvent
import optionsmodel.AdvertisementOptionsViewState
import optionsusecase.FetchAndSyncUseCase
import optionsusecase.FinishAndSellSimilarUseCase
import optionsusecase.SyncDraftUseCase
import optionsusecase.ValidateUseCase
import pl.ixdavia.android.lokalnie.form.step.domain.model.FormStepType
import tracking.StepFormTracker

class SyvoZaViewModel(
    val fetchAndSync: FetchAndSyncUseCase,
    val syncDraft: SyncDraftUseCase,
    val validate: ValidateUseCase,
    val finishAndSellSimilar: FinishAndSellSimilarUseCase,
    val stepFormTracker: StepFormTracker,
) : BaseViewModel<
        AdvertisementOptionsViewState,
        AdvertisementOptionsEvent,
        >(
    initialState = AdvertisementOptionsViewState(),
) {

    val events = EventChannel<Unit>()

    init {
        viewModelScope.launch {
            fetchAndSync.execute()
        }
        viewModelScope.launch {
            // Each flag from isLoadingFlow is handed to StateUpdater, so isLoading follows the
            // shared loadingTracker.
            loadingTracker.isLoadingFlow().collectAndSetState(
                StateUpdater,
            )
        }
        // Reports the step as ADVERTISEMENT_OPTIONS once per view model instance, since it runs
        // only from init.
        viewModelScope.launch {
            stepFormTracker.track(FormStepType.ADVERTISEMENT_OPTIONS)
        }
    }
}
