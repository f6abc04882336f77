/*
 * Emits an effect that opens the extended-parameter screen for one selectable parameter. The
 * parameter is looked up by id among the regular parameters and the energy-efficiency-class
 * parameter. Each currently selected value becomes an ExtendedParameter in the extra, and the
 * single-choice flag comes from the parameter's type.
 */
package app.form.parameters

import app.extended.parameters.ExtendedParameter
import app.extended.parameters.ExtendedParameterExtra
import app.pages.OfferProductAction
import app.pages.ParametersViewState
import app.form.Parameter

class OpenExtendedParameterJob(
    private val viewModel: ParametersViewModel,
    private val parameterId: String
) : suspend (ParametersViewState) -> Unit {
    override suspend fun invoke(state: ParametersViewState) {
        viewModel.setEffect {
            // The id must belong to a Selectable parameter in one of the two sources, otherwise
            // first or the cast throws.
            val parameter = (state.parameters + state.energyEfficiencyClassParameter).filterNotNull().first {
                it.id == parameterId
            } as Parameter.Selectable
            // Regular selections are checked first, and the energy-efficiency selection is used
            // only when its id matches; with neither, the set is empty.
            val selectedIds = state.parametersInput.selected[parameterId]
                ?: state.parametersInput.energyEfficiencyParameterSelected?.takeIf { it.id == parameterId }?.selected
                ?: emptySet()

            val parameterExtra = ExtendedParameterExtra(
                id = parameter.id,
                title = parameter.title,
                isSingleChoice = parameter is Parameter.ChoiceParameter.SingleChoice,
                selected = selectedIds.map {
                    ExtendedParameter(
                        id = it.id,
                        title = it.name,
                        hasRelatedParameter = it.hasRelatedParameters
                    )
                }.toSet()
            )

            OfferProductAction.OpenExtendedParameter(parameterExtra)
        }
    }
}
