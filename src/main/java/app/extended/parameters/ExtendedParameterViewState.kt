/*
 * Holds the state of the extended-parameter picker, and filterItems turns a query and a set of
 * parameters into the rows shown. Of the state's own fields, filterItems reads only
 * extendedParameterExtra. The query, parameters and selection come in as arguments, so callers may
 * pass values other than the current fields.
 */
package app.extended.parameters

import app.core.error.AppError
import app.extended.parameters.ParameterSelection.ChoiceSelection.MultiChoice
import app.extended.parameters.ParameterSelection.ChoiceSelection.SingleChoice
import app.extended.parameters.ParameterSelection.Selected
import app.extended.parameters.ParameterSelection.Unselected
import app.extended.parameters.ParameterSelections.containsParameterId
import app.form.Parameter.ChoiceParameter.ChoiceItem
import app.list.ListItem

data class ExtendedParameterViewState(
    val extendedParameterExtra: ExtendedParameterExtra,
    val query: String,
    val parameters: List<ChoiceItem>,
    val selectedParameters: Set<ChoiceItem>,
    val fetchParameterProgress: Boolean,
    val selectParametersProgress: Boolean,
    val fetchParametersError: AppError?,
    val selectParametersError: AppError?,
    val items: List<ListItem>
) {
    fun filterItems(
        query: String,
        parameters: List<ChoiceItem>,
        selectedParameters: Set<ChoiceItem>
    ): List<ListItem> {
        return if (extendedParameterExtra.isSingleChoice) {
            // Names are lowercased but the query is not, so only a lowercase query can match; an
            // empty query keeps every parameter.
            parameters
                .filter { it.name.lowercase().contains(query) }
                .map {
                    SingleChoice(
                        parameter = it,
                        selected = selectedParameters.containsParameterId(it)
                    )
                } + Unselected
        } else {
            parameters
                .filter { it.name.lowercase().contains(query) }
                .map {
                    MultiChoice(
                        parameter = it,
                        selected = selectedParameters.containsParameterId(it)
                    )
                } + listOf(Selected(selectedParameters), Unselected)
        }
    }
}
