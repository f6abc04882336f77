/*
 * Turns each draft validation result into view model state and one-shot events. A failed request
 * emits an error event. A validation failure stores the errors in state, reports the promotion and
 * package messages to the form tracker, then emits PackageUpgradeSelected. Any other success emits
 * PackageSelected.
 */
package syvoza

import advertisement.SyvoZaEvent
import advertisement.SyvoZaViewState
import app.core.error.AppError
import app.core.result.Result
import form.draft.ValidationResult
import kotlinx.coroutines.flow.FlowCollector
import pl.ixdavia.android.lokalnie.form.step.domain.model.FormStepType

class ValidationResultCollector(private val viewModel: SyvoZaViewModel) :
    FlowCollector<Result<AppError, ValidationResult?>> {

    override suspend fun emit(
        value: Result<AppError, ValidationResult?>
    ) {
        when (value) {
            is Result.Failure -> viewModel.setEffect {
                SyvoZaEvent.PublicationPackageEvent.Error(
                    error = value.error
                )
            }
            is Result.Success -> when (val validationResult = value.value) {
                is ValidationResult.Failure -> {
                    val stepMetadata = with(SyvoZaViewState.ValidationMetadataFactory) {
                        validationResult.validationErrors.fromValidationErrors()
                    }
                    // listOfNotNull drops whichever message is null, so the tracker gets zero, one
                    // or two entries.
                    val validationErrors = listOfNotNull(
                        stepMetadata.promotionErrorMessage,
                        stepMetadata.publicationPackageErrorMessage
                    )
                    // The tracker receives only these messages, while state keeps the full
                    // validation errors.
                    viewModel.formTracker.trackFormStep(FormStepType.ADVERTISEMENT_OPTIONS, validationErrors)
                    viewModel.setState {
                        copy(validationErrors = validationResult.validationErrors)
                    }
                    viewModel.setEffect {
                        SyvoZaEvent.PublicationPackageEvent.PackageUpgradeSelected
                    }
                }
                else -> {
                    // Reached for any success that is not a validation failure, including a null
                    // value.
                    viewModel.setEffect {
                        SyvoZaEvent.PublicationPackageEvent.PackageSelected
                    }
                }
            }
        }
    }
}
