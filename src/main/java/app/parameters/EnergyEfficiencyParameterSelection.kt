/*
 * Holds one parameter's id together with its chosen set of choice items.
 */
package app.parameters

import app.form.Parameter

data class EnergyEfficiencyParameterSelection(
    val id: String,
    val selected: Set<Parameter.ChoiceParameter.ChoiceItem>,
)
