/*
 * Validates the name-and-description step and maps each outcome onto view model effects and state.
 * invoke collects the flow that unitFlow builds from the event repository, using a private
 * collector. A Left result sets an error effect, and Valid sets IdleState. A validation failure is
 * tracked, stored in state with progress cleared, and followed by ReadyState.
 */
package form.namedescription.presentation

import app.core.error.AppError
import app.core.flow.unitFlow
import app.core.result.Result
import app.form.state2.ScreenState as NameDescriptionEffect
import app.form.state2.NameDescriptionViewState
import form.draft.ValidationResult
import kotlinx.coroutines.flow.FlowCollector
import pl.ixdavia.android.lokalnie.form.step.domain.model.FormStepType

class ValidateStepFunction(private val viewModel: NameDescriptionViewModel) {
    suspend operator fun invoke() {
        unitFlow(viewModel
            .eventRepository)
            .collect(ValidationResultCollector(viewModel))
    }

    private class ValidationResultCollector(
        private val viewModel: NameDescriptionViewModel
    ) : FlowCollector<Result<AppError, ValidationResult>> {
        override suspend fun emit(value: Result<AppError, ValidationResult>) {
            when (value) {
                is Result.Left -> {
                    val error = value.value
                    viewModel.setEffect { NameDescriptionEffect.FailureState.Error(error) }
                }
                is Result.Right -> {
                    when (val validation = value.value) {
                        // Only the effect changes here: isProgress and any earlier
                        // validationErrors in state stay as they were.
                        ValidationResult.Valid -> {
                            viewModel.setEffect { NameDescriptionEffect.FailureState.IdleState }
                        }
                        is ValidationResult.Failure -> {
                            val validationErrors = validation.validationErrors
                            val metadata = with(NameDescriptionViewState.ValidationMetadataFactory) { validationErrors.toErrorMessages() }
                            // listOfNotNull drops absent messages, so with only a name error the
                            // tracked list has one entry; a description message always comes
                            // first.
                            val photoErrorMessages = listOfNotNull(
                                metadata.descriptionErrorMessage,
                                metadata.nameErrorMessage
                            )
                            viewModel.stepUseCase.trackFormStep(FormStepType.PHOTO_NAME_DESCRIPTION, photoErrorMessages)
                            // Keeps the raw errors in state; the derived messages are used only
                            // for tracking.
                            viewModel.launchSetState {
                                copy(isProgress = false, validationErrors = validationErrors)
                            }
                            viewModel.setEffect { NameDescriptionEffect.FailureState.ReadyState }
                        }
                    }
                }
            }
        }
    }
}
