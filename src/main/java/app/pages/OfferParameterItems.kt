/*
 * Holds what is needed to build parameter list rows: the parameter definitions, the entered input,
 * a string map keyed by parameter id whose entry becomes each row's validation error, and the
 * offer condition. ParameterItemMapper reads these fields, and SelectableMapper turns a choice
 * parameter into a row.
 */
package app.pages

import app.form.Parameter
import app.parameters.ParametersInput

class OfferParameterItems(
        val parameters: List<Parameter>,
        val parametersInput: ParametersInput,
        val currentValues: Map<String, String>,
        val offerCondition: String
) {

    companion object {
        /**
         * Fallback for a range with nothing entered, so both ends become empty strings.
         */
        val emptyPair = "" to ""
    }

    internal object SelectableMapper {

        /**
         * Required holds when the parameter is required outright or its
         * requiredDueToOfferConditions contains offerCondition. Selected names are joined with ",
         * ", so A and B give "A, B". No entry gives null, and an empty set gives "".
         */
        fun map(currentParameter: Parameter.ChoiceParameter, selectedParameters: Map<String, Set<Parameter.ChoiceParameter.ChoiceItem>>, offerCondition: String, validationError: String?): ParameterItem {
            val parameterId = currentParameter.id
            val selectedValues = selectedParameters[parameterId]
            return ParameterItem.SelectableItem(parameterId,
                    currentParameter.title,
                    currentParameter.unit,
                    currentParameter.required || currentParameter.requiredDueToOfferConditions.contains(offerCondition),
                    selectedValues
                            ?.joinToString(", ") { it.name },
                    validationError)
        }
    }
}
