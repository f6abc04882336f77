/*
 * Turns one parameter attribute, looked at with the parameter after it, into a filter row, filling
 * in what the user already entered from the view state's parameter input. Input is looked up by a
 * key built from both the attribute's id and name, so an entry stored under a different title is
 * not found.
 */
package app.filters.listing

import app.offer.Attribute

internal class ParameterItemMapper(private val state: FiltersViewState) :
    Function2<Attribute, Attribute?, FilterItem2> {

    /**
     * When parameterAfter is null, as for the last parameter, nextIsInput becomes true.
     */
    override fun invoke(parameter: Attribute, parameterAfter: Attribute?): FilterItem2 {
        // A range is followed by an input unless the next parameter is selectable
        val nextIsInput = parameterAfter !is Attribute.Selectable
        val parameterInput = state.parametersInput
        return when (parameter) {
            is Attribute.Range -> {
                // With no stored range input, both bounds are empty strings, both are marked valid
                // and no error type is set.
                val item = parameterInput.modifiedRange[ParametersInput.Parameter(
                    parameter.id, parameter.name
                )]
                FilterItem2.RangeItem(parameter.id,
                                      parameter.name,
                                      parameter.type,
                                      parameter.floatPrecision,
                                      parameter.unit,
                                      item?.fromValue ?: "",
                                      item?.toValue ?: "",
                                      nextIsInput,
                                      parameter.validation,
                                      item?.isFromInputValid ?: true,
                                      item?.isToInputValid ?: true,
                                      item?.inputErrorType)
            }
            is Attribute.Selectable -> {
                // Only the choice values are passed on; their ids are dropped, and a missing entry
                // yields no selection.
                val list = parameterInput.choices[ParametersInput.Parameter(parameter.id,
                                                                            parameter.name)]
                FilterItem2.SelectableItem(parameter.id,
                                           parameter.name,
                                           parameter.items,
                                           list?.map(ParametersInput.Choice::value) ?: emptyList())
            }
        }
    }
}
