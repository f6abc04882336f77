/*
 * Redux-style view model for the advertisement-options step: it holds SyvoZaViewState and emits
 * SyvoZaEvent effects that the fragment consumes. On creation it starts three coroutines in
 * viewModelScope: an initial fetch and sync, a collector that mirrors progressCounter into
 * isProgress, and step-load tracking. The public actions either pass the current state to suspend
 * helpers through launchWithState or emit effects through launchSetEffect.
 */
package syvoza

import advertisement.SyvoZaEvent
import advertisement.SyvoZaViewState
import syvoza.usecase.SyvoZaLoadUseCase
import syvoza.usecase.SyvoZaSyncDraftUseCase
import syvoza.usecase.SyvoZaSyncWorker
import syvoza.usecase.DraftSubmitter
import androidx.lifecycle.viewModelScope
import app.form.ui.StepFormTracker
import app.core.flow.JobRunner
import kotlinx.coroutines.launch
import pl.ixdavia.android.lokalnie.form.step.domain.model.FormStepType
import brironor.ReduxViewModel

class SyvoZaViewModel(
    internal val syncUseCase: SyvoZaLoadUseCase,
    internal val draftUseCase: SyvoZaSyncDraftUseCase,
    internal val draftSubmitter: DraftSubmitter,
    internal val finishOfferUseCase: SyvoZaSyncWorker,
    internal val formTracker: StepFormTracker
) : ReduxViewModel<SyvoZaViewState, SyvoZaEvent>(
    initialState = SyvoZaViewState()
) {
    /**
     * The fragment passes this JobRunner to joinPreviousOrRun when it runs step validation.
     */
    val logBuffer = JobRunner()

    init {
        viewModelScope.launch { tryToFetchAndSync() }
        viewModelScope.launch {
            // This collector runs for as long as viewModelScope lives, so each progress change
            // updates isProgress.
            collectAndSetState(progressCounter.flow()) { isLoading ->
                copy(isProgress = isLoading)
            }
        }
        viewModelScope.launch {
            formTracker.setupTrackLoadStep(FormStepType.ADVERTISEMENT_OPTIONS)
        }
    }

    // The advertisement step's actions, as its screen (SectionsScreen) and the package lambdas call them.
    fun onPromotionSelected(promotionId: String?) = launchWithState { updatePromotion(promotionId, it) }

    fun onNoPromotionSelected() = launchWithState { noPromotionSelected(it) }

    fun updatePublicationPackage(packageId: String, upgrades: List<String>) =
        launchWithState { updatePublicationPackage(packageId, upgrades, it) }

    /**
     * A helper is built from this view model and the upgrade id, then invoked with the current
     * state as its receiver.
     */
    fun upgradePackageUpgrades(upgradeId: String) =
        launchWithState { state -> with(UpgradePackageUpgradesSuspend(this, upgradeId)) { state.invoke() } }

    // Finishing asks for confirmation first (SyvoZaDialogFragment); its confirm finishes the offer.
    fun onFinishOffer() = launchSetEffect(reducer = LaunchSetEffectLambda)

    /**
     * It runs the same fetch and sync as init, and each call launches a separate coroutine.
     */
    fun startCorrectLoading() = viewModelScope.launch { tryToFetchAndSync() }

    fun onDescriptionClick(url: String) = launchSetEffect(reducer = LaunchStringEffectLambda(url))
}
