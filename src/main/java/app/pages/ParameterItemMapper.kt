/*
 * Builds one list row from a parameter and the parameter after it, which is null when there is
 * none. The entered input, validation messages and offer condition come from the owning
 * OfferParameterItems. Choice parameters are passed to SelectableMapper. Value parameters become
 * single-value or range rows, each taking its validation error from currentValues under its own
 * id.
 */
package app.pages

import app.form.Parameter

class ParameterItemMapper(private val owner: OfferParameterItems) : Function2<Parameter, Parameter?, ParameterItem> {

    override fun invoke(currentParameter: Parameter, nextParameter: Parameter?): ParameterItem {
        // Only a ValueParameter counts as a following input, so a choice parameter or null gives
        // false.
        val nextIsInputParameter = nextParameter is Parameter.ValueParameter
        val parametersInput = owner.parametersInput
        val currentValues = owner.currentValues
        return when (currentParameter) {
            is Parameter.ChoiceParameter -> {
                // The choice's validation message is looked up in currentValues under its id.
                OfferParameterItems.SelectableMapper.map(currentParameter, parametersInput.selected, owner.offerCondition, currentValues[currentParameter.id])
            }
            is Parameter.ValueParameter -> {
                when (currentParameter) {
                    is Parameter.ValueParameter.SingleValue -> {
                        val parameterId = currentParameter.id
                        // With no modified value this gives an empty string, so the row's current
                        // value is never null.
                        val currentValue = parametersInput.modifiedSingleValue[parameterId].orEmpty()
                        ParameterItem.SingleValueItem(parameterId,
                                currentParameter.name,
                                currentParameter.type,
                                currentParameter.unit,
                                currentValue,
                                nextIsInputParameter,
                                currentParameter.required,
                                currentValues[parameterId],
                                currentParameter.validation)
                    }
                    is Parameter.ValueParameter.Range -> {
                        val parameterId = currentParameter.id
                        // Destructures the stored pair into from and to; an id with no entry gives
                        // two empty strings via emptyPair.
                        val (fromValue, toValue) = parametersInput.modifiedRange[parameterId] ?: OfferParameterItems.emptyPair
                        ParameterItem.RangeItem(parameterId,
                                currentParameter.name,
                                currentParameter.type,
                                currentParameter.unit,
                                fromValue,
                                toValue,
                                nextIsInputParameter,
                                currentParameter.required,
                                currentValues[parameterId],
                                currentParameter.validation)
                    }
                }
            }
        }
    }
}
