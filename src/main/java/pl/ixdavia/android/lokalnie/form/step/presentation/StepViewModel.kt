/*
 * Holds the state of one form step for StepActivity. It starts from the step and listing source
 * passed through the assisted factory, with proceeding allowed and no progress, validation or
 * error. The activity renders each state and reacts to each effect, while the reducers and calls
 * below change that state.
 */
package pl.ixdavia.android.lokalnie.form.step.presentation

import androidx.lifecycle.viewModelScope
import app.core.error.AppError
import app.form.usecase.HasDraftContentUseCase
import app.form.usecase.MarkStepVisitedUseCase
import app.form.ui.NextStepReducer
import app.form.ui.ResetStateReducer
import app.form.ui.markStepVisitedCoroutine
import app.listing.ListingSource
import app.result.ObjectState as StepEffects
import app.result.StepViewState
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.launch
import pl.ixdavia.android.lokalnie.form.step.domain.model.FormStepType
import brironor.ReduxViewModel

class StepViewModel @AssistedInject constructor(
    internal val navigator: MarkStepVisitedUseCase,
    internal val formRepository: HasDraftContentUseCase,
    @Assisted currentStep: FormStepType,
    @Assisted formAction: ListingSource,
) : ReduxViewModel<StepViewState, StepEffects>(
    StepViewState(
        currentStep = currentStep,
        formAction = formAction,
        canProceedToNextStep = true,
        shouldStartValidation = false,
        isProgress = false,
        validationError = null,
    ),
) {

    /**
     * Dagger supplies the two use cases; callers pass the step and listing source when they create
     * the view model.
     */
    @AssistedFactory
    interface StepViewModelFactory {

        fun create(
            @Assisted currentStep: FormStepType,
            @Assisted formAction: ListingSource,
        ): StepViewModel
    }

    // Closes the current step when the user navigates back
    fun tryToFinishStep() {
        viewModelScope.launch {
            // Emitting Loading, instead of finishing here, lets StepActivity close itself in
            // handleEffects.
            setEffect { StepEffects.Loading.INSTANCE }
        }
    }

    // The steps' calls: move on, drop the validation request, record the step as visited.
    fun goToNextStep() = launchSetState(viewModelScope, NextStepReducer)

    fun resetState() = launchSetState(viewModelScope, ResetStateReducer)

    /**
     * Returns the launched Job; because it runs in viewModelScope, it is cancelled when the view
     * model is cleared.
     */
    fun markStepVisited(step: FormStepType) = viewModelScope.launch { markStepVisitedCoroutine(step) }

    fun clearError() {
        launchSetState(viewModelScope) {
            copy(
                isProgress = false,
                validationError = null,
            )
        }
    }

    /**
     * Also clears isProgress, so a failed action stops the next button's spinner while
     * StepActivity shows the error once.
     */
    fun showError(error: AppError) {
        launchSetState(viewModelScope) {
            copy(
                isProgress = false,
                validationError = error,
            )
        }
    }
}
