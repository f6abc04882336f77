package form.extendedparameter

import app.core.usecase.UseCaseCoroutine
import app.form.Parameter
import form.FormComponentHost
import pl.ixdavia.android.lokalnie.form.common.domain.model.Draft

// Collects the part of the draft's ParametersInput that no longer fits the current parameter list:
// entries of parameters that are not in the list, selected options that are no longer offered,
// and the names belonging to them.
class DraftParametersMapper(
    private val formComponentHolder: FormComponentHost,
    private val getAllParametersUseCase: GetAllParametersUseCase
) : UseCaseCoroutine<Unit, Draft.Parameters.ParametersInput>() {

    override suspend fun invoke(params: Unit): Draft.Parameters.ParametersInput =
        buildDraftParameters()

    suspend fun buildDraftParameters(): Draft.Parameters.ParametersInput {
        // The draft's input and the parameter list are read separately, each loading the draft on
        // its own.
        val input = formComponentHolder.resolveComponent().loadDraft().parameters.parametersInput
        val allParameters = getAllParametersUseCase.getAllParameters()
        val allKeys = allParameters.map { it.id }.toSet()

        // Selections of parameters that are not in the current parameter list
        val cleanedSelected = input.selected.minus(allKeys)
        // Keys of selections whose parameter is missing from the current list; the rest of
        // selected belongs to known parameters.
        val selectedKeys = cleanedSelected.map { it.key }.toSet()

        // For each selection of a known parameter, keep the options that are no longer offered
        val newDraftPairs = input.selected.minus(selectedKeys)
            .map { (key, value) ->
                val parameter = allParameters.firstOrNull { it.id == key }
                // Each known key with a selection is expected to be a Selectable parameter here.
                val newItems = (parameter as Parameter.Selectable).options.map {
                    Draft.Parameters.ParameterItem(it.id, it.name)
                }
                // Example: selected {a, b}, offered {b, c}, so old is {a}.
                val old = value.minus(newItems.toSet()) // options that are no longer offered
                Pair(key, old)
            }

        // Parameters whose selected options are all still offered drop out of the result entirely.
        val newDraftSelected = newDraftPairs.toMap().filterValues { it.isNotEmpty() }
        // Single-value, range and name entries keep only keys outside the current parameter list.
        val updatedModifiedSingleValue = input.modifiedSingleValue.minus(allKeys)
        val updatedModifiedRange = input.modifiedRange.minus(allKeys)
        val namesMapSliced = input.parametersNames.minus(allKeys)

        // Names of the known parameters that still have outdated options
        val parameterMap = input.parametersNames.toMutableMap()
        // retainAll on the keys view also removes those entries from parameterMap.
        parameterMap.keys.retainAll(newDraftSelected.keys)

        // The two selected maps never share a key: one holds only unknown parameters, the other
        // only known ones.
        return Draft.Parameters.ParametersInput(
            selected = cleanedSelected.plus(newDraftSelected),
            modifiedSingleValue = updatedModifiedSingleValue,
            modifiedRange = updatedModifiedRange,
            parametersNames = namesMapSliced.plus(parameterMap)
        )
    }
}
