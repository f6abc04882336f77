/*
 * Checks whether a choice set holds an item by id alone, ignoring its other fields.
 */
package app.extended.parameters

import app.form.Parameter.ChoiceParameter

object ParameterSelections {

    fun Set<ChoiceParameter.ChoiceItem>.containsParameterId(
        parameter: ChoiceParameter.ChoiceItem
    ): Boolean = isNotEmpty() && any { it.id == parameter.id }
}
