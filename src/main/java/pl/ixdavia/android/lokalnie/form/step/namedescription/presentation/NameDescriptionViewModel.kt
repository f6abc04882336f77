/*
 * Drives the name-and-description form step, starting from a default NameDescriptionState. On
 * creation it launches three coroutines in viewModelScope. The first passes this view model to
 * initialize. The second feeds loadingSource.loading() through LoadingStateUpdater into the state.
 * The third reports PHOTO_NAME_DESCRIPTION to stepFormTracker.
 */
package pl.ixdavia.android.lokalnie.form.step.namedescription.presentation

import androidx.lifecycle.viewModelScope
import namedescriptionusecases.FetchAndSync
import namedescriptionusecases.SyncDraft
import namedescriptionusecases.Validate
import namedescriptionmodel.NameDescriptionEvent
import namedescriptionmodel.NameDescriptionState
import events.EventChannel
import viewmodel.BaseViewModel
import tracking.StepFormTracker
import kotlinx.coroutines.launch
import pl.ixdavia.android.lokalnie.form.step.domain.model.FormStepType

class NameDescriptionViewModel(
  private val fetchAndSync: FetchAndSync,
  private val syncDraft: SyncDraft,
  private val validate: Validate,
  private val stepFormTracker: StepFormTracker,
) : BaseViewModel<NameDescriptionState, NameDescriptionEvent>(NameDescriptionState()) {


  val events = EventChannel<Unit>()

  /**
   * Each task gets its own coroutine, so a suspending collection in one never holds back the
   * others, and all stop when viewModelScope is cancelled.
   */
  init {
    viewModelScope.launch {
      initialize(this@NameDescriptionViewModel)
    }

    // Mirrors the shared loading flag into the screen state.
    viewModelScope.launch {
      collectAndSetState(loadingSource.loading(), LoadingStateUpdater)
    }

    viewModelScope.launch {
      stepFormTracker.track(FormStepType.PHOTO_NAME_DESCRIPTION)
    }
  }
}
