/*
 * Pushes a new condition value into the draft through the products use case and writes each
 * successful draft back into the view state.
 */
package app.form.parameters

import app.core.flow.asFlow
import app.form.draft.ParametersSyncDraftUseCase.DraftUpdate
import app.form.FormError
import app.pages.ParametersViewState

class UpdateConditionJob(
    private val viewModel: ParametersViewModel,
    private val conditionValue: String,
) {

    /**
     * Only the first Condition error is removed. If there is none, the list passes through
     * unchanged, and errors of other kinds are carried over.
     */
    suspend fun execute(currentState: ParametersViewState) {
        val flow = viewModel.productsUseCase.asFlow(
            DraftUpdate.Condition(
                condition = conditionValue,
                // drop the first condition error, if any
                errors = currentState.validationErrors.firstOrNull { it is FormError.Condition }
                    ?.let { currentState.validationErrors - it }
                    ?: currentState.validationErrors
            )
        )
        viewModel.collectSuccessAndSetState(flow) { draft -> fromDraft(draft) }
    }
}
