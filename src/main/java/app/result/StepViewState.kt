package app.result

import app.core.error.AppError
import app.listing.ListingSource
import pl.ixdavia.android.lokalnie.form.step.domain.model.FormStepType

/**
 * Represents current [FormStepType] UI states, all the user actions and validation result.
 *
 * @param validationError Contains the error if form data validation has failed,
 * otherwise validation has passed or has not started
 */
data class StepViewState(
    val currentStep: FormStepType,
    val formAction: ListingSource,
    val canProceedToNextStep: Boolean,
    val shouldStartValidation: Boolean,
    val isProgress: Boolean,
    val validationError: AppError?,
)
