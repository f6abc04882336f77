/*
 * Applies a choice made in an extended parameter picker to the draft. The energy efficiency class
 * is sent as its own update type. Any other parameter becomes an input-value update with its
 * selection and name set or cleared. After the update flow is collected, the view model fetches
 * and syncs and then emits a dismiss effect, in that order.
 */
package app.form.parameters

import app.core.flow.asFlow
import app.form.draft.ParametersSyncDraftUseCase.DraftUpdate
import app.form.Parameter.ChoiceParameter.ChoiceItem
import app.extended.parameters.ExtendedParameterResult
import app.pages.OfferProductAction
import app.pages.ParametersViewState

class UpdateSelectableValueJob(
    private val viewModel: ParametersViewModel,
    private val selectable: ExtendedParameterResult,
) {

    suspend fun execute(currentState: ParametersViewState) {
        // When energyEfficiencyClassParameter is null, the first branch compares the id with null,
        // so ordinary ids fall to the else branch.
        val update = when (selectable.id) {
            // energy efficiency class parameter
            currentState.energyEfficiencyClassParameter?.id -> {
                DraftUpdate.EnergyEfficiencyParameters(
                    id = selectable.id,
                    parametersInput = selectable.selected
                )
            }
            // other parameters
            else -> {
                // An empty selection removes both the name and the selection for this id, so a
                // cleared picker leaves no stale entry. Otherwise both entries are overwritten.
                val updatedNames = when {
                    // remove name
                    selectable.selected.isEmpty() ->
                        currentState.parametersInput.parametersNames - selectable.id
                    // set name
                    else -> currentState.parametersInput.parametersNames + (selectable.id to selectable.title)
                }
                val updatedSelected = when {
                    // remove selection
                    selectable.selected.isEmpty() -> currentState.parametersInput.selected - selectable.id
                    // set selection
                    else -> {
                        // Each selected item is rebuilt as a ChoiceItem with its id, its title and
                        // false, and the items are gathered into a set.
                        val selectedSet = selectable.selected.map { item ->
                            ChoiceItem(item.id, item.title, false)
                        }.toSet()
                        currentState.parametersInput.selected + (selectable.id to selectedSet)
                    }
                }
                // A selection change passes the current validation errors through unchanged.
                DraftUpdate.InputValue(
                    parametersInput = currentState.parametersInput.copy(
                        selected = updatedSelected, parametersNames = updatedNames
                    ), errors = currentState.validationErrors
                )
            }
        }
        // update input value
        val flow = viewModel.productsUseCase.asFlow(update)
        viewModel.collectSuccessAndSetState(flow) { draft -> fromDraft(draft) }
        // Called only after the collect call has returned, and the dismiss effect follows it.
        viewModel.tryToFetchAndSync(false)
        viewModel.setEffect { OfferProductAction.Dismiss }
    }
}
