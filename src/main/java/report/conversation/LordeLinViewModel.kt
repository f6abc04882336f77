package report.conversation

import androidx.lifecycle.viewModelScope
import app.lazy.share as shareWithProgress
import app.core.flow.asFlow
import io.ReportRepository
import kotlinx.coroutines.launch
import brironor.ProgressCounter
import brironor.ReduxViewModel
import report.ReportMessagesUseCase
import report.conversation.LordeLinEffect.ShowErrorSnackbar
import reports.ReportState

class LordeLinViewModel(
    internal val reportRepository: ReportRepository,
    internal val reportInteractor: ReportMessagesUseCase,
) : ReduxViewModel<LordeLinViewState, LordeLinEffect>(LordeLinViewState()) {

    // Counts the report submission; the inherited counter tracks loading of the reasons.
    internal val progress = ProgressCounter()

    /**
     * Three collectors run side by side for the lifetime of viewModelScope.
     */
    init {
        viewModelScope.launch {
            // The reason-loading counter is written into progress through ConsentCheckedUpdater.
            collectAndSetState(progressCounter.progressFlow(), ConsentCheckedUpdater)
        }

        viewModelScope.launch {
            collectAndSetState(progress.progressFlow(), SubmitProgressUpdater)
        }

        viewModelScope.launch {
            // Loads report reasons at start and counts the load on the inherited counter.
            collectAndSetState(reportRepository.asFlow(Unit).shareWithProgress(progressCounter), CollectActionResult)
        }
    }

    internal suspend fun processAction(action: ReportState) {
        when (action) {
            is ReportState.Error -> setEffect { ShowErrorSnackbar(ReportErrorMessage(action.message)) }
            // On success the form is reset, then Completed is emitted before Dismissed.
            ReportState.EmptyState -> {
                launchSetState(viewModelScope, ClearErrorState)
                setEffect(CompletedEffect)
                setEffect(DismissedEffect)
            }
        }
    }
}
