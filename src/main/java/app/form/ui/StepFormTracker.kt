/*
 * Turns the loading and error status of a form step into analytics events, and reports validation
 * errors separately. updateState writes a single state flow that setupTrackLoadStep collects. Load
 * events are therefore tracked only while setupTrackLoadStep is running, and that call suspends
 * for as long as its collector lives.
 */
package app.form.ui

import app.analytics.form.FormEvent
import app.analytics.form.FormEventTracker
import app.analytics.form.FormEventTracker.FormResult
import app.core.error.AppError
import form.FormComponentHost
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import pl.ixdavia.android.lokalnie.form.step.domain.model.FormStepType

/**
 * Tracks loading and validation of the steps of a multistep form.
 */
class StepFormTracker(
    private val formStore: FormEventTracker,
    private val formComponentHolder: FormComponentHost
) {

    private val stepState = MutableStateFlow<FormResult>(FormResult.Idle)

    fun updateState(isLoading: Boolean, throwable: AppError?) {
        // Loading takes priority over an error, so (true, err) gives Loading. Only (false, err)
        // gives Failure, and (false, null) resets to Idle.
        stepState.value = when {
            isLoading -> FormResult.Loading
            throwable != null -> FormResult.Failure(throwable)
            else -> FormResult.Idle
        }
    }

    /**
     * Loads the draft and tracks every non-idle state of the step
     */
    suspend fun setupTrackLoadStep(currentStep: FormStepType) {
        // The draft is loaded once, before collection begins, so every event carries the ids of
        // this draft.
        val draft = formComponentHolder.resolveComponent().loadDraft()
        // Idle is dropped before duplicates are collapsed, so Loading, Idle, Loading tracks a
        // single Loading. StateFlow also conflates values set faster than they are collected, and
        // collect never returns.
        stepState
            .filter { it !is FormResult.Idle }
            .distinctUntilChanged()
            .collect { result ->
                FormEvent.LoadStepForm(
                    currentStep,
                    draft.formAction.offerId,
                    draft.id,
                    (result as? FormResult.Failure)?.error
                ).track(formStore.analyticsTracker)
            }
    }

    fun trackFormStep(step: FormStepType, errorMessages: List<String>) {
        FormEvent.StepValidation(step, errorMessages).track(formStore.analyticsTracker)
    }
}
