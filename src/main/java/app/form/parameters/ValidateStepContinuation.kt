/*
 * Validates the parameters form step by collecting the selection store's unit flow and turning
 * each emitted result into view-model state, effects and tracking. validateStep suspends while
 * that flow keeps emitting, and ValidateStepCollector handles each value in turn. Every state or
 * effect change is handed to the view model as a function of the current ParametersViewState,
 * built from the small private function classes at the bottom.
 */
package app.form.parameters

import app.core.error.AppError
import app.core.flow.unitFlow
import app.core.result.Result
import app.pages.OfferProductAction
import app.pages.ParametersViewState
import form.draft.ValidationResult
import kotlinx.coroutines.flow.FlowCollector
import pl.ixdavia.android.lokalnie.form.step.domain.model.FormStepType

internal class ValidateStepContinuation(
    private val viewModel: ParametersViewModel,
) {
    suspend fun validateStep() {
        // A fresh collector is created on every call, and each Result the flow emits reaches its
        // emit method in order.
        viewModel.selectionStore.unitFlow().collect(ValidateStepCollector(viewModel))
    }

    private class ValidateStepCollector(
        private val viewModel: ParametersViewModel,
    ) : FlowCollector<Result<AppError, ValidationResult>> {

        override suspend fun emit(value: Result<AppError, ValidationResult>) {
            when (value) {
                is Result.Failure -> {
                    // An error from the flow itself skips tracking and any state change; only an
                    // error effect carrying that AppError is set.
                    viewModel.setEffect(SetErrorEffect(value.error))
                }

                is Result.Right -> {
                    when (val validationResult = value.value) {
                        is ValidationResult.Failure -> {
                            // The metadata comes from the same validationErrors that are copied
                            // into state below, so the tracked messages and the stored errors
                            // share one source list.
                            val validationMetadata =
                                ParametersViewState.toValidationMetadata(validationResult.validationErrors)
                            // Only the error messages that are present are reported
                            viewModel.stepTracker.trackFormStep(
                                step = FormStepType.PARAMETERS,
                                errorMessages = listOfNotNull(
                                    validationMetadata.conditionErrorMessage,
                                    validationMetadata.parametersErrorMessage,
                                )
                            )
                            // The state is updated before the effect is set.
                            viewModel.setState(SetResultState(validationResult))

                            viewModel.setEffect(SetIdleEffect)
                        }

                        else -> {
                            // Reached for every ValidationResult that is not a Failure, and only a
                            // Loading action is produced.
                            viewModel.setEffect(SetValidationFailedEffect)
                        }
                    }
                }
            }
        }

        /**
         * Ignores the state it receives and wraps the stored AppError in an error action.
         */
        private class SetErrorEffect(private val error: AppError) :
            (ParametersViewState) -> OfferProductAction {
            override fun invoke(
                parametersViewState: ParametersViewState,
            ): OfferProductAction = OfferProductAction.Result.Error(error)
        }

        private class SetResultState(private val result: ValidationResult.Failure) :
            (ParametersViewState) -> ParametersViewState {

            override fun invoke(
                parametersViewState: ParametersViewState,
            ): ParametersViewState {
                // Only validationErrors is replaced; copy keeps every other field of the current
                // state.
                return parametersViewState.copy(
                    validationErrors = result.validationErrors,
                )
            }
        }

        /**
         * Returns Success for any state it receives; it is set after the failed validation has
         * been tracked and stored.
         */
        private object SetIdleEffect : (ParametersViewState) -> OfferProductAction {
            override fun invoke(
                parametersViewState: ParametersViewState,
            ): OfferProductAction = OfferProductAction.Result.Success
        }

        /**
         * Returns Loading for any state it receives.
         */
        private object SetValidationFailedEffect : (ParametersViewState) -> OfferProductAction {
            override fun invoke(
                parametersViewState: ParametersViewState,
            ): OfferProductAction = OfferProductAction.Result.Loading
        }
    }
}
