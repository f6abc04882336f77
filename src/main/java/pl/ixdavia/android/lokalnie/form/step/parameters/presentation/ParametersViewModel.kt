/*
 * Drives the parameters form step, starting from a default ParametersState. Its init block
 * launches three separate coroutines in viewModelScope. One hands this view model to initialize.
 * One collects loadingSource.loading() and applies ParametersLoadingStateUpdater to the state. One
 * reports the PARAMETERS step to stepFormTracker.
 */
package pl.ixdavia.android.lokalnie.form.step.parameters.presentation

import androidx.lifecycle.viewModelScope
import parametersusecases.FetchAndSync
import parametersusecases.SyncDraft
import parametersusecases.Validate
import parametersmodel.ParametersEvent
import parametersmodel.ParametersState
import events.EventChannel
import viewmodel.BaseViewModel
import tracking.StepFormTracker
import kotlinx.coroutines.launch
import pl.ixdavia.android.lokalnie.form.step.domain.model.FormStepType

class ParametersViewModel(
    private val fetchAndSync: FetchAndSync,
    private val syncDraft: SyncDraft,
    private val validate: Validate,
    private val stepFormTracker: StepFormTracker
) : BaseViewModel<ParametersState, ParametersEvent>(ParametersState()) {

    val events = EventChannel<Unit>()

    /**
     * These coroutines run independently, so a long collection cannot delay tracking, and clearing
     * the view model cancels all three.
     */
    init {
        viewModelScope.launch {
            initialize(this@ParametersViewModel)
        }
        // Mirrors the shared loading flag into the screen state.
        viewModelScope.launch {
            collectAndSetState(loadingSource.loading(), ParametersLoadingStateUpdater)
        }
        viewModelScope.launch {
            stepFormTracker.track(FormStepType.PARAMETERS)
        }
    }
}
