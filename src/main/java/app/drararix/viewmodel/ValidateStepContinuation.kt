/*
 * Collects validation results from the draft store and turns them into confirmation effects. A
 * validation failure is tracked, stored in the state and answered with Loading. Any other
 * successful result gives Success, and a failed Result gives Error carrying its value.
 */
package app.drararix.viewmodel

import app.core.flow.unitFlow
import app.core.result.Result
import app.delivery.DeliveryOptionsAction
import form.draft.ValidationResult
import pl.ixdavia.android.lokalnie.form.step.drararix.presentation.model.DraraRixViewState
import pl.ixdavia.android.lokalnie.form.step.domain.model.FormStepType

internal class ValidateStepContinuation(private val viewModel: DraraRixViewModel) {

    suspend fun invoke() {
        // Each emitted result is handled in turn, and collect suspends for as long as the flow
        // keeps emitting.
        viewModel.draftStore.unitFlow().collect { result ->
            when (result) {
                is Result.Right -> {
                    when (val validationResult = result.value) {
                        is ValidationResult.Failure -> {
                            val validationMetadata =
                                with(DraraRixViewState.ViewStateUtils) { validationResult.validationErrors.toValidationMetadata() }
                            // Only messages that are present are tracked, since listOfNotNull
                            // drops absent ones. They keep this fixed order: offer types, price,
                            // quantity, delivery options, location.
                            viewModel.stepTracker.trackFormStep(
                                FormStepType.CONDITIONS_OF_SALE,
                                listOfNotNull(
                                    validationMetadata.offerTypesErrorMessage,
                                    validationMetadata.priceErrorMessage,
                                    validationMetadata.quantityErrorMessage,
                                    validationMetadata.deliveryOptionsErrorMessage,
                                    validationMetadata.locationErrorMessage
                                )
                            )
                            // The errors are written into the state before the Loading effect is
                            // emitted.
                            viewModel.setState { copy(validationErrors = validationResult.validationErrors) }
                            viewModel.setEffect { DeliveryOptionsAction.ConfirmResult.Loading }
                        }
                        else -> {
                            viewModel.setEffect { DeliveryOptionsAction.ConfirmResult.Success }
                        }
                    }
                }
                is Result.Failure -> {
                    viewModel.setEffect { DeliveryOptionsAction.ConfirmResult.Error(result.value) }
                }
            }
        }
    }
}
