package form.namedescription.presentation

import app.core.error.AppError
import app.core.flow.unitFlow
import app.core.result.Result
import app.form.state2.NameDescriptionEffect
import app.form.state2.NameDescriptionViewState
import form.draft.ValidationResult
import kotlinx.coroutines.flow.FlowCollector
import pl.ixdavia.android.lokalnie.form.step.domain.model.FormStepType

class ValidateStepFunction(private val viewModel: NameDescriptionViewModel) {
    /**
     * Suspends until the flow from the event repository completes, and handles each emitted result
     * in order.
     */
    suspend operator fun invoke() {
        viewModel
            .eventRepository
            .unitFlow()
            .collect(ValidationResultCollector(viewModel))
    }

    private class ValidationResultCollector(
        private val viewModel: NameDescriptionViewModel
    ) : FlowCollector<Result<AppError, ValidationResult>> {
        override suspend fun emit(value: Result<AppError, ValidationResult>) {
            // A Left result is shown as an error effect, leaving the view state untouched.
            when (value) {
                is Result.Left -> {
                    val error = value.value
                    viewModel.setEffect { NameDescriptionEffect.Step.ShowError(error) }
                }
                is Result.Right -> {
                    when (val validation = value.value) {
                        is ValidationResult.Success -> {
                            viewModel.setEffect { NameDescriptionEffect.Step.GoToNextStep }
                        }
                        is ValidationResult.Failure -> {
                            val validationErrors = validation.validationErrors
                            val metadata = NameDescriptionViewState.toErrorMessages(validationErrors)
                            // The description message comes first, then the name message; this
                            // list is what the photo/name/description step stores as its errors.
                            val photoErrorMessages = arrayListOf(
                                metadata.descriptionErrorMessage,
                                metadata.nameErrorMessage
                            )
                            viewModel.stepUseCase.updateStepErrors(FormStepType.PHOTO_NAME_DESCRIPTION, photoErrorMessages)
                            // The progress flag is cleared only on validation failure; Success and
                            // Left leave it as it was.
                            viewModel.launchUpdateState {
                                copy(isProgress = false, error = validationErrors)
                            }
                            // Sent after the step errors and the state update have been started.
                            viewModel.setEffect { NameDescriptionEffect.Step.ShowValidationErrors }
                        }
                    }
                }
            }
        }
    }
}
