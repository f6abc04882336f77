/*
 * Records a single-value input for one parameter and recomputes its field error. Both are sent to
 * the products use case as an input-value update, and successful drafts are written back into the
 * view state.
 */
package app.form.parameters

import app.core.flow.asFlow
import app.form.draft.ParametersSyncDraftUseCase.DraftUpdate
import app.form.FormError
import app.pages.ParametersViewState

class UpdateSingleValueJob(
    private val parameterId: String,
    private val name: String,
    private val input: String,
    private val viewModel: ParametersViewModel,
    private val value: String?,
) {

    suspend fun execute(currentState: ParametersViewState) {
        // The single-value map and the name map gain or overwrite the entry for parameterId.
        val updatedInput = currentState.parametersInput.copy(
            modifiedSingleValue = currentState.parametersInput
                .modifiedSingleValue + (parameterId to input),
            parametersNames = currentState.parametersInput.parametersNames + (parameterId to name)
        )
        val newError = ParametersViewState.withFieldErrors(
            parameterId, value, currentState.validationErrors
        )
        // There is no unchanged-input check here, so errors are recalculated on every call. Only
        // the first Parameters error counts: with errors [Parameters A, Condition] and new error
        // B, the result is [Condition, B]. With no new error, it is [Condition].
        val parametersError = currentState.validationErrors.firstOrNull { it is FormError.Parameters }
        val updatedErrors = when {
            // replace error with new error
            parametersError != null && newError != null ->
                currentState.validationErrors - parametersError + newError
            // remove error
            parametersError != null -> currentState.validationErrors - parametersError
            // add new error
            newError != null -> currentState.validationErrors + newError
            // keep errors
            else -> currentState.validationErrors
        }
        val inputValueUpdate = DraftUpdate.InputValue(
            parametersInput = updatedInput,
            errors = updatedErrors
        )
        val flow = viewModel.productsUseCase.asFlow(inputValueUpdate)
        viewModel.collectSuccessAndSetState(flow) { draft -> fromDraft(draft) }
    }
}
