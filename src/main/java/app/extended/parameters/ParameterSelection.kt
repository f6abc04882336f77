/*
 * List item states for choice parameters: nothing chosen, a chosen set of ChoiceItems, or a
 * single-choice or multi-choice row that carries its own selected flag.
 */
package app.extended.parameters

import app.form.Parameter.ChoiceParameter
import app.list.ListItem

sealed class ParameterSelection: ListItem {

    object Unselected : ParameterSelection()

    data class Selected(val selected: Set<ChoiceParameter.ChoiceItem>) : ParameterSelection()

    sealed class ChoiceSelection : ParameterSelection() {
        data class SingleChoice(val parameter: ChoiceParameter.ChoiceItem, val selected: Boolean) : ChoiceSelection()

        data class MultiChoice(val parameter: ChoiceParameter.ChoiceItem, val selected: Boolean) : ChoiceSelection()
    }
}
