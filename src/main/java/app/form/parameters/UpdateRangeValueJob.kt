/*
 * Records a new range input for one parameter, recomputes that parameter's field error, and sends
 * both as an input-value draft update. Successful drafts are written back into the view state. The
 * error list is derived from the state before the update.
 */
package app.form.parameters

import app.core.flow.asFlow
import app.form.draft.ParametersSyncDraftUseCase.DraftUpdate
import app.form.FormError
import app.pages.ParametersViewState

class UpdateRangeValueJob(
    private val parameterId: String,
    private val name: String,
    private val input: Pair<String, String>,
    private val viewModel: ParametersViewModel,
    private val value: String?,
) {

    suspend fun execute(currentState: ParametersViewState) {
        // The range map and the name map gain or overwrite the entry for parameterId, and other
        // parameters keep theirs.
        val updatedInput = currentState.parametersInput.copy(
            modifiedRange = currentState.parametersInput.modifiedRange + (parameterId to input),
            parametersNames = currentState.parametersInput.parametersNames + (parameterId to name)
        )
        val newError = ParametersViewState.withFieldErrors(
            parameterId, value, currentState.validationErrors
        )
        val updatedErrors = when {
            // Compares against the range stored before this update. If re-entering the same
            // from/to pair, the errors are kept as they are, including any Parameters error.
            currentState.parametersInput.modifiedRange[parameterId] == input -> currentState.validationErrors
            else -> {
                // Only the first Parameters error is swapped or dropped, whichever parameter it
                // belongs to. Any new error from withFieldErrors is appended at the end of the
                // list.
                val parametersError = currentState.validationErrors.firstOrNull { it is FormError.Parameters }
                when {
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
            }
        }
        val inputValueUpdate = DraftUpdate.InputValue(
            parametersInput = updatedInput,
            errors = updatedErrors
        )
        val flow = viewModel.productsUseCase.asFlow(inputValueUpdate)
        viewModel.collectSuccessAndSetState(flow) { draft -> fromDraft(draft) }
    }
}
