package syvoza

import advertisement.SyvoZaEvent
import advertisement.SyvoZaViewState
import syvoza.usecase.SyvoZaLoadUseCase
import syvoza.usecase.SyvoZaSyncDraftUseCase
import syvoza.usecase.SyvoZaSyncWorker
import syvoza.usecase.DraftSubmitter
import androidx.lifecycle.viewModelScope
import app.form.ui.StepFormTracker
import app.log.LogBuffer
import kotlinx.coroutines.launch
import pl.ixdavia.android.lokalnie.form.step.domain.model.FormStepType
import brironor.ReduxViewModel

class SyvoZaViewModel(
    private val loadUseCase: SyvoZaLoadUseCase,
    private val syncDraftUseCase: SyvoZaSyncDraftUseCase,
    private val draftSubmitter: DraftSubmitter,
    private val syncWorker: SyvoZaSyncWorker,
    private val formTracker: StepFormTracker
) : ReduxViewModel<SyvoZaViewState, SyvoZaEvent>(
    initialState = SyvoZaViewState()
) {
    /**
     * Exposed so the fragment can pass it to joinPreviousOrRun.
     */
    val logBuffer = LogBuffer()

    init {
        // Fetch and sync start once, when the view model is created, not on each view recreation.
        viewModelScope.launch(block = TryToFetchAndSyncCoroutine(this))
        viewModelScope.launch {
            // isProgress mirrors the progress counter for as long as the view model lives.
            collectAndSetState(progressCounter.flow()) { isLoading ->
                copy(isProgress = isLoading)
            }
        }
        viewModelScope.launch {
            formTracker.setupTrackLoadStep(FormStepType.ADVERTISEMENT_OPTIONS)
        }
    }
}
