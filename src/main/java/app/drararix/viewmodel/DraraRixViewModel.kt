/*
 * Holds the conditions-of-sale step's view state and feeds its data sources into it. On creation
 * it launches collectors that copy a progress flow into isProgress and subscription results into
 * smartSubscriptionStatus, and records the step load with the step tracker. getNearbyPickupPoints
 * keeps at most one running lookup and writes its results to nearbyPickupPoints. The action and
 * effect classes in this package receive this view model and call its actionHandler, state setters
 * and setEffect.
 */
package app.drararix.viewmodel

import androidx.lifecycle.viewModelScope
import app.core.flow.unitFlow
import app.core.flow.JobRunner as JobQueue
import app.form.state.ValidationRunner as DraraRixDraftStore
import app.form.state.FormStateUpdater as DraraRixRepository
import app.form.state.DraraRixSyncDraftUseCase
import app.form.state.LocationUnitFlowUseCase
import app.form.ui.StepFormTracker as StepTracker
import app.sync.SmartSubscriptionUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import app.core.result.getOrNull
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import app.core.flow.asFlow
import pl.ixdavia.android.lokalnie.form.step.drararix.presentation.model.DraraRixViewState
import pl.ixdavia.android.lokalnie.form.step.domain.model.FormStepType
import brironor.ReduxViewModel
import app.delivery.DeliveryOptionsAction

/**
 * ViewModel for the conditions-of-sale step. State starts as a default DraraRixViewState,
 * and one-off effects are DeliveryOptionsAction values.
 */
@HiltViewModel
class DraraRixViewModel @Inject constructor(
    val conditionsRepository: DraraRixRepository,
    val actionHandler: DraraRixSyncDraftUseCase,
    val draftStore: DraraRixDraftStore,
    val stepTracker: StepTracker,
    val smartSubscriptionSource: SmartSubscriptionUseCase,
    val pickupPointSource: LocationUnitFlowUseCase
) : ReduxViewModel<DraraRixViewState, DeliveryOptionsAction>(DraraRixViewState()) {

    val pendingJobs = JobQueue()

    init {
        with(viewModelScope) {
            launch { collectAndSetState(progressCounter.observeProgress()) { copy(isProgress = it) } }
            trackStepEntry()
            // Fetch subscription status
            launch {
                // getOrNull keeps only a success value, so an emission without one sets
                // smartSubscriptionStatus to null instead of keeping the earlier status.
                collectAndSetState(smartSubscriptionSource.unitFlow()) { either ->
                    copy(
                        smartSubscriptionStatus = either.getOrNull()
                    )
                }
            }
            launch {
                stepTracker.setupTrackLoadStep(FormStepType.CONDITIONS_OF_SALE)
            }
        }
    }

    private var nearbyPickupPointsJob: Job? = null

    internal fun getNearbyPickupPoints(locationId: String?) {
        // Cancelling the earlier lookup stops its collector, so results for a previous location
        // cannot overwrite the list for the newer one.
        nearbyPickupPointsJob?.cancel()
        nearbyPickupPointsJob = viewModelScope.launch {
            // The list is cleared before the blank check, so a null or blank id leaves
            // nearbyPickupPoints empty and starts no lookup.
            setState { copy(nearbyPickupPoints = emptyList()) }

            if (locationId.isNullOrBlank()) return@launch
            val params = LocationUnitFlowUseCase.LocationParams(locationId = locationId)

            // Emissions without a value are skipped, so the last good list stays until a newer
            // result arrives or the job is cancelled.
            pickupPointSource.asFlow(params).collect { result ->
                result.getOrNull()?.let { points ->
                    setState {
                        copy(
                            nearbyPickupPoints = points
                        )
                    }
                }
            }
        }
    }

    // Clicks on the delivery section's "about delivery" link; the fragment shows the about-delivery sheet.
    val aboutDeliveryClicks = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    internal fun trackStepEntry() {
        viewModelScope.launch {
        }
    }
}
