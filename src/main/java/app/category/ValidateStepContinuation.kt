/*
 * Validates the category step through a flow from categoryNavigator, and a private collector turns
 * each result into an effect. A failed validation is tracked and shown, any other validation
 * result clears the form state, and an error result shows that error.
 */
package app.category

import app.core.error.AppError
import app.core.flow.unitFlow
import app.core.result.Result
import form.draft.ValidationResult
import kotlinx.coroutines.flow.FlowCollector
import pl.ixdavia.android.lokalnie.form.step.domain.model.FormStepType

suspend fun CategoryViewModel.validateCategoryStep() {
    unitFlow(categoryNavigator).collect(ValidateStepCollector(this))
}

private class ValidateStepCollector(private val viewModel: CategoryViewModel) :
    FlowCollector<Result<AppError, ValidationResult>> {
    override suspend fun emit(value: Result<AppError, ValidationResult>) {
        when (value) {
            is Result.Right -> {
                val result = value.value
                // Errors whose describe returns null are left out of tracking; for example, with
                // three errors and one null description two strings are tracked, but all three
                // still reach the effect.
                if (result is ValidationResult.Failure) {
                    // Flag the category step with the descriptions of its validation errors.
                    viewModel.stepHandler.trackFormStep(
                        FormStepType.CATEGORY,
                        result.validationErrors.mapNotNull { it.describe() }
                    )
                    viewModel.setEffect(ShowCategoriesEffect(result))
                } else {
                    viewModel.setEffect(ClearEffect)
                }
            }
            is Result.Failure -> viewModel.setEffect(ShowErrorEffect(value.error))
        }
    }
}
